package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The saved values of several thread context elements, slot by slot in update order, so that
 * restoreThreadContext can undo them.
 */
internal class ThreadState(val context: CoroutineContext, n: Int) {
    val state = arrayOfNulls<Any>(n)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    var index = 0
}
