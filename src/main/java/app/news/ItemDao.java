package app.news;

import app.model.PodcastEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import k1.x1_2;

public interface ItemDao {

    x1_2<Integer, PodcastEntity> pagingItems();

    PodcastEntity getItem(int id);

    /**
     * Unlike getItem, this delivers its result through the continuation argument.
     */
    Object loadItem(int id, Continuation<? super PodcastEntity> continuation);

    Object insertItems(PodcastEntity[] entities, Continuation<? super Unit> continuation);

    Object deleteItems(PodcastEntity[] entities, Continuation<? super Unit> continuation);

}
