package com.evtetec.extensions

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Submits a list to a [ListAdapter], suppressing any [IllegalArgumentException] thrown by [commitCallback].
 */
fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.submitListSafely(
    list: List<T>?,
    commitCallback: Runnable
) = this.submitList(list) {
    // Runs after the new list is committed. Only IllegalArgumentException is ignored, and other
    // exceptions still propagate.
    try {
        commitCallback.run()
    } catch (ex: IllegalArgumentException) {
        // Swallow it
    }
}
