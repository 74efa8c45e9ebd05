/*
 * Shows the conversation around one status as a list. The status id comes from the fragment
 * arguments, and without it no view is created. A Pager pairs a remote mediator, built from the
 * repository's database and API, with a paging source that reads the repository for the same id.
 * Each new PagingData goes to a ContextAdapter that knows the focused status. After each
 * submission, the postponed enter transition starts on the parent's next pre-draw.
 */
package de.priletia.lfdi.app.ui.mastodon.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.ContextAdapter
import app.mastodon.flows.HiltContextFragmentBase
import app.repository.mastodon.MastodonContextPagingSource
import app.repository.mastodon.MastodonStatusContextRemoteMediator
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.ui.mastodon.viewmodel.MastodonViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MastodonContextFragment : HiltContextFragmentBase() {

    /**
     * Adapter for the context of a status. Needs to know the status in focus. All other are before or after.
     */
    lateinit var mastodonAdapter: ContextAdapter

    /**
     * The opt-in is required because the remoteMediator parameter of Pager is an experimental
     * paging API.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment, so the view model is not shared with the activity; only its
        // repository is used here.
        val viewModel = ViewModelProvider(this).get(MastodonViewModel::class.java)

        // set view
        val view = inflater.inflate(R.layout.fragment_mastodon_feed, container, false)
        val recyclerView: RecyclerView = view.findViewById(R.id.fragment_mastodon_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // get status id
        val statusId = this.arguments?.get("statusId") as String? ?: return null

        // set adapter
        mastodonAdapter = ContextAdapter(statusId)
        recyclerView.adapter = mastodonAdapter

        // add dividers between elements
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        // load data
        viewLifecycleOwner.lifecycleScope.launch {
            val repository = viewModel.repository
            // With pages of 20 and maxSize 200, at most 200 items (10 pages) stay loaded, and
            // pages far from the visible part are dropped while scrolling. cachedIn keeps the
            // loaded data within the view's lifecycle. collectLatest cancels a still running
            // submitData when newer data arrives.
            Pager(
                config = PagingConfig(pageSize = 20, maxSize = 200),
                remoteMediator = MastodonStatusContextRemoteMediator(statusId, repository.database, repository.mastodonApi),
                pagingSourceFactory = { MastodonContextPagingSource(repository, statusId) }
            ).flow
                .cachedIn(viewLifecycleOwner.lifecycleScope)
                .collectLatest { pagingData ->
                    mastodonAdapter.submitData(pagingData)
                    // runs once, right before the parent is drawn again
                    (view.parent as? ViewGroup)?.doOnPreDraw { startPostponedEnterTransition() }
                }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
}
