/*
 * Declares an AndroidInjector for FilterMenuViewStateBase, with a nested Builder serving as its
 * AndroidInjector.Factory.
 */
package com.evtetec.torsarex.browse.injection;

import dagger.android.AndroidInjector;
import filtermenu.state.FilterMenuViewStateBase;

public interface BrowseFragmentInjector extends AndroidInjector<FilterMenuViewStateBase> {
	interface Builder extends AndroidInjector.Factory<FilterMenuViewStateBase> {
	}
}
