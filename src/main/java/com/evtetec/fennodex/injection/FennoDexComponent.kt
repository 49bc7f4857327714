/*
 * Declares an abstract component typed by the FennoDex action and view-state classes, plus its
 * builder contract.
 */
package com.evtetec.fennodex.injection

import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.fennodex.view.FennoDexAction
import com.evtetec.fennodex.viewmodel.FennoDexViewState

abstract class FennoDexComponent :
    MviComponent<FennoDexAction, FennoDexViewState>() {

    /**
     * withDependencies returns the builder, so it chains into build.
     */
    interface Builder {
        fun withDependencies(dependencies: FennoDexDependencies): Builder
        fun build(): FennoDexComponent
    }
}
