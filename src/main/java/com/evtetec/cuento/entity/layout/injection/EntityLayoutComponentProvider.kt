/*
 * Builds an entity layout component through the DaggerEntityLayoutComponent2 factory, creating a
 * fresh MviCycleCustomizationModule on each call. The parameter order differs from the factory's,
 * so hostSpecificDependencies goes third and dependencies goes last.
 */
package com.evtetec.cuento.entity.layout.injection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.dependencyinjection.MviCycleCustomizationModule

class EntityLayoutComponentProvider {

    fun createComponent(
        application: Application,
        activity: AppCompatActivity,
        dependencies: EntityLayoutDependencies,
        hostSpecificDependencies: EntityLayoutArguments,
    ): EntityLayoutComponent2 {
        return DaggerEntityLayoutComponent2.factory().create(
            application,
            activity,
            hostSpecificDependencies,
            MviCycleCustomizationModule(),
            dependencies,
        )
    }
}
