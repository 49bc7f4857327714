package com.evtetec.libissuearchive.injection;

import dagger.android.a_2;
import sortfilter.SortFilterDialogFragment;

/**
 * Typed to sortfilter.SortFilterDialogFragment. The Builder must name that same fragment type.
 */
public abstract interface SyteToSubcomponent extends a_2<SortFilterDialogFragment> {
    public static abstract interface Builder extends a_2.a_3<SortFilterDialogFragment> {
    }
}
