/*
 * Fragment factory typed to the Blank object; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.FragmentFactory

interface BlankFragmentNavigator : FragmentFactory<FragmentArguments.Blank>
