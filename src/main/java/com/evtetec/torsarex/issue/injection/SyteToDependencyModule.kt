/*
 * Assembles SyteToDependencies from telemetry, service and navigator subcomponents plus one shared
 * AdaptersByClass. The adapters have to be built first, because both the card mapper and the final
 * dependencies take them as input. Passing the same instance to both keeps the mapper and the
 * dependencies using one set of delegates.
 */
package com.evtetec.torsarex.issue.injection

import app.adapters.AdaptersByClass
import syteto.IssueStackedCardMapper
import com.evtetec.libissuearchive.injection.SyteToDependencies
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.solrotix.application.pinwheel.binder.ArticleCardBinder
import app.di2.FilterOptionAdapterDelegate
import app.library.ArchiveIssueCardMapper
import app.android.StringResources
import sortfilter.SortItemAdapter

class SyteToDependencyModule {

    /**
     * Groups the three delegates, in list order, into one AdaptersByClass. Only the filter
     * delegate needs the string resources.
     */
    fun provideDefaultAdapterDelegate(stringHelper: StringResources): AdaptersByClass {
        return AdaptersByClass(
            listOf(
                ArticleCardBinder(),
                SortItemAdapter(),
                FilterOptionAdapterDelegate(stringHelper)
            )
        )
    }

    fun provideSyteToDependencies(
        telemetrySubcomponent: TelemetryComponent,
        serviceSubcomponent: ServiceSubcomponent,
        navigatorSubcomponent: NavigatorSubcomponent,
        defaultAdapterDelegate: AdaptersByClass,
        syteToCardTransformer: IssueStackedCardMapper
    ): SyteToDependencies {
        // Both navigators are created by calling their factory methods, while the two sources are
        // read as properties of the service subcomponent.
        return SyteToDependencies(
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            repository = serviceSubcomponent.syteToSource,
            fennoDexNavigator = navigatorSubcomponent.fennoDexNavigator(),
            almeTroNavigator = navigatorSubcomponent.almeTroNavigator(),
            defaultAdapterDelegate = defaultAdapterDelegate,
            syteToCardTransformer = syteToCardTransformer,
            issueFilterOptionsRepository = serviceSubcomponent.filterOptionsSource
        )
    }

    fun provideSyteToCardTransformer(
        defaultAdapterDelegate: AdaptersByClass
    ): IssueStackedCardMapper {
        // Returns an ArchiveIssueCardMapper under the IssueStackedCardMapper type, wrapping the
        // adapter delegate passed in.
        return ArchiveIssueCardMapper(defaultAdapterDelegate)
    }
}
