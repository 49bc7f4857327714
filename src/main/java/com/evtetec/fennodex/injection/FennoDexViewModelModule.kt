package com.evtetec.fennodex.injection

import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder
import app.issue.IssueRepository
import app.issue.FennoDexConfiguration
import app.issue.PrintIssueRepository
import app.fennodex.telemetry.FennoDexContext
import app.progress.ProgressRepository
import app.bradaro.model.IssueActionSource
import app.bradaro.model.OverflowMenuFactory
import com.evtetec.ConnectivityService
import com.evtetec.fennodex.viewmodel.FennoDexResultFactory
import com.evtetec.fennodex.viewmodel.FennoDexSideEffectFactory
import com.evtetec.fennodex.viewmodel.FennoDexViewModel
import com.evtetec.fennodex.viewmodel.FennoDexViewState
import com.evtetec.fennodex.viewmodel.FennoDexViewStateFactory
import com.evtetec.courier.SendingCourier
import issues.IssueShareLinkSource
import ui.prefs.OverflowMenuPreferences

/**
 * Module that provides ViewModel and Factory.
 */
class FennoDexViewModelModule {

    fun provideAccessibilityManager(
        application: Application
    ): AccessibilityManager {
        // Casting a null result to the non-null type throws, so a missing service fails here.
        return application.getSystemService(
            Context.ACCESSIBILITY_SERVICE
        ) as AccessibilityManager
    }

    fun provideFennoDexResultFactory(
        repository: IssueRepository,
        bookmarkRepository: IssueActionSource,
        progressRepository: ProgressRepository,
        issueOverflowMenuPreferenceRepository: OverflowMenuPreferences,
        supportPageRepository: IssueShareLinkSource,
        downloadService: PrintIssueRepository,
        connectivityService: ConnectivityService,
        accessibilityManager: AccessibilityManager,
        fennoDexConfiguration: FennoDexConfiguration,
        fennoDexMenuItemBuilder: OverflowMenuFactory,
        courier: SendingCourier,
        fennoDexContextBuilder: FennoDexContext.Builder,
        originType: String?,
        originId: String?,
    ): FennoDexResultFactory {
        // Arguments are positional and their order differs from the parameters: courier and
        // context builder come before the menu builder, and the origin values come last.
        return FennoDexResultFactory(
            repository,
            bookmarkRepository,
            progressRepository,
            issueOverflowMenuPreferenceRepository,
            supportPageRepository,
            downloadService,
            connectivityService,
            accessibilityManager,
            fennoDexConfiguration,
            courier,
            fennoDexContextBuilder,
            fennoDexMenuItemBuilder,
            io.reactivex.schedulers.Schedulers.io(),
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
            originType,
            originId
        )
    }

    fun provideFennoDexSideEffectFactory(): FennoDexSideEffectFactory {
        return FennoDexSideEffectFactory()
    }

    fun provideFennoDexViewStateFactory(): FennoDexViewStateFactory = FennoDexViewStateFactory()

    /**
     * Provides a [FennoDexViewModel] scoped to the passed [FragmentActivity].
     * Meaning that if the activity's view model store survives configuration change, the
     * [FennoDexViewModel] will as well.
     *
     * @param activity a [FragmentActivity]
     * @param resultFactory a [FennoDexResultFactory]
     * @param viewStateFactory a [FennoDexViewStateFactory]
     * @param sideEffectFactory a [FennoDexSideEffectFactory]
     * @param defaultViewState a [FennoDexViewState]
     * @param exceptionHandler handler called with the view model's class name and the error
     * @param breadCrumber a [BreadcrumbListener]
     * @return a [FennoDexViewModel]
     * @see [ViewModelProvider]
     * @see [ViewModelFactoryBuilder]
     */
    fun provideIssueViewModel(
        activity: FragmentActivity,
        resultFactory: FennoDexResultFactory,
        viewStateFactory: FennoDexViewStateFactory,
        sideEffectFactory: FennoDexSideEffectFactory,
        defaultViewState: FennoDexViewState,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): FennoDexViewModel {
        // The lambda runs only when the activity's store has no FennoDexViewModel yet. On later
        // calls the stored instance is returned and these factories are ignored. The two-argument
        // exception handler is narrowed to one argument by fixing the view model's class name.
        val viewModelCreator = {
            FennoDexViewModel(
                resultFactory,
                viewStateFactory,
                sideEffectFactory,
                defaultViewState,
                { throwable: Throwable -> exceptionHandler(FennoDexViewModel::class.java.name, throwable) },
                breadCrumber
            )
        }

        val factories = ViewModelFactoryBuilder()
            .addProvider(FennoDexViewModel::class.java, viewModelCreator)
            .build()

        // Scoped to the activity, so every caller in this activity receives the same instance.
        return ViewModelProvider(activity, factories).get(FennoDexViewModel::class.java)
    }
}
