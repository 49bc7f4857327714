/*
 * Builds a component by handing the dependencies to the builder, then calling build.
 */
package com.evtetec.libmagazinedetails.injection

class AlmeTroComponentFactory {
    fun create(
        builder: AlmeTroComponent.Builder,
        almeTroDependencies: AlmeTroDependencies
    ) = builder.dependencies(almeTroDependencies).build()
}
