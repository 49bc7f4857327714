package com.evtetec.libmagazinedetails.injection

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.content2.DownloadPreferenceStore
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder
import app.issue.DownloadService
import app.issue.IssueRepository
import app.issue.PrintIssueRepository
import app.magazine.state.AlmeTroViewState
import app.magazine2.MagazineContentFactory
import app.almetro.AlmeTroViewModel
import com.evtetec.ConnectivityService
import com.evtetec.courier.SendingCourier
import com.evtetec.libmagazinedetails.viewmodel.factory.AlmeTroEffectFactory
import com.evtetec.libmagazinedetails.viewmodel.factory.AlmeTroReducer
import com.evtetec.libmagazinedetails.viewmodel.factory.AlmeTroResultFactory
import javax.inject.Provider

class MagazineViewModelModule {

    fun provideConnectivityService(application: Application): ConnectivityService =
        ConnectivityService(application)

    /**
     * Arguments are passed by position in the order the constructor declares them.
     */
    fun provideAlmeTroResultFactory(
        courier: SendingCourier,
        issueRepository: IssueRepository,
        almeTroCardTransformer: MagazineContentFactory,
        digitalIssueDownloadService: DownloadService,
        printIssueDownloadService: PrintIssueRepository,
        downloadSettingsRepository: DownloadPreferenceStore,
        connectivityService: ConnectivityService
    ) = AlmeTroResultFactory(
        courier,
        issueRepository,
        almeTroCardTransformer,
        digitalIssueDownloadService,
        printIssueDownloadService,
        downloadSettingsRepository,
        connectivityService
    )

    fun provideViewStateFactory() = AlmeTroReducer()

    fun provideSideEffectFactory() = AlmeTroEffectFactory()

    // provides the view model for the magazine details view
    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: Provider<AlmeTroResultFactory>,
        viewStateFactory: Provider<AlmeTroReducer>,
        sideEffectFactory: Provider<AlmeTroEffectFactory>,
        defaultViewState: AlmeTroViewState,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): AlmeTroViewModel {

        // The constructor arguments are read through Provider.get() inside this lambda, so
        // the result, reducer and effect factories are obtained when the provider runs, not when
        // this method is called.
        val viewModelFactory = ViewModelFactoryBuilder()
            .addProvider(
                AlmeTroViewModel::class.java
            ) {
                // Errors from the view model are reported with its class name as the tag.
                AlmeTroViewModel(
                    resultFactory.get(),
                    viewStateFactory.get(),
                    sideEffectFactory.get(),
                    defaultViewState,
                    { t ->
                        exceptionHandler(AlmeTroViewModel::class.java.name, t)
                    },
                    breadCrumber
                )
            }
            .build()

        // Scoped to the activity's ViewModelStore: the factory runs only if no
        // AlmeTroViewModel is stored yet, so the same instance is returned across
        // configuration changes.
        return ViewModelProvider(activity, viewModelFactory).get(
            AlmeTroViewModel::class.java
        )
    }
}
