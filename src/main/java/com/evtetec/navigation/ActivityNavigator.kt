package com.evtetec.navigation

/**
 * Navigates to the screen any [ActivityArguments] stand for, handing each to the navigator of
 * its type.
 */
interface ActivityNavigator {

    fun navigate(arguments: ActivityArguments)
}
