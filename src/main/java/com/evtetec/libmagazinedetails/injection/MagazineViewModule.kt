/*
 * Creates the view-layer objects for the AlmeTro screen: a CardAdapter tied to a card-event
 * subject, a subject for AlmeTroAction menu events, a DialogFactory over a fragment manager, and
 * the AlmeTroView that combines these with activity helpers and repositories. provideView takes
 * the adapter, action subject and dialog factory made here as arguments, so they are built before
 * the view. Each provider call returns a new object and the module keeps no state.
 */
package com.evtetec.libmagazinedetails.injection

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import app.adapters.AdaptersByClass
import app.android.StringResources
import app.android.ThemedColorResolver
import app.dialog.DialogFactory
import app.event.Create
import app.event.Resume
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.libmagazinedetails.AlmeTroActivity
import com.evtetec.libmagazinedetails.view.AlmeTroAction
import com.evtetec.libmagazinedetails.view.AlmeTroView
import com.evtetec.mvi.view.helper.activity.MenuHelper
import com.evtetec.mvi.view.helper.activity.ActivityHelper2
import domain.entitlement.EntitlementSet
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import io.reactivex.Observable
import ui.cards.CardAdapter

class MagazineViewModule {

    /**
     * The subject is handed to CardAdapter as is, so only subscribers of this same instance see
     * what is published on it. A PublishSubject replays nothing to observers that subscribe late.
     */
    fun providePinwheelAdapter(
        delegate: AdaptersByClass,
        pinwheelCardEventPublishSubject: PublishSubject<CardEvent>
    ): CardAdapter = CardAdapter(delegate, pinwheelCardEventPublishSubject)

    /**
     * Each call creates a new subject, so the same instance must reach provideView and every
     * subscriber for menu actions to get through.
     */
    fun provideMenuItemEventPublisher() = PublishSubject.create<AlmeTroAction>()

    /**
     * The fragment manager is passed in here, while provideView takes the activity's
     * supportFragmentManager for the view itself.
     */
    fun provideMaterialAlertModal(fragmentManager: FragmentManager) = DialogFactory(fragmentManager)

    /**
     * Arguments are reordered to match the AlmeTroView constructor. The fragment manager
     * comes from the activity, and errors are tagged with the view's class name.
     */
    fun provideView(
        activityHelper: ActivityHelper,
        upNavigationRelay: Observable<Create>,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit,
        pinwheelAdapter: CardAdapter,
        scrollStateRelay: Observable<Resume>,
        toolbarHelper: ActivityHelper2,
        menuHelper: MenuHelper,
        stringHelper: StringResources,
        colorHelper: ThemedColorResolver,
        menuItemEventPublisher: PublishSubject<AlmeTroAction>,
        activity: AlmeTroActivity,
        entitlementRepository: EntitlementSet<*>,
        oneIdRepository: OneIdRepository,
        materialAlertModal: DialogFactory
    ) = AlmeTroView(
        upNavigationRelay,
        activityHelper,
        toolbarHelper,
        menuHelper,
        stringHelper,
        colorHelper,
        savedStateRegistry,
        { t ->
            exceptionHandler(AlmeTroView::class.java.name, t)
        },
        pinwheelAdapter,
        scrollStateRelay,
        menuItemEventPublisher,
        activity.supportFragmentManager,
        entitlementRepository,
        oneIdRepository,
        materialAlertModal
    )
}
