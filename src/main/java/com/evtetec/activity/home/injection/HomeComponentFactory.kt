/*
 * Builds a HomeComponent by passing the dependencies to the given builder's withModule and then
 * calling build on the result.
 */
package com.evtetec.activity.home.injection

class HomeComponentFactory {

    fun buildComponent(builder: HomeComponent.Builder, dependencies: HomeDependencies): HomeComponent {
        return builder
            .withModule(dependencies)
            .build()
    }
}
