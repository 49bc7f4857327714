package com.evtetec.navigation

/**
 * Navigator that opens a URL outside the app.
 */
interface BrowserNavigator : BrowserActivityNavigator
