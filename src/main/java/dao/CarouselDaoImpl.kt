/*
 * Stores and observes the legal texts in Room. Two insertion adapters differ only in their
 * conflict verb: downloads overwrite rows, while seeding skips rows that already exist. Each read
 * is a Room flow over the `legal` table that reruns its one-key query whenever the table changes.
 */
package dao

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.LegalEntity
import de.priletia.lfdi.app.data.network.legal.entities.LegalNetworkDict
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import org.json.JSONObject
import java.util.concurrent.Callable

class CarouselDaoImpl(private val db: RoomDatabase) : CarouselDao {
    private val replaceAdapter = insertionAdapter("INSERT OR REPLACE")

    private val seedAdapter = insertionAdapter("INSERT OR IGNORE")

    /**
     * Binds the key to the first placeholder and the content to the second, in the column order of
     * the query.
     */
    private fun insertionAdapter(verb: String) = object : EntityInsertionAdapter<LegalEntity>(db) {
        override fun createQuery() = "$verb INTO `legal` (`key`,`content`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: LegalEntity) {
            statement.bindString(1, entity.key)
            statement.bindString(2, entity.content)
        }
    }

    override suspend fun persistLegalData(dict: LegalNetworkDict) {
        // The true flag runs the work as a transaction on Room's executor, and the whole batch is
        // inserted inside it, so a failure writes none of the entries.
        CoroutinesRoom.execute(db, true, Callable {
            db.runInTransaction { replaceAdapter.insert(dict.entries.map { LegalEntity(it.key, it.value) }) }
        })
    }

    override fun InitializeLegalData(legalJson: String, dataProtectionJson: String, prefs: SharedPreferences) {
        // A JSON text without "content" makes getString throw here, before the preference is set,
        // so a failed seed is never marked as done.
        seedAdapter.insert(LegalEntity("legal", JSONObject(legalJson).getString("content")))
        seedAdapter.insert(LegalEntity("dataprotection", JSONObject(dataProtectionJson).getString("content")))
        prefs.edit { putBoolean("legalInitialized", true) }
    }

    override fun getLegal(): Flow<String> = content("legal").filterNotNull()

    override fun getDataProtection(): Flow<String> = content("dataprotection").filterNotNull()

    /**
     * A missing row gives null, which getLegal and getDataProtection drop, so their flows stay
     * silent until a text is stored.
     */
    private fun content(key: String): Flow<String?> = CoroutinesRoom.createFlow(db, false, arrayOf("legal"), Callable {
        val query = RoomSQLiteQuery.acquire("SELECT content FROM legal WHERE `key` = ?", 1)
        query.bindString(1, key)
        val cursor = DBUtil.query(db, query, false, null)
        try {
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    })
}
