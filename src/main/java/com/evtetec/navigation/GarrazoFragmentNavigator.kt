package com.evtetec.navigation

import app.navigation2.FragmentFactory

/**
 * Fragment factory typed to Garrazo arguments; other argument types won't compile.
 */
interface GarrazoFragmentNavigator : FragmentFactory<FragmentArguments.Garrazo>
