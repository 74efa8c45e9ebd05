/*
 * Sets a shared flag when the DAO's newest stored status id differs from the given id; nothing
 * here resets it.
 */
package app.repository.mastodon

import app.news.MastodonDao

object MastodonNewItemDetector {
    @JvmField var newItemFound: Boolean = false

    suspend fun compareNewestId(dao: MastodonDao, latestId: String) {
        val newestId = dao.getLatestOriginalStatusId("90")
        if (newestId != null && newestId != latestId) {
            newItemFound = true
        }
    }
}
