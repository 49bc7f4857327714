package com.evtetec.fennodex.injection

class FennoDexComponentFactory {
    /**
     * Dependencies are supplied before build(), so the component is created with them.
     */
    fun buildComponent(
        builder: FennoDexComponent.FennoDexComponentBuilder,
        fennoDexDependencies: FennoDexDependencies
    ) = builder
        .withDependencies(fennoDexDependencies)
        .build()
}
