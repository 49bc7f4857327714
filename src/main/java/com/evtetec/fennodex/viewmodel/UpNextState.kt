/*
 * By default nothing is shown and no issue id is set.
 */
package com.evtetec.fennodex.viewmodel

data class UpNextState(
    val show: Boolean = false,
    val issueId: String? = null
)
