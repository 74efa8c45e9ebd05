package app.mastodon.flows

import k1.g0_2
import k1.o
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states whose refresh part is g0_2.c_2
class SuccessFilter(
    private val upstream: FlowCollector<o>
): FlowCollector<o> {
    /**
     * Every other state is dropped, not buffered.
     */
    override suspend fun emit(value: o) {
        if (value.a is g0_2.c_2) {
            upstream.emit(value)
        }
    }
}
