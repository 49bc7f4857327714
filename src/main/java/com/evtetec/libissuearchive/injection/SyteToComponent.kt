/*
 * Declares the component that turns FilterAction intents into SyteToViewState; it is created only
 * through a Builder given SyteToDependencies.
 */
package com.evtetec.libissuearchive.injection

import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.libissuearchive.viewmodel.SyteToViewState
import filter.action.FilterAction

abstract class SyteToComponent : MviComponent<FilterAction, SyteToViewState>() {

    interface Builder {

        fun withDependencies(dependencies: SyteToDependencies): Builder

        fun build(): SyteToComponent
    }
}
