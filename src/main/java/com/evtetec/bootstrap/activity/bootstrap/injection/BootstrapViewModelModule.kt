/*
 * Builds the bootstrap view model together with the result factory and reducers it needs.
 * provideViewModel registers a creator for BootstrapViewModel with ViewModelFactoryBuilder, then
 * asks ViewModelProvider, scoped to the activity, for the instance. The injected Providers are
 * read only inside that creator, so their objects are built only when a new view model is made.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import bootstrap.LaunchResultSource
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.ApplicationVersionCheckService
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapReducer
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapResultFactory
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewModel
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewStateReducer
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver
import com.evtetec.courier.SendingCourier
import io.reactivex.Completable
import javax.inject.Provider
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder

class BootstrapViewModelModule {
    /**
     * The arguments reach the BootstrapResultFactory constructor in a different order from the one
     * declared here: the version check service and bootSequence come first and the courier comes
     * last.
     */
    fun createResultFactory(
        bootstrapNavigationFactory: LaunchResultSource,
        courier: SendingCourier,
        deeplinkNavigationFunctionFactory: DeeplinkResolver,
        applicationVersionCheckService: ApplicationVersionCheckService,
        bootSequence: Completable,
        defaultNavigation: () -> Unit
    ): BootstrapResultFactory =
        BootstrapResultFactory(
            applicationVersionCheckService,
            bootSequence,
            bootstrapNavigationFactory,
            deeplinkNavigationFunctionFactory,
            defaultNavigation,
            courier
        )

    fun createSideEffectFactory(): BootstrapReducer =
        BootstrapReducer()

    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: Provider<BootstrapResultFactory>,
        viewStateFactory: Provider<BootstrapViewStateReducer>,
        sideEffectFactory: Provider<BootstrapReducer>,
        defaultViewState: Provider<BootstrapViewState>,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): BootstrapViewModel {
        val factory = ViewModelFactoryBuilder().addProvider(BootstrapViewModel::class.java) {
            // Wraps exceptionHandler so that every error it reports is tagged with the
            // BootstrapViewModel class name.
            BootstrapViewModel(
                resultFactory.get(),
                viewStateFactory.get(),
                sideEffectFactory.get(),
                defaultViewState.get(),
                { throwable -> exceptionHandler.invoke(BootstrapViewModel::class.java.name, throwable) },
                breadCrumber
            )
        }.build()
        // Returns the view model already held in the activity's store if there is one, so the
        // creator above is skipped after a configuration change.
        return ViewModelProvider(activity, factory).get(BootstrapViewModel::class.java)
    }

    fun createViewStateFactory(): BootstrapViewStateReducer =
        BootstrapViewStateReducer()
}
