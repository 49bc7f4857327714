package com.evtetec.model.core

/**
 * The button a feed page's action bar shows: its label and the link it opens. Empty by default,
 * which shows no button.
 */
data class ActionBarItem(
    val label: String = "",
    val url: String = ""
)
