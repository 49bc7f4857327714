package app.prinotia.injection

import com.evtetec.prinotia.PrinoTiaDependencies
import com.evtetec.filterMenu.injection.FilterMenuDependencies
import com.evtetec.sortMenu.injection.SortMenuDependencies
import com.evtetec.viewMenu.injection.ViewMenuDependencies

/**
 * [FilterSortViewMenuModule::class] localized dependency injection module.
 */
class FilterSortViewMenuModule {

    /**
     * Provide the [FilterMenuDependencies].
     */
    fun provideFilterMenuInjection(
        prinoTiaDependencies: PrinoTiaDependencies
    ) = FilterMenuDependencies(
        courier = prinoTiaDependencies.parentCourier,
        breadCrumber = prinoTiaDependencies.breadCrumber
    )

        /**
         * Provide the [SortMenuDependencies].
         */
        fun provideSortMenuInjection(
            prinoTiaDependencies: PrinoTiaDependencies
        ) = SortMenuDependencies(
            courier = prinoTiaDependencies.parentCourier,
            breadCrumber = prinoTiaDependencies.breadCrumber
        )

    /**
     * Provide the [ViewMenuDependencies].
     */
    fun provideViewMenuInjection(
        prinoTiaDependencies: PrinoTiaDependencies
    ) = ViewMenuDependencies(
        courier = prinoTiaDependencies.parentCourier,
        breadCrumber = prinoTiaDependencies.breadCrumber
    )
}
