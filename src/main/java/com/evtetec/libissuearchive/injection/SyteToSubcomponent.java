/*
 * Declares the Dagger Android injector for sortfilter.SortFilterDialogFragment and its Builder,
 * which makes one injector per fragment instance.
 */
package com.evtetec.libissuearchive.injection;

import dagger.android.AndroidInjector;
import sortfilter.SortFilterDialogFragment;

public abstract interface SyteToSubcomponent extends AndroidInjector<SortFilterDialogFragment> {
    public static abstract interface Builder extends AndroidInjector.Factory<SortFilterDialogFragment> {
    }
}
