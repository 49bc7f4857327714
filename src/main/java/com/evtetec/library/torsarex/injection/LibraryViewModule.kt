/*
 * Supplies the library screen's view and the two list adapters it shows. Both adapters are made
 * from an AdaptersByClass registry and a PublishSubject of CardEvent, and provideLibraryView then
 * gathers them with dialog, toolbar, snackbar, string and saved-state helpers into one
 * LibraryView.
 */
package com.evtetec.library.torsarex.injection

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import app.adapters.AdaptersByClass
import app.android.SnackbarHelper
import app.android.StringResources
import app.collection.items.ParentItemFactory
import app.dialog.DialogFactory
import app.event.EventNodeProvider
import app.ui.cards.CardDiffAdapter
import app.ui.cards.CardListAdapter
import app.ui.recyclerdecor.PreInflation
import com.evtetec.courier.SendingCourier
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.library.torsarex.view.LibraryView
import com.evtetec.mvi.view.helper.activity.ActionBarHelper
import domain.entitlement.EntitlementSet
import empty.state.LibraryConfiguration
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent

/**
 * Provides the library view and the adapters it displays.
 */
class LibraryViewModule {

    /**
     * Returns the same LibraryView, only typed as EventNodeProvider, so the view can be requested
     * under that type.
     */
    fun bindView(view: LibraryView): EventNodeProvider = view

    /**
     * Yields the CardListAdapter that provideLibraryView receives as inlineAdapter.
     */
    fun createInlineAdapter(
        delegate: AdaptersByClass,
        pinwheelCardEventPublishSubject: PublishSubject<CardEvent>
    ): CardListAdapter = CardListAdapter(delegate, pinwheelCardEventPublishSubject)

    /**
     * Yields the CardDiffAdapter that provideLibraryView receives as libraryAdapter.
     */
    fun createLibraryAdapter(
        delegate: AdaptersByClass,
        pinwheelCardEventPublishSubject: PublishSubject<CardEvent>
    ): CardDiffAdapter = CardDiffAdapter(delegate, pinwheelCardEventPublishSubject)

    /**
     * Only repository.downloads is read from libraryDependencies; the other collaborators arrive
     * as separate parameters. The two-argument exceptionHandler is adapted into the one-argument
     * lambda LibraryView takes, always supplying LibraryView's fully qualified class name as the
     * first argument, so a throwable raised through it reaches the handler as
     * (LibraryView::class.java.name, throwable).
     */
    fun provideLibraryView(
        libraryDependencies: LibraryDependencies,
        childFragmentManager: FragmentManager,
        materialAlertModal: DialogFactory,
        adapterDelegate: AdaptersByClass,
        preInflateViews: PreInflation,
        libraryAdapter: CardDiffAdapter,
        inlineAdapter: CardListAdapter,
        toolbarHelper: ActionBarHelper,
        snackBarHelper: SnackbarHelper,
        oneIdRepository: OneIdRepository,
        entitlementRepository: EntitlementSet<*>,
        libraryConfiguration: LibraryConfiguration,
        stringHelper: StringResources,
        viewIssueTransformer: ParentItemFactory,
        courier: SendingCourier,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit
    ): LibraryView = LibraryView(
            libraryDependencies.repository.downloads,
            childFragmentManager,
            materialAlertModal,
            adapterDelegate,
            preInflateViews,
            libraryAdapter,
            inlineAdapter,
            toolbarHelper,
            snackBarHelper,
            oneIdRepository,
            entitlementRepository,
            libraryConfiguration,
            stringHelper,
            viewIssueTransformer,
            courier,
            savedStateRegistry
    ) { throwable: Throwable -> exceptionHandler.invoke(LibraryView::class.java.name, throwable) }
}
