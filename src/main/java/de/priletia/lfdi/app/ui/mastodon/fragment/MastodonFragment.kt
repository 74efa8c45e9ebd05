package de.priletia.lfdi.app.ui.mastodon.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feed.TootListAdapter
import app.mastodon.flows.HiltFragmentBase
import app.mastodon.flows.InitMastodonAdapterCollector
import app.mastodon.flows.LayoutChangeScrollListener
import app.mastodon.flows.LoadStateHandler
import app.mastodon.flows.MastodonPagesLoader
import app.mastodon.flows.ScrollIdleListener
import app.web.LoadStateAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.ui.mastodon.viewmodel.MastodonViewModel

class MastodonFragment : HiltFragmentBase() {

    companion object {
        const val defaultIndex: Int = 0

        /**
         * Applies the saved state only when the view is laid out with no layout pending; otherwise
         * it waits for the next layout. Does nothing without saved state or a view.
         */
        fun MastodonFragment.restoreScrollState() {
            // Set saved scroll state as soon as we 1) have data and 2) the view is in final position.
            scrollState?.let { scrollState ->
                view?.let { view ->
                    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                        layoutManager.onRestoreInstanceState(scrollState)
                        this.scrollState = null
                    } else {
                        // It's not in final position yet - wait for it to get
                        // positioned and then set scroll state.
                        view.addOnLayoutChangeListener(
                            LayoutChangeScrollListener(this)
                        )
                    }
                }
            }
        }

    }

    /**
     * The view model
     */
    lateinit var viewModel: MastodonViewModel

    /*
     * Adapter used in the view.
     */
    lateinit var mastodonAdapter: TootListAdapter

    /*
     * The layout manager.
     */
    lateinit var layoutManager: LinearLayoutManager

    /**
     * The recycler view.
     */
    lateinit var recyclerView: RecyclerView

    /*
     * The refresh layout
     */
    lateinit var refreshLayout: SwipeRefreshLayout

    /**
     * The snackbar of this fragment, dismissed in [X].
     */
    @JvmField var snackbar: Snackbar? = null

    /**
     * The saved scroll state of the list, restored once data arrives.
     */
    @JvmField var scrollState: LinearLayoutManager.SavedState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this).get(MastodonViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_mastodon_feed, container, false)

        // Enable the menu in the activity.
        setHasOptionsMenu(true)

        // Build the views and make some initialization.
        this.recyclerView = view.findViewById(R.id.fragment_mastodon_recycler_view)
        this.refreshLayout = view.findViewById(R.id.fragment_mastodon_refresh_layout)
        // The "statusId" bundle key must match the key MastodonContextFragment reads.
        this.mastodonAdapter = TootListAdapter(
            { statusId ->
                val bundle = bundleOf(
                    "statusId" to statusId
                )
                view.findNavController().navigate(
                    R.id.action_navigation_mastodon_to_mastodonContextFragment,
                    bundle
                )
            },
            { accountId ->
                // open the fragment
                val bundle = bundleOf(
                    "accountId" to accountId
                )

                view.findNavController().navigate(
                    R.id.action_navigation_mastodon_to_mastodonAccountFragment,
                    bundle
                )
            }
        )
        // Must be assigned before any items arrive, because ItemChangeObserver's
        // restoreScrollState reads layoutManager.
        layoutManager = LinearLayoutManager(requireActivity())

        // Register a listener to determine when to restore scroll state, after
        // the paging library fetches the first page.
        mastodonAdapter.registerAdapterDataObserver(ItemChangeObserver())

        // Keep the scroll state until the adapter has items.
        mastodonAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Initialize flows from data sources.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { InitMastodonAdapterCollector(this@MastodonFragment)(this) }
        // Both collectors are given this fragment, so the adapter and layout manager above are
        // already assigned.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { MastodonPagesLoader(this@MastodonFragment)(this) }

        // Listen to scroll events of the list.
        recyclerView.addOnScrollListener(ScrollIdleListener(this))

        // The header adapter retries a failed load. The footer adapter below refreshes the whole
        // list.
        val paddingAdapter = LoadStateAdapter(false) { mastodonAdapter.retry() }
        val refreshAdapter = LoadStateAdapter(false) { mastodonAdapter.refresh() }

        // set the adapter: padding adapter on top, then the list with the refresh adapter as footer
        recyclerView.adapter = ConcatAdapter(
            paddingAdapter,
            mastodonAdapter.withLoadStateFooter(refreshAdapter)
        )

        // Gets the header adapter, not the footer adapter, together with the fragment.
        mastodonAdapter.addLoadStateListener(
            LoadStateHandler(
                stateHolder = paddingAdapter,
                fragment = this
            )
        )

        recyclerView.layoutManager = layoutManager

        // Restore state on startup
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val sharedPreferenceState = sharedPref.getString("mastodonScrollState", null)

        // The stored preference position is used only on a fresh start; with a saved instance
        // state it is ignored.
        if (savedInstanceState == null) {
            // Attempt restoring scroll position
            if (sharedPreferenceState != null) {
                // Key and JSON shape must match what X writes, since Gson rebuilds the SavedState
                // from it.
                val serialState = Gson().fromJson(sharedPreferenceState, LinearLayoutManager.SavedState::class.java)
                this.scrollState = serialState
            }
        }

        // update the list of items when swiping down
        refreshLayout.setOnRefreshListener {
            // Same call as the refresh menu item.
            mastodonAdapter.refresh()
        }

        return view
    }

    override fun onPause() {
        // Save the scroll state of the list.
        val sharedPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // commit() writes synchronously, so the scroll state is stored before super.X() runs.
        with (sharedPref.edit()) {
            // Store the firstItem and topOffset
            putString(
                "mastodonScrollState",
                Gson().toJson(layoutManager.onSaveInstanceState() as LinearLayoutManager.SavedState)
                )
            commit()
        }
        // dismiss the snackbar
        snackbar?.dismiss()
        super.onPause()
    }

    fun scrollToPosition(position: Int) {
        val lm = recyclerView.layoutManager
        // Does nothing while no layout manager is set.
        if (lm != null) lm.scrollToPosition(position)
    }

    /*****
     * Inflates the menu with the refresh item.
     ***/
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.refresh_menu_mastodon, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for the refresh item. Every other item gives false.
        return when (item.itemId) {
            R.id.refresh -> {
                // update data without destroying state
                mastodonAdapter.refresh()
                true
            }
            else -> false
        }
    }

    /**
     * Scroll restoration is tried only for changes starting at position 0, such as the first page
     * arriving.
     */
    inner class ItemChangeObserver : RecyclerView.AdapterDataObserver() {

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            // Restore scroll position when data changes at the start of the list.
            if (positionStart == 0) {
                restoreScrollState()
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                restoreScrollState()
            }
        }
    }
}
