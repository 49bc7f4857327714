package com.evtetec.garrazo.injection

import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.garrazo.view.GarrazoIntent
import com.evtetec.garrazo.viewmodel.GarrazoViewState

abstract class GarrazoComponent : MviComponent<GarrazoIntent, GarrazoViewState>() {
    /**
     * Filled by GarrazoComponentFactory with one fragment module and the shared
     * dependencies, then built.
     */
    interface Builder {
        fun withModule(module: GarrazoFragmentModule): Builder
        fun withDependencies(dependencies: GarrazoDependencies): Builder
        fun build(): GarrazoComponent
    }
}
