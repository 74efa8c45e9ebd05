package app.mastodon.flows

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states whose refresh part is g0_2.c_2
class SuccessFilter(
    private val upstream: FlowCollector<CombinedLoadStates>
): FlowCollector<CombinedLoadStates> {
    /**
     * Every other state is dropped, not buffered.
     */
    override suspend fun emit(value: CombinedLoadStates) {
        if (value.refresh is LoadState.NotLoading) {
            upstream.emit(value)
        }
    }
}
