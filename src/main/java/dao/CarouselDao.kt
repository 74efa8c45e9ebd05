package dao

import android.content.SharedPreferences
import de.priletia.lfdi.app.data.network.legal.entities.LegalNetworkDict
import kotlinx.coroutines.flow.Flow

/** The legal texts (table `legal`, key -> HTML): the Impressum under "legal" and "dataprotection". */
interface CarouselDao {
    /** Stores each downloaded entry, replacing the stored text of its key. */
    suspend fun persistLegalData(dict: LegalNetworkDict)

    /**
     * Seeds the bundled texts once and sets the boolean preference "legalInitialized". Each JSON
     * text is the content of a raw resource in the form `{"content": "<html…>"}`. A text that is
     * already stored (downloaded) stays. Blocking; the caller runs it inside runInTransaction.
     */
    fun InitializeLegalData(legalJson: String, dataProtectionJson: String, prefs: SharedPreferences)

    /** The stored Impressum HTML; emits again when it changes. */
    fun getLegal(): Flow<String>

    /** The stored data protection HTML; emits again when it changes. */
    fun getDataProtection(): Flow<String>
}
