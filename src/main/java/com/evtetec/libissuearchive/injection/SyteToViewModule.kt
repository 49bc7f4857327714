/*
 * Builds the SyteToView from the card adapter, the up-navigation and scroll streams of
 * SyteToMviModule, the card mappers, the fragment manager and the span count. Errors from the view
 * are tagged with SyteToView's class name before they reach the shared exception handler.
 */
package com.evtetec.libissuearchive.injection

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import app.adapters.AdaptersByClass
import app.di2.FilterCardFactory
import app.event.Create
import app.event.Resume
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.libissuearchive.view.SyteToView
import com.evtetec.mvi.view.helper.activity.ActivityHelper2
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import syteto.IssueStackedCardMapper
import pinwheel.CardEvent
import ui.cards.CardAdapter

class SyteToViewModule {
    /**
     * The AdaptersByClass it receives decides whether sort items or filter options have a binder,
     * since the two adapter modules register different second delegates.
     */
    fun providePinwheelAdapter(
        delegate: AdaptersByClass,
        pinwheelCardEventPublishSubject: PublishSubject<CardEvent>
    ) = CardAdapter(delegate, pinwheelCardEventPublishSubject)

    fun provideSyteToView(
        activityHelper: ActivityHelper,
        toolbarHelper: ActivityHelper2,
        upNavigationRelay: Observable<Create>,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit,
        pinwheelAdapter: CardAdapter,
        scrollStateRelay: Observable<Resume>,
        syteToCardTransformer: IssueStackedCardMapper,
        fragmentManager: FragmentManager,
        filterCardTransformer: FilterCardFactory,
        spanCount: Int
    ): SyteToView {
        // Named arguments keep each value in its slot: spanCount becomes columnSize and
        // pinwheelAdapter becomes pinwheelPagedAdapter. Because of this, reordering SyteToView's
        // parameters cannot silently swap values of the same type.
        return SyteToView(
            activityHelper = activityHelper,
            toolbarHelper = toolbarHelper,
            upNavigationRelay = upNavigationRelay,
            columnSize = spanCount,
            savedStateRegistry = savedStateRegistry,
            exceptionHandler = { exceptionHandler(SyteToView::class.java.name, it) },
            pinwheelPagedAdapter = pinwheelAdapter,
            scrollStateRelay = scrollStateRelay,
            syteToCardTransformer = syteToCardTransformer,
            fragmentManager = fragmentManager,
            filterCardTransformer = filterCardTransformer
        )
    }
}
