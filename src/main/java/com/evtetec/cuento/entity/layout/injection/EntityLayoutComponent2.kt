/*
 * Abstract MVI component for the entity layout screen, built on LayoutAction inputs and
 * EntityLayoutViewState, that also exposes a courier sender and an event filter. Its nested
 * factory builds an instance from the application, activity, host arguments, cycle customization
 * module and layout dependencies.
 */
package com.evtetec.cuento.entity.layout.injection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.event.EventFilter
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.dependencyinjection.MviCycleCustomizationModule

abstract class EntityLayoutComponent2 : MviComponent<LayoutAction, EntityLayoutViewState>() {
    abstract val courierService: SendingCourier
    abstract val eventLogger: EventFilter

    interface EntityLayoutComponentFactory {
        fun create(
            application: Application,
            activity: AppCompatActivity,
            hostSpecificDependencies: EntityLayoutArguments,
            mviCycleCustomizationModule: MviCycleCustomizationModule,
            entityLayoutDependencies: EntityLayoutDependencies,
        ): EntityLayoutComponent2
    }
}
