package com.evtetec.libissuearchive.injection;

import app.di2.SortFilterDialogFragment;
import dagger.android.a_2;

/**
 * Typed to app.di2.SortFilterDialogFragment, a different import from the sortfilter fragment type.
 */
public abstract interface SyteToFragmentSubcomponent extends a_2<SortFilterDialogFragment> {
    public static abstract interface Builder extends a_2.a_3<SortFilterDialogFragment> {
    }
}
