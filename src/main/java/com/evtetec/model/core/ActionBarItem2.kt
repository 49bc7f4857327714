package com.evtetec.model.core

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The action a section's action bar offers directly: its label and the link it opens. Empty when
 * the action bar has none.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ActionBarItem2(
    val label: String = "",
    val url: String = ""
) : Parcelable
