/*
 * Fragment factory typed to the Unspecified object; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.FragmentFactory

interface UnspecifiedFragmentNavigator : FragmentFactory<FragmentArguments.Unspecified>
