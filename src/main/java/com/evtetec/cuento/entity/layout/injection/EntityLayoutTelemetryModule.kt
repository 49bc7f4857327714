/*
 * Supplies telemetry wiring: an entity layout context builder kept in the ViewModelStore, and a
 * courier that wraps the parent courier together with a lambda that builds that context.
 */
package com.evtetec.cuento.entity.layout.injection

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext

class EntityLayoutTelemetryModule {
    /**
     * ViewModelProvider returns the same builder for the same owner across configuration changes,
     * so couriers built from it share one builder.
     */
    fun provideEntityLayoutContextBuilder(viewModelStoreOwner: ViewModelStoreOwner) =
        ViewModelProvider(viewModelStoreOwner)
            .get(EntityLayoutContext.EntityLayoutContextBuilder::class.java)

    fun provideEntityLayoutCourier(parentCourier: SendingCourier, entityLayoutContextBuilder: EntityLayoutContext.EntityLayoutContextBuilder): SendingCourier =
        BuilderContextCourier(parentCourier) { entityLayoutContextBuilder.build() }

    fun provideCourier(courier: SendingCourier) = courier
}
