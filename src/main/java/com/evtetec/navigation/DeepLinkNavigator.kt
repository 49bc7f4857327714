package com.evtetec.navigation

/**
 * Navigator that hands a deep link to the boot sequence.
 */
interface DeepLinkNavigator : DeepLinkActivityNavigator
