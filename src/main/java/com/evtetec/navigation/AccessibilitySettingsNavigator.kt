package com.evtetec.navigation

/**
 * Navigator to the system accessibility settings; it takes no data.
 */
interface AccessibilitySettingsNavigator : DismissActivityNavigator
