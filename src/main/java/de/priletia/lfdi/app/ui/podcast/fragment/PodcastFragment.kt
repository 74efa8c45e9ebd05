package de.priletia.lfdi.app.ui.podcast.fragment

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.podcast.playback.PodcastService
import de.priletia.lfdi.app.ui.podcast.viewmodel.PodcastViewModel
import downloads.DownloadTracker
import app.podcast.episodes.PodcastAdapter
import app.podcast.hilt.CurrentMetadataObserver
import app.podcast.hilt.HiltFragment
import app.podcast.hilt.PlaybackConnectObserver
import app.podcast.hilt.PlaybackDurationObserver
import app.podcast.hilt.PlaybackPositionObserver
import app.podcast.hilt.PlaybackStateCollector
import app.podcast.hilt.PodcastIndexObserver
import app.podcast.hilt.PodcastPlayClickListener
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.web.LoadStateAdapter as PodcastLoadStateAdapter
import podcast.MappedFlow
import repository.PodcastPagingSourceFactory
import app.podcast2.PodcastRemoteMediator

/**
 * Fragment class that shows a list of podcasts to the user and allows playing and pausing
 */
class PodcastFragment : HiltFragment(), DownloadTracker.Listener {

    lateinit var podcastViewModel: PodcastViewModel
    lateinit var podcastAdapter: PodcastAdapter
    lateinit var layoutManager: RecyclerView.LayoutManager
    lateinit var recyclerView: RecyclerView

    @Inject
    lateinit var downloadManager: DownloadManager
    lateinit var downloadTracker: DownloadTracker

    lateinit var currentlyPlayingImage: ImageView
    lateinit var currentlyPlayingTitle: TextView
    lateinit var currentlyPlayingAuthor: TextView
    lateinit var currentlyPlayingPlayPauseButton: AppCompatImageButton
    lateinit var currentlyPlayingLayout: View
    lateinit var currentlyPlayingProgress: SeekBar
    lateinit var currentlyPlayingBuffering: LinearLayoutCompat

    /**
     * True whenever the user is not dragging the seek bar. It is set to false from the start of a
     * touch until the touch ends, and set back to true for every new view.
     */
    var isSeeking = true

    @OptIn(ExperimentalPagingApi::class)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Get the view model from the provider
        podcastViewModel = ViewModelProvider(this).get(PodcastViewModel::class.java)

        isSeeking = true
        // Without this, onCreateOptionsMenu is never called and the refresh item does not appear.
        setHasOptionsMenu(true)

        // Inflate the layout resource that'll be returned
        val rootView = inflater.inflate(R.layout.fragment_podcast, container, false)

        // Find the recycler view and swipe refresh layout so they can be initialized
        recyclerView = rootView.findViewById(R.id.fragment_podcast_recycler_view)
        val swipeRefreshLayout = rootView.findViewById<SwipeRefreshLayout>(
            R.id.fragment_podcast_refresh_layout
        )

        // The recycler view needs a layout manager, can use the linear one for vertical lists
        layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager

        // Get all the views for the currently playing layout
        currentlyPlayingImage = rootView.findViewById(R.id.currently_playing_image)
        currentlyPlayingTitle = rootView.findViewById(R.id.currently_playing_title)
        currentlyPlayingAuthor = rootView.findViewById(R.id.currently_playing_author)
        currentlyPlayingPlayPauseButton = rootView.findViewById(R.id.currently_playing_play_pause_button)
        currentlyPlayingLayout = rootView.findViewById(R.id.currently_playing_layout)
        currentlyPlayingProgress = rootView.findViewById(R.id.currently_playing_progress)
        currentlyPlayingBuffering = rootView.findViewById(R.id.currently_playing_buffering)

        // Add the seek bar listener so information can be exchanged between the seekbar progress
        // and the media player state
        currentlyPlayingProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) { }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = false
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    // Seek the player to the chosen position, keep it playing if it was playing
                    val podcastId = podcastViewModel.currentPodcastId.value
                    // The progress value is passed unchanged to seekTo, which expects
                    // milliseconds, so the bar's range must be in milliseconds too.
                    val position = seekBar.progress.toLong()
                    val serviceConnection = podcastViewModel.podcastController
                    val isPlaying = podcastViewModel.pendingPlay
                    // The seek reaches the player only when the selected podcast is the media
                    // loaded in the service. Otherwise the drag moves only the bar, but isSeeking
                    // is still reset below.
                    if (serviceConnection.isCurrentMedia(podcastId)) {
                        serviceConnection.mediaController.metadata
                            .getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                        // The previous playing state is read before pausing, so the seek happens
                        // while paused and playback resumes only if it was playing before the
                        // drag.
                        serviceConnection.transportControls.pause()
                        serviceConnection.transportControls.seekTo(position)
                        if (isPlaying) {
                            serviceConnection.transportControls.play()
                        }
                    }

                    Log.d("PF", "currentMediaId: ${podcastViewModel.currentPodcastId.value}")
                    isSeeking = true
                }
            }
        })

        downloadTracker = DownloadTracker(
            requireContext(),
            downloadManager
        )

        // Create the paging adapter for the podcast list
        podcastAdapter = PodcastAdapter(
            downloadTracker,
            { item, index ->
            // register the current index from the click
            podcastViewModel.indexState.value = index
            },
            { item, index, isDownloaded ->
            if (isDownloaded) {
                podcastViewModel.pause(item.id.toString())
            } else {
                podcastViewModel.playPodcast(
                    item.id.toString(),
                    item.createdAt
                )
            }
        })

        // special adapter to add load spinner on loading
        val loadStateAdapter = PodcastLoadStateAdapter(false) {
            podcastAdapter.retry()
        }
        // Combine the paging and loader (including retry) adapters
        recyclerView.adapter = ConcatAdapter(
            *arrayOf(
                loadStateAdapter, // order is important!
                podcastAdapter
            )
        )
        // Add a listener to control some changes at start and end of loading
        podcastAdapter.addLoadStateListener { loadStates ->
            loadStateAdapter.loadState = loadStates.refresh
            with(loadStates.refresh) {
                when (this) {
                    is LoadState.NotLoading -> swipeRefreshLayout.isRefreshing = false
                    is LoadState.Loading -> swipeRefreshLayout.isRefreshing = true
                    is LoadState.Error -> swipeRefreshLayout.isRefreshing = false
                }
            }
        }

        // Watch the load state adapter and jump back to the top of the list when its single
        // item at the top is inserted or removed
        loadStateAdapter.registerAdapterDataObserver(AdapterObserver())

        // Add a divider to the list so there is a visual separation between list items
        val dividerItemDecoration =
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        recyclerView.addItemDecoration(dividerItemDecoration)

        // Get a Kotlin Flow of the PagingData and subscribe to changes
        lifecycleScope.launchWhenResumed {
            val repository = podcastViewModel.podcastRepository
            // At most 200 items are kept, which is ten pages of 20; older pages are dropped while
            // scrolling. Paging requires maxSize to be at least pageSize plus twice the prefetch
            // distance. With the default prefetch distance of 20, that is 20 + 2 × 20 = 60, and
            // 200 is above that.
            val podcasts = Pager(
                PagingConfig(pageSize = 20, maxSize = 200),
                null,
                PodcastRemoteMediator(repository.database, repository.api),
                PodcastPagingSourceFactory(repository)
            ).flow
            // collectLatest cancels the submitData call of an older generation when a refresh
            // emits new PagingData.
            MappedFlow(podcasts).cachedIn(podcastViewModel.viewModelScope).collectLatest {
                podcastAdapter.submitData(it)
            }
        }

        // Set the listener for when the user swipes to refresh the list
        swipeRefreshLayout.setOnRefreshListener {
            podcastAdapter.refresh()
        }

        return rootView
    }

    fun updatePlayPauseButton(isPlaying: Boolean) {
        val resourceId =
            if (isPlaying) {
                // While playing, the row matching the service's current title is marked as
                // selected.
                podcastAdapter.setSelectedId(PodcastService.currentTitle)
                R.drawable.ic_pause
            } else {
                podcastAdapter.setSelectedId("")
                R.drawable.ic_play
            }

        currentlyPlayingPlayPauseButton.setImageResource(resourceId)
        // The listener is replaced on each update so that a click acts on the state just shown.
        currentlyPlayingPlayPauseButton.setOnClickListener(
            PodcastPlayClickListener(this, isPlaying)
        )
    }

    inner class AdapterObserver : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Both the appearance and the removal of the spinner scroll back to the top, so a
            // refresh is seen from the first item.
            if (positionStart == 0 && itemCount == 1) {
                // The loading item was added at the top, so scroll to the top of the list
                smoothScrollToPosition(depth = 0)
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            if (positionStart == 0 && itemCount == 1) {
                // The loading item was removed from the top, scroll to the top of the list
                smoothScrollToPosition(depth = 0)
            }
        }
    }

    fun smoothScrollToPosition(depth: Int) {
        // A new scroller is created per call because a SmoothScroller instance is meant for a
        // single scroll.
        val smoothScroller: RecyclerView.SmoothScroller = ItemSmoothScroller(requireContext())
        smoothScroller.targetPosition = depth
        layoutManager.startSmoothScroll(smoothScroller)
    }

    override fun onStart() {
        super.onStart()
        // Every row is rebound on start, because download changes are only received between
        // onResume and onPause.
        podcastAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed and removed in onPause, so the tracker never calls back
        // into a paused fragment.
        downloadTracker.listeners.add(this)
    }

    override fun onPause() {
        super.onPause()
        downloadTracker.listeners.remove(this)
    }

    override fun onDownloadsChanged(download: Download) {
        val pos = podcastAdapter.findPositionById(download.request.id)
        // If findPosition gives a position outside 0..itemCount, every row is rebound instead of
        // one.
        if (pos in 0..podcastAdapter.itemCount) {
            podcastAdapter.notifyItemChanged(pos)
        } else {
            podcastAdapter.notifyDataSetChanged()
        }
        Log.d("Podcast", "onDownloadsChanged called ${download.request.id} - ${download.request.uri} - $pos")
    }

    class ItemSmoothScroller(context: Context) : LinearSmoothScroller(context)

    /**
     * Registers the collectors for the playback state once the view is created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /**
         * These run after onCreateView, so the lateinit views and podcastAdapter are already
         * assigned.
         */
        lifecycleScope.launchWhenResumed { PlaybackConnectObserver(this@PodcastFragment).observe() }
        lifecycleScope.launchWhenResumed { PodcastIndexObserver(this@PodcastFragment).observe() }
        lifecycleScope.launchWhenResumed { CurrentMetadataObserver(this@PodcastFragment).observe() }
        lifecycleScope.launchWhenResumed { PlaybackPositionObserver(this@PodcastFragment).observe() }
        lifecycleScope.launchWhenResumed { PlaybackDurationObserver(this@PodcastFragment).observe() }
        lifecycleScope.launchWhenResumed { with(PlaybackStateCollector(this@PodcastFragment)) { collectPlaybackState() } }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.refresh_menu_podcast, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.refresh -> {
                // Refresh was clicked, so refresh the adapter data
                podcastAdapter.refresh()
                // Returning true consumes the click; any other item falls through with false.
                return true
            }
        }
        return false
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
