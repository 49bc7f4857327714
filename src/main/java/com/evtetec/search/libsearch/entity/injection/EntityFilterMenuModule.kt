/*
 * Derives the filter menu's dependencies from the entity screen's own, sharing only the courier
 * and the breadcrumb listener.
 */
package com.evtetec.search.libsearch.entity.injection

import com.evtetec.filterMenu.injection.FilterMenuDependencies

class EntityFilterMenuModule {

    /**
     * run makes the EntityDependencies the receiver, so courier and breadCrumber below refer to
     * its fields.
     */
    fun provideFilterMenuComponent(entityDependencies: EntityDependencies) = entityDependencies.run {
        FilterMenuDependencies(
            courier = courier,
            breadCrumber = breadCrumber
        )
    }
}
