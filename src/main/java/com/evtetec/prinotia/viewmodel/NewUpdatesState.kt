/*
 * Either hides the refresh prompt or shows it tied to the navigation target with new data.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.NavigationTarget

sealed class NewUpdatesState {
    data object Hidden : NewUpdatesState()
    data class NotifyRefreshAvailable(val dataSource: NavigationTarget): NewUpdatesState()
}
