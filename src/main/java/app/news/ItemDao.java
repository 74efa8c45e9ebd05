package app.news;

import app.model.PodcastEntity;

import c9.p_2;

import f9.d_2;

import k1.x1_2;

public interface ItemDao {

    x1_2<Integer, PodcastEntity> pagingItems();

    PodcastEntity getItem(int id);

    /**
     * Unlike getItem, this delivers its result through the continuation argument.
     */
    Object loadItem(int id, d_2<? super PodcastEntity> continuation);

    Object insertItems(PodcastEntity[] entities, d_2<? super p_2> continuation);

    Object deleteItems(PodcastEntity[] entities, d_2<? super p_2> continuation);

}
