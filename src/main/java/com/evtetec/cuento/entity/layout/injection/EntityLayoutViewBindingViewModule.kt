/*
 * Builds the view-binding implementation of the entity layout view and the pager pieces it depends
 * on. The section fragment factory feeds the pager adapter, and the adapter and the dialog factory
 * then go into the view. The view also gets the MVI module's streams and relays, along with
 * resource, menu, share and navigation helpers. Throwables that the view hands back are routed to
 * an injected handler, tagged with the view's class name.
 */
package com.evtetec.cuento.entity.layout.injection

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import app.android.IntegerResources
import app.android.LayoutResources
import app.android.SnackbarHelper
import app.android.StringResources
import app.viewstub.ViewStubInflater
import app.dialog.DialogFactory
import card.mapper.CardMapper
import card.mapper.ObservableProvider
import com.evtetec.cuento.entity.layout.view.ClearQueryClickRelay
import com.evtetec.cuento.entity.layout.view.PrinoTiaSectionFactory
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.EntityLayoutViewBindingView
import com.evtetec.cuento.entity.layout.view.SearchQueryListener
import com.evtetec.cuento.entity.layout.view.SearchUriFactory
import com.evtetec.cuento.entity.layout.view.SectionPagerAdapter
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.model.core.DisplayOptionPreference
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.view.helper.activity.ActionBarHelper
import com.evtetec.mvi.view.helper.activity.MenuHelper
import com.evtetec.navigation.PrinoTiaFragmentNavigator
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.courier.SendingCourier
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import personalization.ActionLifeCycle
import personalization.PersonalizationAction
import resources.R

/**
 * Provides component dependencies.
 */
class EntityLayoutViewBindingViewModule {

    /**
     * Builds the adapter from the given FragmentManager and Lifecycle, plus a fragment factory of
     * the type that providePagerFragmentFactory returns.
     */
    fun providePagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        fragmentFactory: SectionPagerAdapter.SectionFragmentFactory
    ): SectionPagerAdapter =
        SectionPagerAdapter(fragmentManager, lifecycle, fragmentFactory)


    /**
     * The span count is read from R.integer.large_feed_layout_span_count once, when the factory is
     * provided, and is passed on as a plain Int. focusedComponentId may be null, and the
     * configuration contributes only its passSectionDataAsContentInstance flag.
     */
    fun providePagerFragmentFactory(
        prinoTiaFragmentFactory: PrinoTiaFragmentNavigator,
        focusedComponentId: String?,
        integerHelper: IntegerResources,
        entityLayoutConfiguration: EntityLayoutConfiguration
    ): SectionPagerAdapter.SectionFragmentFactory =
        PrinoTiaSectionFactory(prinoTiaFragmentFactory, focusedComponentId, integerHelper.getInteger(R.integer.large_feed_layout_span_count), entityLayoutConfiguration.passSectionDataAsContentInstance)

    /**
     * The result reaches the view as its materialAlertModal argument.
     */
    fun provideDialogFactory(fragmentManager: FragmentManager): DialogFactory =
        DialogFactory(fragmentManager)


    fun provideEntityLayoutViewBindingView(
        configuration: EntityLayoutConfiguration,
        viewStubInflater: ViewStubInflater?,
        actionBarHelper: ActionBarHelper?,
        layoutHelper: LayoutResources,
        snackBarHelper: SnackbarHelper,
        menuHelper: MenuHelper?,
        stringHelper: StringResources,
        activityHelper: ActivityHelper,
        permissionsHelper: PermissionHelper,
        componentCatalog: ComponentCatalog2,
        pagerAdapter: SectionPagerAdapter,
        materialAlertModal: DialogFactory,
        savedStateRegistry: SavedStateRegistry,
        refreshTrigger: ObservableProvider,
        searchViewOnQueryTextListener: SearchQueryListener,
        searchClearListener: ClearQueryClickRelay,
        entityDeeplinkFactory: SearchUriFactory,
        courier: SendingCourier,
        personalizationMessageFunction: @JvmSuppressWildcards (PersonalizationAction, ActionLifeCycle) -> String?,
        shareMenuItemProvider: CardMapper,
        displayOptionEvents: Observable<DisplayOptionPreference>,
        lifecycleRelay: Observable<LifecycleEvent>,
        menuPublishSubject: PublishSubject<LayoutAction>,
        exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit
    ): EntityLayoutViewBindingView =
        EntityLayoutViewBindingView(
            configuration = configuration,
            layoutHelper = layoutHelper,
            toolbarHelper = actionBarHelper,
            snackBarHelper = snackBarHelper,
            menuHelper = menuHelper,
            stringHelper = stringHelper,
            activityHelper = activityHelper,
            permissionsHelper = permissionsHelper,
            componentCatalog = componentCatalog,
            pagerAdapter = pagerAdapter,
            materialAlertModal = materialAlertModal,
            searchClearListener = searchClearListener,
            searchViewOnQueryTextListener = searchViewOnQueryTextListener,
            entityDeeplinkFactory = entityDeeplinkFactory,
            courier = courier,
            personalizationMessageFunction = personalizationMessageFunction,
            shareMenuItemProvider = shareMenuItemProvider,
            castViewInflater = viewStubInflater,
            lifeCycleRelayEvents = lifecycleRelay,
            displayOptionEvents = displayOptionEvents,
            refreshTrigger = refreshTrigger,
            menuPublishSubject = menuPublishSubject,
            savedStateRegistry = savedStateRegistry
        ) {
            // The trailing lambda receives a Throwable from the view and forwards it with the
            // view's fully qualified class name as the tag, so every report from this view carries
            // the same first argument.
            exceptionHandler(EntityLayoutViewBindingView::class.java.name, it)
        }

}
