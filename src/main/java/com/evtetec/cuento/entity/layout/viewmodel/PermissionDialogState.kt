/*
 * Lists the three states a permission dialog can take.
 */
package com.evtetec.cuento.entity.layout.viewmodel

enum class PermissionDialogState {
  REQUESTED, ON_SCREEN, DISMISSED
}
