/*
 * Permission dialog states: requested, on screen, or dismissed.
 */
package com.evtetec.fennodex.viewmodel

enum class PermissionDialogState {
  REQUESTED,
  ON_SCREEN,
  DISMISSED,
}
