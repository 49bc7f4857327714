/*
 * Declares the Dagger Android injector for app.di2.SortFilterDialogFragment, with a Builder
 * factory that creates one injector per fragment instance.
 */
package com.evtetec.libissuearchive.injection;

import app.di2.SortFilterDialogFragment;
import dagger.android.AndroidInjector;

public abstract interface SyteToFragmentSubcomponent extends AndroidInjector<SortFilterDialogFragment> {
    public static abstract interface Builder extends AndroidInjector.Factory<SortFilterDialogFragment> {
    }
}
