package app.collections2

import androidx.collection.SparseArrayCompat

// Walks the values by index, from 0 up to size().
operator fun <T> SparseArrayCompat<T>.iterator(): Iterator<T> = object : Iterator<T> {
    private var index = 0
    // size() is read on every check, so the bound follows the adapter's current size.
    override fun hasNext(): Boolean = index < size()
    override fun next(): T = valueAt(index++)
}
