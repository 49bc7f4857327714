/*
 * Creates a BootstrapComponent by passing the dependencies to the builder's setModule and then
 * calling build.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection

class BootstrapComponentFactory {

    fun createComponent(
        builder: BootstrapComponent.Builder,
        dependencies: BootstrapDependencies
    ): BootstrapComponent =
        builder.setModule(dependencies).build()
}
