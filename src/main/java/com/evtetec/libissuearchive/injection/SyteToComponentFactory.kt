/*
 * Creates a SyteToComponent by handing the dependencies to the builder first and then calling
 * build.
 */
package com.evtetec.libissuearchive.injection

class SyteToComponentFactory {
    fun provideSyteToComponent(builder: SyteToComponent.Builder, syteToDependencies: SyteToDependencies) : SyteToComponent {
        return builder
            .withDependencies(syteToDependencies)
            .build()
    }
}
