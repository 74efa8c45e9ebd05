/*
 * Declares podcast data access: a PagingSource for listing, a blocking and a suspending lookup by
 * int id, and suspending batch insert and update of entity arrays.
 */
package app.news;

import app.model.PodcastEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.paging.PagingSource;

public interface ItemDao {

    PagingSource<Integer, PodcastEntity> getPodcasts();

    PodcastEntity getPodcastByIdBlocking(int id);

    /**
     * Unlike getPodcastByIdBlocking, this delivers its result through the continuation argument.
     */
    Object getPodcastById(int id, Continuation<? super PodcastEntity> continuation);

    Object insertPodcasts(PodcastEntity[] entities, Continuation<? super Unit> continuation);

    Object updatePodcasts(PodcastEntity[] entities, Continuation<? super Unit> continuation);

}
