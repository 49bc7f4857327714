/*
 * Carries the Int message that ShowSnackBar stores in the view state.
 */
package com.evtetec.settings.viewmodel.pagefragment

data class Toast(val message: Int)
