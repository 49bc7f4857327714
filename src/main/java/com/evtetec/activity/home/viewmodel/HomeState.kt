/*
 * Models whether the home view is hidden, or shown with text and a tab index.
 */
package com.evtetec.activity.home.viewmodel

sealed class HomeState {
    object Hide : HomeState()
    data class Show(val text: String, val tabIndex: Int) : HomeState()
}
