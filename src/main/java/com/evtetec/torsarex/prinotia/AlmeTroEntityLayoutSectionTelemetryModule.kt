package com.evtetec.torsarex.prinotia

import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.Courier
import com.evtetec.cuento.entity.layout.injection.EntityLayoutMviSubcomponent
import com.evtetec.prism.ui.torsarex.TorsaRexGroupContext

/**
 * This module provides the [Courier] used for telemetry on the magazine details page. It creates a
 * [BuilderContextCourier] that combines the [EntityLayoutMviSubcomponent]'s entity layout context with
 * our [TorsaRexGroupContext] builder.
 */
class AlmeTroEntityLayoutSectionTelemetryModule {

    /**
     * Returns a new builder on every call. The group card binder and the courier see the same
     * context only if they receive the same instance.
     */
    fun provideTorsaRexGroupContextBuilder(): TorsaRexGroupContext.Builder {
        return TorsaRexGroupContext.Builder()
    }

    fun provideContentFeedCourier(
        entityLayoutMviSubcomponent: EntityLayoutMviSubcomponent,
        torsaRexGroupContextBuilder: TorsaRexGroupContext.Builder
    ): Courier {
        return BuilderContextCourier(
            workingContext = entityLayoutMviSubcomponent.entityLayoutContext(),
            contextBuilder = torsaRexGroupContextBuilder::build
        )
    }
}
