/*
 * Two-value flag for whether the overflow dialog is shown or hidden.
 */
package com.evtetec.fennodex.viewmodel

enum class OverflowDialogState {
  STATE_SHOW,
  STATE_HIDE
}
