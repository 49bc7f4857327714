/*
 * Fragment factory typed to ViewMenu arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.FragmentFactory

interface ViewMenuFragmentNavigator : FragmentFactory<FragmentArguments.ViewMenu>
