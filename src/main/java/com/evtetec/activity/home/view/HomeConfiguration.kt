/*
 * Holds the home screen's bottom navigation transition and onboarding paywall flags, plus an
 * optional popup.
 */
package com.evtetec.activity.home.view

data class HomeConfiguration(
    val showBottomNavigationTransitions: Boolean,
    val showOnboardingPaywall: Boolean,
    val popupView: PopupView? = null
)
