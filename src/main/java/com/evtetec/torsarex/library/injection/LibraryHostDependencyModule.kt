/*
 * Assembles LibraryHostDependencies for the library host. Analytics and tracking come from the
 * telemetry subcomponent. A DependencyProvider returns a fixed configuration with one screen entry
 * and one section entry. Each entry holds a lambda that builds its fragment through the matching
 * factory of the fragment-factory subcomponent, and only when invoked. The section lambda forwards
 * id, title and previousSectionId into FragmentArguments.Section unchanged.
 */
package com.evtetec.torsarex.library.injection

import android.app.Application
import com.evtetec.cuento.layout.library.injection.host.LibraryHostDependencies
import com.evtetec.torsarex.application.injection.FragmentFactorySubcomponent
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent
import com.evtetec.navigation.FragmentArguments
import com.natgeomobile.ngmagazine.R
import configuration.ConfigurationItem
import dependency.DependencyProvider
import fragmentfactory.FragmentHelper
import io.reactivex.Single

class LibraryHostDependencyModule {

    fun provideDependencies(
        application: Application,
        fragmentFactorySubcomponent: FragmentFactorySubcomponent,
        telemetry: TelemetrySubcomponent
    ): LibraryHostDependencies {
        return LibraryHostDependencies(
            analytics = telemetry.analytics(),
            tracking = telemetry.tracking(),
            dependencyProvider = object : DependencyProvider {
                // Single.just wraps an already-built list, so every subscriber receives it at
                // once. A fresh list and fresh lambdas are created on each call to
                // retrieveConfiguration.
                override fun retrieveConfiguration(): Single<List<ConfigurationItem>> = Single.just(
                    listOf(
                        ConfigurationItem.Screen {
                            // The title string is read from application resources each time this
                            // lambda runs, not when the configuration list is built.
                            FragmentHelper.createFragment(
                                fragmentFactorySubcomponent.screenFactory(),
                                FragmentArguments.Title(application.resources.getString(R.string.library))
                            )
                        },

                        ConfigurationItem.Section { id, title, previousSectionId ->
                            FragmentHelper.createFragment(
                                fragmentFactorySubcomponent.sectionFactory(),
                                FragmentArguments.Section(id, title, previousSectionId)
                            )
                        }
                    )
                )
            }
        )
    }
}
