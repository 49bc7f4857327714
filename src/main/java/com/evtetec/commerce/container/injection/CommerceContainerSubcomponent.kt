package com.evtetec.commerce.container.injection

import com.evtetec.commerce.container.view.CommerceContainerState
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewState
import com.evtetec.dependencyinjection.MviComponent

/**
 * Open subcomponent for any injectable objects in the [CommerceContainerFragment].
 */
abstract class CommerceContainerSubcomponent :
    MviComponent<CommerceContainerState, CommerceContainerViewState>()
