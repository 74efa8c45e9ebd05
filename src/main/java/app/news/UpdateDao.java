/*
 * Declares suspending read and write access to update records keyed by a string id.
 */
package app.news;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.model.UpdateEntity;

public interface UpdateDao {
    Object getUpdateEntity(String id, Continuation<? super UpdateEntity> continuation);

    Object insertUpdateEntity(UpdateEntity updateEntity, Continuation<? super Unit> continuation);
}
