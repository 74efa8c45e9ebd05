/*
 * Lets a coroutine context install its thread context elements on the current thread and later
 * undo them. updateThreadContext returns an opaque state that must be handed back to
 * restoreThreadContext on the same context. That state has three shapes: a marker when there are
 * no elements, the lone element's own saved value when there is one, or a ThreadState holding each
 * element and its saved value when there are several.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

private val noThreadElements = ThreadMarker("NO_THREAD_ELEMENTS")

// Yields the only thread context element itself, or the count once there are several
private val elementCountOp: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    if (element is ThreadContextElement<*>) {
        // Trace: the fold starts at 0, so the first element yields itself; the second finds a
        // non-Int, takes 1 and yields 2; a third yields 3.
        val count = countOrElement as? Int ?: 1
        if (count == 0) element else count + 1
    } else {
        countOrElement
    }
}

private fun ThreadState.contextUpdateElements() =
    elements.size - 1

private fun ThreadState.contextRestoreElements(context: CoroutineContext) {
    // Restores in reverse order of update, so the last element installed is undone first.
    for (index in contextUpdateElements() downTo 0) {
        elements[index]!!.restoreThreadContext(
            context,
            state[index],
        )
    }
}

fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState is ThreadState) {
        oldState.contextRestoreElements(this)
    } else {
        // Only reached for a single element, so the first ThreadContextElement found is the one
        // that was updated.
        val threadElement = fold(
            initial = null,
            operation = { found: ThreadContextElement<Any?>?, element: CoroutineContext.Element ->
                found ?: (element as? ThreadContextElement<Any?>)
            },
        ) as ThreadContextElement<Any?>
        threadElement.restoreThreadContext(this, oldState)
    }
}

fun CoroutineContext.countThreadElements(): Any {
    return fold(
        initial = 0,
        operation = elementCountOp,
    )!!
}

private val updateStateOp: ThreadState.(CoroutineContext.Element) -> ThreadState = {
    if (it is ThreadContextElement<*>) {
        state[index] = it.updateThreadContext(context)
        elements[index] = it as ThreadContextElement<Any?>
        // index advances only for matching elements, so state and elements fill slots 0 to count−1
        // in fold order.
        index++
    }
    this
}

fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A caller may pass a count it has already computed as oldState, which skips the recount.
    return when (val state = oldState ?: countThreadElements()) {
        0 -> noThreadElements
        is Int -> fold(
            initial = ThreadState(this, state),
            operation = updateStateOp,
        )

        else -> (state as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}
