/*
 * Supplies the MVI wiring for the screen. It provides the starting and empty FilterAction values,
 * a courier that carries text context, and the side-effect renderer. It also provides the
 * event-bus streams and the span count, which SyteToViewModule.provideSyteToView later passes into
 * SyteToView.
 */
package com.evtetec.libissuearchive.injection

import app.syteto.SyteToTextContextBuilder
import app.magazine.AlmeTroSideEffectHandler
import app.event.Create
import app.event.EventBusSource
import app.event.Resume
import app.android.IntegerResources
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.IntentSourceFactory
import com.evtetec.libissuearchive.view.SyteToView
import com.evtetec.libissuearchive.viewmodel.SyteToViewModel
import com.evtetec.libissuearchive.viewmodel.SyteToViewState
import com.evtetec.mvi.MviRenderer
import com.evtetec.navigation.AlmeTroNavigator
import filter.action.FilterAction
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import resourceids.SyteToIntegers

class SyteToMviModule : AndroidMviModule<FilterAction, SyteToViewState, SyteToView, SyteToViewModel>(),
    IntentSourceFactory<FilterAction> {

    /**
     * Both the starting value (ResetState) and the empty value (CloseDetails) below are fixed
     * actions that take no input.
     */
    fun initialState(): FilterAction = FilterAction.ResetState

    fun emptyState(): FilterAction = FilterAction.CloseDetails

    fun createContextBuilder() = SyteToTextContextBuilder()

    /**
     * The bound reference syteToContextBuilder::build ties the wrapper to this exact builder
     * instance, not to a new one.
     */
    fun provideAlmeTroCourier(
        parentCourier: SendingCourier,
        syteToContextBuilder: SyteToTextContextBuilder
    ): SendingCourier = BuilderContextCourier(parentCourier, syteToContextBuilder::build)

    /**
     * Each call returns a new subject, so card-event producers and listeners share events only if
     * they receive the same instance.
     */
    fun createCardEventSubject(): PublishSubject<CardEvent> = PublishSubject.create()

    fun provideAlmeTroInteractor(
        almeTroNavigator: AlmeTroNavigator
    ): MviRenderer = AlmeTroSideEffectHandler(almeTroNavigator)

    fun provideScrollStateRelay(scrollRelay: EventBusSource): Observable<Resume> =
        scrollRelay.eventsOf(Resume::class.java)

    /**
     * The resource value reaches SyteToView as its columnSize, through provideSyteToView's
     * spanCount parameter.
     */
    fun provideSpanCount(integerHelper: IntegerResources) = integerHelper.getInteger(
        SyteToIntegers.spanCount)

    fun provideUpNavigationRelay(upNavigationRelay: EventBusSource): Observable<Create> =
        upNavigationRelay.eventsOf(Create::class.java)
}
