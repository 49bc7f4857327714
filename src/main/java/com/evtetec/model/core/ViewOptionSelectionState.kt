package com.evtetec.model.core

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The view options as a view menu shows them: each option as a check box, checked or not, and
 * groups of check boxes under their title.
 */
sealed class ViewOptionSelectionState : Parcelable {

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class CheckBox(val option: ViewOption.Option, val checked: Boolean = false) : ViewOptionSelectionState()

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Group(val title: String?, val options: List<CheckBox>) : ViewOptionSelectionState()
}
