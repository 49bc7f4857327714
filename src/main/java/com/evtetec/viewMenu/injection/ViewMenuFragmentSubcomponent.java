/*
 * Declares an AndroidInjector for ViewMenuBottomSheetFragment, together with a nested Builder that
 * serves as its AndroidInjector.Factory.
 */
package com.evtetec.viewMenu.injection;

import app.viewmenu.fragment.ViewMenuBottomSheetFragment;
import dagger.android.AndroidInjector;

public interface ViewMenuFragmentSubcomponent extends AndroidInjector<ViewMenuBottomSheetFragment> {
    public interface Builder extends AndroidInjector.Factory<ViewMenuBottomSheetFragment> {
    }
}
