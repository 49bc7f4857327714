/*
 * Supplies the parts of the magazine feed's MVI view model: action, result, view-state and
 * side-effect factories, and the view model itself. Result factory creation just forwards its
 * repositories and download services. provideViewModel receives each factory as a Provider and
 * calls get() only inside the creation lambda, so the factories are built when a view model is
 * actually created.
 */
package com.evtetec.magazinefeed.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.Courier
import feedfragment.MagazineFeedFragment
import entitlement.EntitlementRepository
import feedtransformer.MagazineFeedCardTransformer
import feedrepository.MagazineFeedRepository
import issue.DigitalIssueDownloadService
import app.issue.IssueRepository
import issue.PrintIssueDownloadService
import feedviewmodel.MagazineFeedViewModel
import feedfactory.ActionFactory
import feedfactory.ResultFactory
import feedfactory.SideEffectFactory
import feedfactory.ViewStateFactory
import support.BreadCrumber
import app.fragment.viewmodel.ViewModelFactoryBuilder

class MagazineViewModelModule {
    /**
     * Custom getter with no backing field: every read returns a new ActionFactory, and the
     * side-effect factory below behaves the same way.
     */
    val actionFactory: ActionFactory
        get() = ActionFactory()

    fun provideResultFactory(
        courier: Courier,
        magazineFeedRepository: MagazineFeedRepository,
        magazineFeedCardTransformer: MagazineFeedCardTransformer,
        entitlementRepository: EntitlementRepository<*>,
        digitalIssueDownloadService: DigitalIssueDownloadService,
        printIssueDownloadService: PrintIssueDownloadService,
        issueRepository: IssueRepository
    ): ResultFactory = ResultFactory(
        courier,
        magazineFeedRepository,
        magazineFeedCardTransformer,
        entitlementRepository,
        digitalIssueDownloadService,
        printIssueDownloadService,
        issueRepository
    )

    val sideEffectFactory: SideEffectFactory
        get() = SideEffectFactory()

    fun provideViewState(): ViewStateFactory = ViewStateFactory()

    fun provideViewModel(
        fragment: MagazineFeedFragment,
        actionFactory: @JvmSuppressWildcards javax.inject.Provider<ActionFactory>,
        resultFactory: @JvmSuppressWildcards javax.inject.Provider<ResultFactory>,
        viewStateFactory: @JvmSuppressWildcards javax.inject.Provider<ViewStateFactory>,
        sideEffectFactory: @JvmSuppressWildcards javax.inject.Provider<SideEffectFactory>,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): MagazineFeedViewModel {
        val factory = ViewModelFactoryBuilder()
            .register<MagazineFeedViewModel>(MagazineFeedViewModel::class.java) {
                MagazineFeedViewModel(
                    actionFactory.get(),
                    resultFactory.get(),
                    viewStateFactory.get(),
                    sideEffectFactory.get(),
                    { error -> exceptionHandler(MagazineFeedViewModel::class.java.name, error) },
                    breadCrumber
                )
            }
            .build()
        // ViewModelProvider returns the instance already held in the fragment's ViewModelStore if
        // one exists, for example after a configuration change, so the registered lambda runs only
        // on first creation.
        return ViewModelProvider(fragment, factory).get(MagazineFeedViewModel::class.java)
    }
}
