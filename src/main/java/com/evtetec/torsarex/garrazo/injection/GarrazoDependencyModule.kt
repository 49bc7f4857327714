/*
 * Builds the garrazo feature's objects through plain factory methods that keep no fields and cache
 * nothing. The personalization factory feeds the fetch repository. That repository, one hide relay
 * and members of the service, telemetry and navigation subcomponents are then packed into
 * GarrazoDependencies. The relay has two sides: onGarrazoHide writes to it, and provideHideGarrazo
 * exposes it read-only. Each call returns new objects, so any instance that must be shared, the
 * relay above all, has to be created once by the caller and passed around.
 */
package com.evtetec.torsarex.garrazo.injection

import prism.PrismContentConfiguration
import com.evtetec.component.personalization.repository.DefaultCardSource
import com.evtetec.component.personalization.repository.DefaultPersonalizationRepository
import com.evtetec.component.personalization.repository.DefaultSavedStateSource
import com.evtetec.component.personalization.repository.FetchPersonalizationRepository
import com.evtetec.component.personalization.repository.NoOpCardDetailSource
import com.evtetec.component.personalization.repository.NoOpComponentUriSource
import com.evtetec.component.personalization.repository.NoOpDownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.NoOpPersonalizationDataSource
import com.evtetec.component.personalization.repository.NoOpPersonalizationRepository
import com.evtetec.gallery.view.GalleryIntent
import com.evtetec.model.prism.GroupStyle
import com.evtetec.model.prism.ItemWidth
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.DefaultPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.garrazo.injection.GarrazoDependencies
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Wires the garrazo feature. Apart from the card, saved-state and default personalization
 * sources, every personalization source here is a NoOp implementation.
 */
class GarrazoDependencyModule {
    /**
     * Pass this same relay to both provideHideGarrazo and provideGarrazoDependencies,
     * or observers will not see hide events.
     */
    fun createHideRelay(): PublishRelay<GalleryIntent> = PublishRelay.create()

    /**
     * The factory ignores its input: every ComponentData given to it is mapped, through
     * mapToPersonalization, to the single DefaultPersonalization object.
     */
    fun providePersonalizationFactory(): Personalization.Factory = Personalization.Factory { mapToPersonalization(it) }

    /**
     * The sources are passed by position, so their order must match the
     * FetchPersonalizationRepository constructor's parameter order. The factory given here is the
     * repository's only input that does not come from this method.
     */
    fun provideFetchPersonalizationRepository(
        defaultPersonalizationFactory: Personalization.Factory
    ): FetchPersonalizationRepository =
        FetchPersonalizationRepository(
            NoOpPersonalizationDataSource(),
            NoOpPersonalizationRepository(),
            DefaultCardSource(),
            NoOpDownloadPersonalizationRepository(),
            NoOpComponentUriSource(),
            DefaultSavedStateSource(),
            NoOpCardDetailSource(),
            DefaultPersonalizationRepository(),
            defaultPersonalizationFactory
        )

    /**
     * hide() wraps the relay as a plain Observable, so subscribers can read hide intents but
     * cannot emit them. A PublishRelay does not replay, so a subscriber only sees intents accepted
     * after it subscribes.
     */
    fun provideHideGarrazo(
        relay: PublishRelay<GalleryIntent>
    ): Observable<GalleryIntent> = relay.hide()

    /**
     * onGarrazoHide emits GarrazoBottomSheet(false) on the given relay.
     */
    fun provideGarrazoDependencies(
        service: ServiceSubcomponent,
        telemetrySubcomponent: TelemetryComponent,
        fragmentFactorySubcomponent: NavigationSubcomponent,
        hideGarrazo: PublishRelay<GalleryIntent>,
        fetchPersonalizationRepository: FetchPersonalizationRepository
    ): GarrazoDependencies =
        GarrazoDependencies(
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            garrazoRepository = service.garrazoRepository,
            onGarrazoHide = { hideGarrazo.accept(GalleryIntent.GarrazoBottomSheet(false)) },
            fetchPersonalizationRepository = fetchPersonalizationRepository,
            prinoTiaFragmentFactory = fragmentFactorySubcomponent.navigationEvents(),
            // The compose feed's grid needs its items' width: one column each.
            prismContentConfiguration = PrismContentConfiguration(
                GroupStyle.Grid(orientation = GroupStyle.Orientation.VERTICAL),
                ItemWidth(1f, ItemWidth.ItemWidthUnit.COLUMNS)
            )
        )

    /**
     * The parameter is never read; the result is the same DefaultPersonalization object for any
     * component data.
     */
    private fun mapToPersonalization(it: ComponentData<*>): Personalization = DefaultPersonalization
}
