package com.evtetec.torsarex.home

import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.navigation.FragmentArguments
import com.natgeomobile.ngmagazine.R
import app.belvivia.BelviVia
import fragments.createFragment
import rx.Single
import app.android.StringResources
import app.tabs.TabIcon
import app.tabs.TabItem

/**
 * Supplies four tabs in fixed order: home, browse, magazine, library.
 */
class HomeDependencyModuleProvideDependencies1(
        private val serviceSubcomponent: ServiceSubcomponent,
        private val stringResources: StringResources,
        private val fragmentFactorySubcomponent: NavigationSubcomponent
) : BelviVia {

    /**
     * Waits for all three Compose flags. If any of them fails, the zipped Single fails and no tab
     * list is emitted.
     */
    override fun getDecisions(): Single<List<TabItem>> {
        return Single.zip(
                serviceSubcomponent.downloadRepository.composeEverythingEnabled(),
                serviceSubcomponent.downloadRepository.composeBrowseEnabled(),
                serviceSubcomponent.downloadRepository.composeLibraryEnabled(),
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
     * Only the home tab sets isHome.
     */
    private fun homeTab() = TabItem(
            title = stringResources.getString2(R.string.tab_home),
            icon = TabIcon.ResourceTabIcon(R.drawable.icon_home),
            creator = {
                createFragment(fragmentFactorySubcomponent.homeFragmentFactory(), FragmentArguments.Path(""))
            },
            isHome = true
    )

    /**
     * The flag is captured when the list is built. The creator runs later and only picks which
     * factory to use.
     */
    private fun browseTab(isComposeEnabled: Boolean): TabItem {
        return TabItem(
                title = stringResources.getString2(R.string.tab_browse),
                icon = TabIcon.ResourceTabIcon(R.drawable.icon_search),
                creator = {
                    if (isComposeEnabled) {
                        // With Compose on, Browse opens the search screen at path "search" instead
                        // of the browse fragment.
                        createFragment(fragmentFactorySubcomponent.searchFragmentFactory(),
                                FragmentArguments.Path("search"))
                    } else {
                        createFragment(fragmentFactorySubcomponent.browseFragmentFactory(), FragmentArguments.Browse)
                    }
                }
        )
    }

    private fun magazineTab() = TabItem(
            title = stringResources.getString2(R.string.tab_magazine),
            icon = TabIcon.ResourceTabIcon(R.drawable.icon_magazine),
            creator = {
                createFragment(fragmentFactorySubcomponent.magazineFragmentFactory(), FragmentArguments.Path(""))
            }
    )

    /**
     * Compose changes both the factory and the arguments, ComposeLibrary instead of Library.
     */
    private fun libraryTab(isComposeEnabled: Boolean): TabItem {
        return TabItem(
                title = stringResources.getString2(R.string.tab_library),
                icon = TabIcon.ResourceTabIcon(R.drawable.icon_library),
                creator =
            {
                if (isComposeEnabled) {
                    createFragment(fragmentFactorySubcomponent.composeLibraryFragmentFactory(),
                            FragmentArguments.ComposeLibrary)
                } else {
                    createFragment(fragmentFactorySubcomponent.libraryFragmentFactory(), FragmentArguments.Library)
                }
            }
        )
    }
}
