/*
 * Fragment factory typed to EntityLayout, the same arguments as the Fragment and Section
 * factories.
 */
package com.evtetec.navigation

import app.navigation2.FragmentFactory

interface EntityLayoutScreenNavigator : FragmentFactory<FragmentArguments.EntityLayout>
