/*
 * Builds the objects that PrinoTiaViewBindingView depends on, and then the view itself.
 * createPinwheelAdapter takes a DiffUtilCallback as its differ, and provideViewBindingView takes
 * the adapter and a MaterialAlertModal, so in a full wiring those calls come first. The module has
 * no fields, so each call returns a new object. provideViewBindingView forwards its arguments by
 * name. For example, a throwable t given to the view's handler reaches exceptionHandler as
 * ("com.evtetec.prinotia.view.PrinoTiaViewBindingView", t), because Class.name is the fully
 * qualified name.
 */
package com.evtetec.prinotia.injection

import androidx.fragment.app.FragmentManager
import cardlayout.CardLayoutSpec
import com.evtetec.prinotia.view.PrinoTiaConfiguration
import com.evtetec.prinotia.view.PrinoTiaIntentParser
import com.evtetec.prinotia.view.PrinoTiaViewBindingView
import com.evtetec.prinotia.view.LifecycleRefreshTrigger
import com.evtetec.prinotia.view.OnDemandRefreshTrigger
import com.evtetec.prinotia.viewmodel.PrinoTiaViewState
import com.evtetec.courier.Courier
import com.evtetec.pinwheel.DiffUtilCallback
import com.evtetec.pinwheel.PinwheelBinding
import com.evtetec.pinwheel.v2.PinwheelAdapter
import components.CardClickEvent
import components.CardData
import com.evtetec.prism.cards.compose.ComponentCatalog
import components.ComponentItem
import feedsupport.PrinoTiaConfirmationDataMapper
import feedsupport.PrinoTiaErrorRenderer
import helpers.SnackBarHelper
import helpers.StringHelper
import com.evtetec.mvi.relay.LifecycleEvent
import filter.datepicker.FilterMenuFragmentFactory
import menus.SortMenuFragmentFactory
import menus.ViewMenuFragmentFactory
import modal.MaterialAlertModal
import personalization.PersonalizationAction
import personalization.PersonalizationState
import io.reactivex.Observable as EventStream
import recyclerstyle.GroupRecyclerViewStylist
import statestore.StateRegistry

/**
 * Module for providing `PrinoTiaViewBindingView`.
 */
class PrinoTiaBindingViewModule {

    /**
     * Each call returns a fresh callback and nothing here reuses it, so whichever instance is
     * passed to createPinwheelAdapter is the one that adapter uses.
     */
    fun createDiffUtilCallback() = DiffUtilCallback()

    /**
     * prefetchDistance and the differ go to the adapter unchanged, with no range check here, and
     * no view holder factories are registered because the set is empty. The item and event types,
     * ComponentItem<*> and CardClickEvent, match the adapter type that provideViewBindingView
     * accepts, so the result can be passed straight in.
     */
    fun createPinwheelAdapter(
        prefetchDistance: Int,
        diffUtilCallback: DiffUtilCallback
    ) = PinwheelAdapter<ComponentItem<*>, CardClickEvent>(prefetchDistance, pinwheelViewHolderFactories = emptySet(), differ = diffUtilCallback)

    /**
     * The modal is built over whichever FragmentManager is given here; nothing in this module
     * checks that it matches the one later passed to provideViewBindingView.
     */
    fun createMaterialAlertModal(fragmentManager: FragmentManager) = MaterialAlertModal(fragmentManager)

    /**
     * Several arguments are renamed for the view: prinoTiaConfirmationDataMapper becomes
     * dataMapper, lifecycleRefreshTrigger becomes refreshTrigger, and
     * personalizationMessageFunction becomes messageFunction. exceptionHandler is wrapped so every
     * report carries the PrinoTiaViewBindingView class name. pinwheelBinding may be null and
     * is passed unchanged. The modal and the fragment manager come in as separate arguments and
     * both are forwarded as given.
     */
    fun provideViewBindingView(
        pinwheelAdapter: PinwheelAdapter<ComponentItem<*>, CardClickEvent>,
        recyclerViewStyling: GroupRecyclerViewStylist,
        exceptionHandler: (className: String, throwable: Throwable) -> Unit,
        lifecycleRelay: EventStream<LifecycleEvent>,
        snackBarHelper: SnackBarHelper,
        componentCatalog : ComponentCatalog,
        prinoTiaIntentParser : PrinoTiaIntentParser,
        prinoTiaConfiguration: PrinoTiaConfiguration,
        prismContentConfiguration: CardLayoutSpec,
        pinwheelBinding: PinwheelBinding?,
        fragmentManager: FragmentManager,
        materialAlertModal: MaterialAlertModal,
        stringHelper: StringHelper,
        filterMenuFragmentFactory: FilterMenuFragmentFactory,
        sortMenuFragmentFactory: SortMenuFragmentFactory,
        viewMenuFragmentFactory: ViewMenuFragmentFactory,
        savedStateRegistry: StateRegistry,
        courier: Courier,
        lifecycleRefreshTrigger: LifecycleRefreshTrigger,
        onDemandRefreshTrigger: OnDemandRefreshTrigger,
        prinoTiaConfirmationDataMapper: PrinoTiaConfirmationDataMapper,
        personalizationMessageFunction:(PersonalizationAction, PersonalizationState) -> String,
        overflowMenuTitle: (CardData<*>) -> String,
        defaultViewState: PrinoTiaViewState,
        prinoTiaErrorRenderer: PrinoTiaErrorRenderer
    ) = PrinoTiaViewBindingView(
            pinwheelAdapter = pinwheelAdapter,
            recyclerViewStyling = recyclerViewStyling,
            lifecycleRelay = lifecycleRelay,
            snackBarHelper = snackBarHelper,
            componentCatalog = componentCatalog,
            dataMapper = prinoTiaConfirmationDataMapper,
            prinoTiaIntentParser = prinoTiaIntentParser,
            prinoTiaConfiguration = prinoTiaConfiguration,
            prismContentConfiguration = prismContentConfiguration,
            pinwheelBinding = pinwheelBinding,
            fragmentManager = fragmentManager,
            materialAlertModal = materialAlertModal,
            courier = courier,
            stringHelper = stringHelper,
            filterMenuFragmentFactory = filterMenuFragmentFactory,
            sortMenuFragmentFactory = sortMenuFragmentFactory,
            viewMenuFragmentFactory = viewMenuFragmentFactory,
            refreshTrigger = lifecycleRefreshTrigger,
            onDemandRefreshTrigger = onDemandRefreshTrigger,
            messageFunction = personalizationMessageFunction,
            overflowMenuTitle = overflowMenuTitle,
            exceptionHandler = { exceptionHandler(PrinoTiaViewBindingView::class.java.name, it) },
            savedStateRegistry = savedStateRegistry,
            defaultViewState = defaultViewState,
            prinoTiaErrorRenderer = prinoTiaErrorRenderer
    )
}
