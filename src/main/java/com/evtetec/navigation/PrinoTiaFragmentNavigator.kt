package com.evtetec.navigation

import app.navigation2.FragmentFactory

/**
 * Fragment factory typed to PrinoTia arguments; other argument types won't compile.
 */
interface PrinoTiaFragmentNavigator : FragmentFactory<FragmentArguments.PrinoTia>
