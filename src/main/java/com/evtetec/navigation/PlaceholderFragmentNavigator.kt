/*
 * Fragment factory typed to the Placeholder object; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.FragmentFactory

interface PlaceholderFragmentNavigator : FragmentFactory<FragmentArguments.Placeholder>
