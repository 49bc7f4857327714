package com.evtetec.navigation

/**
 * Navigator to the home screen; the deep link parsers and DefaultHomeNavigator name it.
 */
interface HomeNavigator : HomeActivityNavigator
