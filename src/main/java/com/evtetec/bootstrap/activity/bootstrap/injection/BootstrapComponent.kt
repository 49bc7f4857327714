/*
 * Declares the abstract MVI component for the bootstrap screen, typed to BootstrapIntent and
 * BootstrapViewState, whose Builder must receive BootstrapDependencies through setModule before
 * build.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapIntent
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState
import com.evtetec.dependencyinjection.MviComponent

abstract class BootstrapComponent : MviComponent<BootstrapIntent, BootstrapViewState>() {

    interface Builder {

        fun setModule(module: BootstrapDependencies): Builder
        fun build(): BootstrapComponent
    }
}
