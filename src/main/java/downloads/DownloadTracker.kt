package downloads

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.util.Util
import de.priletia.lfdi.app.podcast.download.PodcastDownloadService
import podcast.PodcastEpisode
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The episodes' downloads, keyed by audio URL, kept current from the app's DownloadManager; the
 * download button starts or removes one through PodcastDownloadService.
 */
class DownloadTracker(context: Context, downloadManager: DownloadManager) {

    interface Listener {
        fun onDownloadsChanged(download: Download)
    }

    private val context = context.applicationContext

    @JvmField
    val listeners = CopyOnWriteArraySet<Listener>()

    @JvmField
    val downloads = HashMap<Uri, Download>()

    init {
        downloadManager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
                downloads[download.request.uri] = download
                listeners.forEach { it.onDownloadsChanged(download) }
            }

            override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
                downloads.remove(download.request.uri)
                listeners.forEach { it.onDownloadsChanged(download) }
            }
        })
        downloadManager.downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) downloads[cursor.download.request.uri] = cursor.download
        }
    }

    /**
     * Removes the episode's download if it has one that has not failed, else starts one. The
     * request id is the episode id and its data the title, for the notifications.
     */
    fun delete(episode: PodcastEpisode) {
        val uri = Uri.parse(episode.audioUrl)
        val download = downloads[uri]
        if (download != null && download.state != Download.STATE_FAILED) {
            DownloadService.sendRemoveDownload(context, PodcastDownloadService::class.java, download.request.id, false)
        } else {
            val request = DownloadRequest.Builder(episode.id.toString(), uri).setData(Util.getUtf8Bytes(episode.title)).build()
            DownloadService.sendAddDownload(context, PodcastDownloadService::class.java, request, false)
        }
    }
}
