/*
 * Fragment factory typed to EntityLayout, the same arguments as the Fragment and Screen factories.
 */
package com.evtetec.navigation

import app.navigation2.FragmentFactory

interface EntityLayoutSectionNavigator : FragmentFactory<FragmentArguments.EntityLayout>
