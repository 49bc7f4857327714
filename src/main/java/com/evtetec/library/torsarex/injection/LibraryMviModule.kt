/*
 * Supplies the Library screen's MVI wiring: a navigation renderer, a dialog factory, the system
 * event filter, the starting view state, a card event subject and the action streams fed into the
 * view model. Create events on the bus and the first resume each turn into view actions. Dismiss
 * is the action handed over as the initial view input.
 */
package com.evtetec.library.torsarex.injection

import androidx.fragment.app.FragmentManager
import app.event.EventBusSource
import app.event.EventFilter
import app.event.Create
import app.navigation.NavigationSideEffectHandler
import app.dialog.DialogFactory
import app.android.StringResources
import pinwheel.CardEvent
import app.page.Page2 as Page
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import com.evtetec.library.enums.BookmarkLoadingState
import com.evtetec.library.enums.LibraryBottomSheetExpandedState
import com.evtetec.library.enums.SortType
import com.evtetec.library.torsarex.R
import com.evtetec.library.torsarex.view.LibraryView
import com.evtetec.library.torsarex.view.LibraryViewAction
import com.evtetec.library.torsarex.viewmodel.LibraryDestination
import com.evtetec.library.torsarex.viewmodel.LibraryState
import com.evtetec.library.torsarex.viewmodel.LibraryViewModel
import com.evtetec.library.torsarex.viewmodel.LibraryViewState
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.navigation.ArticleViewerNavigator
import com.evtetec.navigation.FullScreenVideoPlayerNavigator
import com.evtetec.navigation.FennoDexNavigator
import com.evtetec.navigation.AlmeTroNavigator
import com.evtetec.navigation.PhotoGalleryViewerNavigator
import com.evtetec.navigation.ShareNavigator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * Used to define the MVI Library.
 */
class LibraryMviModule : AndroidMviModule<LibraryViewAction, LibraryViewState, LibraryView, LibraryViewModel>(),
    ViewModelIntentSourceProvider {

    /**
     * Collects all six navigators into a single NavigationSideEffectHandler and returns it as an
     * MviRenderer, so callers see one renderer instead of separate navigators.
     */
    fun provideNavigator(
        shareNavigator: ShareNavigator,
        articleViewerNavigator: ArticleViewerNavigator,
        photoGalleryViewerNavigator: PhotoGalleryViewerNavigator,
        fennoDexNavigator: FennoDexNavigator,
        almeTroNavigator: AlmeTroNavigator,
        fullScreenVideoPlayerNavigator: FullScreenVideoPlayerNavigator
    ):
            MviRenderer = NavigationSideEffectHandler(
                shareNavigator = shareNavigator,
                articleViewerNavigator = articleViewerNavigator,
                photoGalleryViewerNavigator = photoGalleryViewerNavigator,
                fennoDexNavigator = fennoDexNavigator,
                almeTroNavigator = almeTroNavigator,
                fullScreenVideoPlayerNavigator = fullScreenVideoPlayerNavigator
            )

    /**
     * The dialog factory is tied to whichever FragmentManager is injected here.
     */
    fun provideFragmentHelper(fragmentManager: FragmentManager): DialogFactory =
        DialogFactory(fragmentManager)

    /**
     * The event filter is not built here; it is the event handler the library view already holds.
     */
    fun provideSystemEventInterceptor(view: LibraryView): EventFilter = view.getEventHandler()

    /**
     * Every Create event on the bus maps to ExpandFilters and the event's contents are discarded,
     * so two Create events yield two identical actions.
     */
    fun provideBackPressedRelayObservable(relay: EventBusSource): Observable<LibraryViewAction> =
        relay.eventsOf(Create::class.java).map {
            LibraryViewAction.ExpandFilters
        }

    /**
     * Starting state: idle, connected, no page loaded yet, every bottom sheet hidden, newest-first
     * sorting, and no applied filters or download dialog.
     */
    fun provideDefaultViewState(stringHelper: StringResources): LibraryViewState =
        LibraryViewState(
            state = LibraryState.IdleState,
            isNetworkConnected = true,
            pageData = emptyMap(),
            currentPage = Page.MainPage(
                name = stringHelper.getString(R.string.library),
                0,
                api = { Single.just(listOf()) }
            ),
            overflowItem = null,
            overflowExpandedState = LibraryBottomSheetExpandedState.STATE_HIDDEN,
            sortExpandedState = LibraryBottomSheetExpandedState.STATE_HIDDEN,
            filterExpandedState = LibraryBottomSheetExpandedState.STATE_HIDDEN,
            bookmarkLoadingState = BookmarkLoadingState.NONE,
            selectedSortType = SortType.NEWEST_FIRST,
            appliedFilters = listOf(),
            downloadDialogState = LibraryDestination.Close
        )

    /**
     * Dismiss is the action supplied as the initial view input.
     */
    fun provideInitialView(): LibraryViewAction = LibraryViewAction.Dismiss

    /**
     * A PublishSubject keeps no history, so a subscriber misses any card events pushed before it
     * attaches. Each call creates a separate subject.
     */
    fun provideEventSubject(): PublishSubject<CardEvent> = PublishSubject.create()

    /**
     * Emits a single action the first time the view is resumed.
     */
    fun provideRefreshObservable(relay: LifecycleEventRelay): Observable<LibraryViewAction> =
        relay.allEvents()
            .filter { it == LifecycleEvent.ResumeEvent }
            .take(1).map {
                // The action sent is OpenSearch. Other lifecycle events are filtered out, and
                // take(1) completes the stream, so later resumes send nothing.
                LibraryViewAction.OpenSearch
            }
}
