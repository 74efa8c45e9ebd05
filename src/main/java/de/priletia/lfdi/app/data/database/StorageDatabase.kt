package de.priletia.lfdi.app.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.news.ItemDao
import app.news.MastodonDao
import app.news.NewsDao
import app.news.UpdateDao
import dao.CarouselDao

/**
 * The app's one Room database (schema v1, built by [StorageDatabase_Impl]): news and carousel,
 * podcast episodes, Mastodon statuses and accounts, refresh times and the legal texts.
 */
abstract class StorageDatabase : RoomDatabase() {
    abstract fun getNewsDao(): NewsDao

    abstract fun getItemDao(): ItemDao

    abstract fun getMastodonDao(): MastodonDao

    abstract fun getUpdateDao(): UpdateDao

    /** The DAO of the `legal` table. */
    abstract fun getCarouselDao(): CarouselDao

    companion object {
        @Volatile
        private var instance: StorageDatabase? = null

        /**
         * The process-wide instance. Main-thread queries are allowed: the podcast service reads an
         * episode in onLoadChildren and the legal texts are seeded in a transaction, both on the
         * caller's thread.
         */
        fun getInstance(context: Context): StorageDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, StorageDatabase::class.java, "lfdi.db")
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
    }
}
