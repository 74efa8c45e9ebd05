package app.newsui

import androidx.paging.LoadState

/**
 * Joins the refresh states of several paged lists: [onLoading] gets true while any of them,
 * told apart by key, is loading.
 */
class RefreshTracker(private val onLoading: (Boolean) -> Unit) {
    private val states = HashMap<String, LoadState>()

    fun b(state: LoadState, key: String) {
        states[key] = state
        onLoading(states.values.any { it is LoadState.Loading })
    }
}
