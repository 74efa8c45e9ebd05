/*
 * Fills the database with the legal and data-protection texts bundled as raw resources, then
 * replaces the legal data with a network copy, and exposes both texts as state flows. The init
 * block seeds first and then downloads on the IO dispatcher, so the network result is written
 * after the bundled one. Both getters run the seeding check again before reading, so a caller that
 * arrives before init finishes still reads seeded rows.
 */
package de.priletia.lfdi.app.ui.more.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import app.network.legal.LegalApi
import de.priletia.lfdi.app.data.database.StorageDatabase
import com.google.android.exoplayer2.offline.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import de.priletia.lfdi.app.data.network.ApiResult
import java.io.IOException
import java.io.InputStreamReader

class MoreViewModel(
    application: Application,
    private val database: StorageDatabase,
    downloadManager: DownloadManager
) : AndroidViewModel(application) {
    private val timeoutSeconds: Long = 60
    /**
     * Looked up by name with getIdentifier, so the raw file must keep this name.
     */
    private val legalRawName = "legal"

    init {
        viewModelScope.launch(Dispatchers.Default) {
            initializeLegalData()
            withContext(Dispatchers.IO) {
                downloadLegalData()
            }
        }
    }

    private suspend fun downloadLegalData() {
        val result = LegalApi.instanceLazy.value.getLegalData()

        when (result) {
            is ApiResult.Success -> {
                // The persist call runs inside a Room transaction, so the legal data is written as
                // one unit.
                database.withTransaction {
                    database.getCarouselDao().persistLegalData(result.data)
                }
            }

            is ApiResult.Error -> {
                // An error with no throwable is still logged, using a generic IOException.
                val throwable = result.throwable ?: IOException("Unknown error occured while downloading legal data")
                Log.e("Legal", throwable.message, throwable)
            }
        }
    }

    // Seeds the database with the bundled legal texts on first start.
    private suspend fun initializeLegalData() {
        val sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getApplication<Application>())

        // This method only reads the flag; the DAO is handed the preferences below.
        if (sharedPreferences.getBoolean("legalInitialized", false)) {
            return
        }

        val context = getApplication<Application>().applicationContext
        // If no raw resource has this name, getIdentifier returns 0 and openRawResource throws
        // Resources.NotFoundException.
        val legalJsonString =
            InputStreamReader(context.resources.openRawResource(context.resources.getIdentifier(legalRawName, "raw", context.packageName)))
                .use { it.readText() }
        val dataProtectionRawName = "dataprotection"
        val dataProtectionJsonString =
            InputStreamReader(
                context.resources.openRawResource(
                    context.resources.getIdentifier(
                        dataProtectionRawName, "raw", context.packageName
                    )
                )
            )
                .use { it.readText() }

        val dao = database.getCarouselDao()
        // Both texts go to the DAO in one blocking transaction, so they are written together.
        database.runInTransaction(Runnable {
            dao.InitializeLegalData(
                legalJsonString,
                dataProtectionJsonString,
                sharedPreferences
            )
        })
    }

    suspend fun getDataProtectionSite(): StateFlow<String> {
        initializeLegalData()

        // The suspending stateIn waits for the first emitted value and keeps the flow active in
        // viewModelScope.
        return database.getCarouselDao().getDataProtection().stateIn(viewModelScope)
    }

    suspend fun getLegalSite(): StateFlow<String> {
        initializeLegalData()

        return database.getCarouselDao().getLegal().stateIn(viewModelScope)
    }
}
