/*
 * Yields upstream() first, then transform applied to each previous value, until one of them
 * returns null. Values are computed lazily, each one once, and every iterator starts again from
 * upstream().
 */
package sequence

import java.util.NoSuchElementException

internal class GeneratorSequence<T : Any>(private val upstream: () -> T?, private val transform: (T) -> T?) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var nextValue: T? = null
        // -2 means not started, -1 means the next value is still to be computed, 0 means ended and
        // 1 means a value is ready.
        private var state = -2

        private fun calculateNext() {
            nextValue = if (state == -2) upstream() else transform(nextValue!!)
            state = if (nextValue == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                calculateNext()
            }
            return state == 1
        }

        override fun next(): T {
            if (state < 0) {
                calculateNext()
            }

            if (state == 0)
                throw NoSuchElementException()

            val result = nextValue as T
            // With -1, the next call to calculateNext feeds this result into transform.
            state = -1

            return result
        }
    }
}
