package com.evtetec.navigation

/**
 * Navigator to search.
 */
interface SearchNavigator : SearchActivityNavigator
