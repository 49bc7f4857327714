package com.evtetec.cuento.entity.layout.view

import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavController

internal class NavigateConfigurer(
    val navController: NavController,
) : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(builder: NavOptionsBuilder) {
        configureNavigate(builder)
    }

    fun configureNavigate(builder: NavOptionsBuilder) {
        // When there is no current destination, or its route is null, nothing is popped and only the flags below
        // are set.
        val destination: NavDestination? = navController.currentDestination
        if (destination != null) {
            val route: String? = destination.route
            if (route != null) {
                builder.popUpTo(route, PopUpToConfigurer)
            }
        }
        // launchSingleTop avoids stacking a second copy of the top destination; restoreState
        // brings back state saved when it was popped.
        builder.launchSingleTop = true
        builder.restoreState = true
    }
}
