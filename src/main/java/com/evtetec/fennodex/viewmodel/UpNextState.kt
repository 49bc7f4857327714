package com.evtetec.fennodex.viewmodel

/**
 * The defaults mean nothing is shown and no next issue is chosen.
 */
internal data class UpNextState(
    val show: Boolean = false,
    val issueId: String? = null
)
