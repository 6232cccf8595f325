package app.cfd.wrappers

// Inserts the element at the given position of the list being mutated
internal fun <T> insertAt(index: Int, element: T): MutableList<T>.() -> Unit = { add(index, element) }

// Ignores the flag and passes the captured index to the callback
internal fun invokeWithIndex(index: Int, callback: (Int) -> Unit): (Boolean) -> Unit = { _ -> callback(index) }
