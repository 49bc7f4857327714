/*
 * Decides the home screen's four tabs from three Compose feature flags. getDecisions zips the flag
 * singles into retrieveConfiguration, which builds the tabs in a fixed order: home, browse,
 * magazine, library. Each tab's label is resolved when the list is built. Its fragment is created
 * lazily through a lambda that picks a navigation subcomponent entry.
 */
package com.evtetec.torsarex.home

import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.navigation.FragmentArguments
import com.natgeomobile.ngmagazine.R
import app.belvivia.BelviVia
import io.reactivex.Single
import app.android.StringResources
import app.tabs.TabIcon
import app.tabs.TabItem

/**
 * The three dependencies are held here so that each tab lambda can use them later, when a fragment
 * is requested.
 */
class HomeDependencyModuleProvideDependencies1(
        private val serviceSubcomponent: ServiceSubcomponent,
        private val stringResources: StringResources,
        private val fragmentFactorySubcomponent: NavigationSubcomponent
) : BelviVia {

    /**
     * zip emits only after all three flags emit. If any of them fails, the single fails and no
     * tabs are produced. Flags are read again on each subscription.
     */
    override fun getDecisions(): Single<List<TabItem>> {
        return Single.zip(
                serviceSubcomponent.composeFeatureFlags.getEverything(),
                serviceSubcomponent.composeFeatureFlags.getBrowseLanding(),
                serviceSubcomponent.composeFeatureFlags.getLibrary(),
                ::retrieveConfiguration
        )
    }

    // Browse and library use their Compose screens when either the global or their own flag is on.
    private fun retrieveConfiguration(
            everything: Boolean,
            browse: Boolean,
            library: Boolean
    ): List<TabItem> =
            listOf(
                    homeTab(),
                    browseTab(everything || browse),
                    magazineTab(),
                    libraryTab(everything || library)
            )

    /**
     * The home tab is the only one that sets hasSettings here.
     */
    private fun homeTab() = TabItem(
            name = stringResources.getString(R.string.tab_home),
            icon = TabIcon.ResourceTabIcon(R.drawable.icon_home),
            fragmentFactory = {
                fragmentFactorySubcomponent.navigationLinks().createFragment(FragmentArguments.EntityLayout(""))
            },
            hasSettings = true
    )

    /**
     * The flag value is captured when the tab list is built. Later flag changes need a new
     * getDecisions call.
     */
    private fun browseTab(isComposeEnabled: Boolean): TabItem {
        return TabItem(
                name = stringResources.getString(R.string.tab_browse),
                icon = TabIcon.ResourceTabIcon(R.drawable.icon_search),
                fragmentFactory = {
                    if (isComposeEnabled) {
                        // For example, everything=false and browse=true still takes this branch,
                        // because retrieveConfiguration ORs the two flags.
                        fragmentFactorySubcomponent.navigationHistory().createFragment(
                                FragmentArguments.EntityLayout("search"))
                    } else {
                        // Flags off: uses a different navigation entry with Placeholder arguments.
                        fragmentFactorySubcomponent.navigationState().createFragment(FragmentArguments.Placeholder)
                    }
                }
        )
    }

    /**
     * The magazine tab has no flag. It always uses navigationTabs.
     */
    private fun magazineTab() = TabItem(
            name = stringResources.getString(R.string.tab_magazine),
            icon = TabIcon.ResourceTabIcon(R.drawable.icon_magazine),
            fragmentFactory = {
                fragmentFactorySubcomponent.navigationTabs().createFragment(FragmentArguments.EntityLayout(""))
            }
    )

    /**
     * Compose changes both the factory and the arguments, Unspecified instead of Blank.
     */
    private fun libraryTab(isComposeEnabled: Boolean): TabItem {
        // Like browseTab, the choice is captured here and applied each time the lambda runs.
        return TabItem(
                name = stringResources.getString(R.string.tab_library),
                icon = TabIcon.ResourceTabIcon(R.drawable.icon_library),
                fragmentFactory =
            {
                if (isComposeEnabled) {
                    // Reached when either everything or library is true.
                    fragmentFactorySubcomponent.navigationGraph().createFragment(
                            FragmentArguments.Unspecified)
                } else {
                    // Reached only when both everything and library are false.
                    fragmentFactorySubcomponent.navigationSession().createFragment(FragmentArguments.Blank)
                }
            }
        )
    }
}
