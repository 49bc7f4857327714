/*
 * Declares the AlmeTro injection component, an MviComponent over AlmeTroAction and
 * AlmeTroViewState, whose Builder takes AlmeTroDependencies and then builds it.
 */
package com.evtetec.libmagazinedetails.injection

import app.magazine.state.AlmeTroViewState
import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.libmagazinedetails.view.AlmeTroAction

abstract class AlmeTroComponent : MviComponent<AlmeTroAction, AlmeTroViewState>() {
    interface Builder {
        fun dependencies(dependencies: AlmeTroDependencies): Builder

        fun build(): AlmeTroComponent
    }
}
