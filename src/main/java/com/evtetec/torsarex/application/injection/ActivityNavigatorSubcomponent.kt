package com.evtetec.torsarex.application.injection

import com.evtetec.navigation.ActivityNavigator

/**
 * The navigator, bound to one host activity, that takes any activity arguments.
 */
interface ActivityNavigatorSubcomponent {

    val activityArgumentNavigator: ActivityNavigator
}
