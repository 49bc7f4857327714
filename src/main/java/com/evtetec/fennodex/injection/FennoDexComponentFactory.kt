/*
 * Builds a FennoDexComponent by handing the dependencies to the given builder and then calling
 * build on it.
 */
package com.evtetec.fennodex.injection

class FennoDexSubcomponentModule {
    fun buildComponent(
        builder: FennoDexComponent.Builder,
        fennoDexDependencies: FennoDexDependencies
    ) = builder
        .withDependencies(fennoDexDependencies)
        .build()
}
