/*
 * Fragment factory typed to EntityLayout arguments, shared with the Screen and Section factories.
 */
package com.evtetec.navigation

import app.navigation2.FragmentFactory

interface EntityLayoutFragmentNavigator : FragmentFactory<FragmentArguments.EntityLayout>
