/*
 * Creates an EntityComponent by handing EntityDependencies to the given builder and then building
 * it.
 */
package com.evtetec.search.libsearch.entity.injection

class EntityComponentModule {

    fun createComponent(builder: EntityComponent.Builder, dependencies: EntityDependencies): EntityComponent =
            builder.dependencies(dependencies).build()
}
