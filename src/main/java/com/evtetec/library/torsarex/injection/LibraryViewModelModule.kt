/*
 * Builds the Library view model and its collaborators: a connectivity service, a result factory
 * fed by fifteen dependencies, a side-effect factory, a view-state factory given the sort source,
 * a courier and a feature context with the page set to library. provideLibraryViewModel joins the
 * three factories with the default state, the error handler and the breadcrumb listener. It then
 * obtains the instance through a fragment-scoped ViewModelProvider, so an instance already stored
 * for that fragment takes precedence over a newly built one.
 */
package com.evtetec.library.torsarex.injection

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import article.model.DownloadRepository as ArticleDownloadService
import article.model.ArticleRepository
import app.feed2.ArticleSource
import app.feed2.PanelSource
import app.content2.DownloadPreferenceStore
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder
import app.issue.IssueRepository
import app.issue.PrintIssueRepository
import download.DownloadRepository
import app.collection.items.BookmarkedItemFactory
import app.collection.items.PublicationItemFactory
import app.collection.items.SelectableItemFactory
import app.sorting.FilteredItemSource
import app.sorting.SortedItemSource
import com.evtetec.ConnectivityService
import com.evtetec.commerce.PaywallChecker
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.library.torsarex.viewmodel.LibrarySideEffectFactory
import com.evtetec.library.torsarex.viewmodel.LibraryResultFactory
import com.evtetec.library.torsarex.viewmodel.LibraryViewModel
import com.evtetec.library.torsarex.viewmodel.LibraryViewState
import com.evtetec.library.torsarex.viewmodel.LibraryViewStateFactory
import com.evtetec.model.core.FeatureContext

/**
 * This module contains the ViewModel dependencies for the Library feature
 */
class LibraryViewModelModule {
    /**
     * Each call makes a new ConnectivityService, built from the Application context.
     */
    fun provideConnectivityService(application: Application): ConnectivityService =
        ConnectivityService(application)

    fun provideLibraryResultFactory(
        libraryConfigurationService: PanelSource,
        repository: DownloadRepository,
        articleDownloadService: ArticleDownloadService,
        articleRepository: ArticleRepository,
        issueRepository: IssueRepository,
        printIssueDownloadService: PrintIssueRepository,
        libraryCardTransformer: BookmarkedItemFactory,
        parentTransformer: PublicationItemFactory,
        filterTransformer: SelectableItemFactory,
        applyFiltersTransformer: FilteredItemSource,
        paywallRepository: PaywallChecker,
        connectivityService: ConnectivityService,
        courier: SendingCourier,
        accessHistoryService: ArticleSource,
        downloadSettingsRepository: DownloadPreferenceStore
    ): LibraryResultFactory {
        // Arguments are positional, so their order must follow the LibraryResultFactory
        // constructor. The two download repositories are distinct types, and the import alias
        // keeps them apart by name.
        return LibraryResultFactory(
            libraryConfigurationService,
            repository,
            articleDownloadService,
            articleRepository,
            issueRepository,
            printIssueDownloadService,
            libraryCardTransformer,
            parentTransformer,
            filterTransformer,
            applyFiltersTransformer,
            paywallRepository,
            connectivityService,
            courier,
            accessHistoryService,
            downloadSettingsRepository
        )
    }

    /**
     * The side-effect factory takes no dependencies.
     */
    fun provideSideEffectFactory() = LibrarySideEffectFactory()

    fun provideLibraryViewModel(
        fragment: Fragment,
        resultFactory: LibraryResultFactory,
        viewStateFactory: LibraryViewStateFactory,
        sideEffectFactory: LibrarySideEffectFactory,
        defaultViewState: LibraryViewState,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): LibraryViewModel {
        // The provider lambda runs only when the fragment's store holds no LibraryViewModel yet.
        // It captures this call's arguments and wraps the exception handler so every error is
        // reported under LibraryViewModel's fully qualified class name.
        val factory = ViewModelFactoryBuilder()
            .addProvider(
                clazz = LibraryViewModel::class.java,
                provider = {
                    LibraryViewModel(
                        resultFactory = resultFactory,
                        viewStateFactory = viewStateFactory,
                        sideEffectFactory = sideEffectFactory,
                        defaultViewState = defaultViewState,
                        exceptionHandler = { exceptionHandler(LibraryViewModel::class.java.name, it) },
                        breadCrumber = breadCrumber
                    )
                }
            )
            .build()

        // If a view model is already stored for this fragment, it is returned as is. On a later
        // call the arguments above are ignored, and the first instance keeps its state until the
        // fragment's store is cleared.
        return ViewModelProvider(
            fragment,
            factory
        ).get(LibraryViewModel::class.java)
    }

    /**
     * The view-state factory needs only the sort source.
     */
    fun provideLibraryViewStateFactory(sortTransformer: SortedItemSource): LibraryViewStateFactory =
        LibraryViewStateFactory(sortTransformer)

    fun provideCourier(
        libraryDependencies: LibraryDependencies,
        featureContext: FeatureContext
    ): SendingCourier {
        // The shared courier from LibraryDependencies is wrapped together with the given
        // FeatureContext, and that wrapper is what callers receive as a SendingCourier.
        return ConstantContextCourier(
            libraryDependencies.courier,
            featureContext
        )
    }

    fun provideFeatureContext(): FeatureContext {
        // The content type and the page name are both set to the literal library.
        return FeatureContext.FeatureContextBuilder()
            .setContentType("library")
            .setPageName("library")
            .build()
    }
}
