package com.evtetec.model.core

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A view choice of a layout section's action bar: a single option (its text, the value sent and
 * the query parameter that carries it) or a group of options.
 */
sealed class ViewOption : Parcelable {

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Group(val options: List<Option>) : ViewOption()

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Option(val text: String, val value: String, val queryName: String?) : ViewOption()
}
