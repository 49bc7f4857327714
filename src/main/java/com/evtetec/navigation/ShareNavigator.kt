package com.evtetec.navigation

/**
 * Navigator that shares content with other apps.
 */
interface ShareNavigator : ShareActivityNavigator
