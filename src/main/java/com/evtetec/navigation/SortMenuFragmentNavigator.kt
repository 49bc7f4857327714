/*
 * Fragment factory typed to SortMenu arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.FragmentFactory

interface SortMenuFragmentNavigator : FragmentFactory<FragmentArguments.SortMenu>
