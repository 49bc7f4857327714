package com.evtetec.navigation

/**
 * Navigator to the in-app web view.
 */
interface ExternalWebViewNavigator : ExternalWebViewActivityNavigator
