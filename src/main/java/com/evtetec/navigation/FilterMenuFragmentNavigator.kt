/*
 * Fragment factory typed to FilterMenu arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.FragmentFactory

interface FilterMenuFragmentNavigator : FragmentFactory<FragmentArguments.FilterMenu>
