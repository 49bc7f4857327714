/*
 * Wires a Dagger SendingCourier by wrapping the entity layout component's courierService in a
 * BuilderContextCourier, handing it the build function of a TorsaRexGroupContext.Builder that this
 * module's second provider supplies.
 */
package com.evtetec.torsarex.prinotia.injection

import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.entity.layout.injection.EntityLayoutComponent2
import com.evtetec.prism.ui.torsarex.TorsaRexGroupContext
import dagger.Module
import dagger.Provides

/**
 * Supplies the SendingCourier for the magazine details feed, which attaches the TorsaRex group
 * context to events.
 */
@Module
class AlmeTroEntityLayoutSectionTelemetryModule {

    /**
     * Passes build as a function reference, not an already built context.
     */
    @Provides
    fun provideContentFeedCourier(entityLayoutMviComponent: EntityLayoutComponent2, torsaRexGroupContextBuilder: TorsaRexGroupContext.Builder) : SendingCourier {
        return BuilderContextCourier(
            entityLayoutMviComponent.courierService,
            torsaRexGroupContextBuilder::build
        )
    }

    /**
     * Unscoped, so Dagger creates a new Builder for each request.
     */
    @Provides
    fun provideTorsaRexGroupContextBuilder() : TorsaRexGroupContext.Builder = TorsaRexGroupContext.Builder()
}
