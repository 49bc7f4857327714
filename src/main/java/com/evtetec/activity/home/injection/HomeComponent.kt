/*
 * Declares the abstract home component, an MviComponent typed on HomeIntent and HomeViewState,
 * whose Builder must receive HomeDependencies through withModule before build.
 */
package com.evtetec.activity.home.injection

import com.evtetec.activity.home.view.HomeIntent
import com.evtetec.activity.home.viewmodel.HomeViewState
import com.evtetec.dependencyinjection.MviComponent

abstract class HomeComponent : MviComponent<HomeIntent, HomeViewState>() {
    interface Builder {
        fun build(): HomeComponent
        fun withModule(module: HomeDependencies): HomeComponent.Builder
    }
}
