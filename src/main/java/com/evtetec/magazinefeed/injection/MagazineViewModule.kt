/*
 * Provides the magazine feed's view layer: a pinwheel adapter built from a delegate and a shared
 * card-event subject, and the feed view wired with saved state, scroll updates, helpers and
 * repositories.
 */
package com.evtetec.magazinefeed.injection

import helper.ColorHelper
import helper.StringHelper
import androidx.savedstate.SavedStateRegistry
import com.evtetec.identity.oneid.OneIdRepository
import pinwheel.PinwheelAdapter
import androidx.fragment.app.FragmentManager
import com.evtetec.magazinefeed.view.MagazineFeedView
import io.reactivex.subjects.PublishSubject
import pinwheeldelegate.PinwheelDelegate
import pinwheelevent.PinwheelCardEvent
import entitlement.EntitlementRepository
import scroll.ScrollState

class MagazineViewModule {
    /**
     * The subject is passed in rather than created here, so whoever injects it can also subscribe
     * to the same card events.
     */
    fun providePinwheelAdapter(
        delegate: @JvmSuppressWildcards PinwheelDelegate,
        pinwheelCardEventPublishSubject: PublishSubject<PinwheelCardEvent>
    ) =
        PinwheelAdapter(delegate, pinwheelCardEventPublishSubject)

    fun provideMagazineFeedView(
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit,
        pinwheelAdapter: PinwheelAdapter,
        scrollStateRelay: io.reactivex.Observable<ScrollState>,
        fragmentManager: FragmentManager,
        stringHelper: StringHelper,
        colorHelper: ColorHelper,
        entitlementRepository: EntitlementRepository<*>,
        oneIdRepository: OneIdRepository
    ) = MagazineFeedView(
        savedStateRegistry,
        { error -> exceptionHandler(MagazineFeedView::class.java.name, error) },
        pinwheelAdapter,
        scrollStateRelay,
        fragmentManager,
        stringHelper,
        colorHelper,
        entitlementRepository,
        oneIdRepository
    )
}
