/*
 * Lazily yields seed's value, then nextFunction applied to each previous value, and stops at the
 * first null; every new iterator calls seed again.
 */
package app.sequence

class IterateSequence<T : Any>(private val seed: () -> T?, private val nextFunction: (T) -> T?) :
    Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null
        var nextState: Int = -2 // -2 for initial unknown, -1 for continuing unknown, 0 for done, 1 for continuing known

        private fun calcNext() {
            // Seed runs only on the first check; after that the previous item feeds nextFunction.
            nextItem = if (nextState == -2) seed() else nextFunction(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) calcNext()
            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem
            // Marks the item as consumed, so the next call computes its successor.
            nextState = -1
            @Suppress("UNCHECKED_CAST") return result as T
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) calcNext()
            return nextState == 1
        }
    }
}
