/*
 * Wraps a ViewMenuBottomSheetFragment in a FragmentScope; ViewMenuModule passes it to the
 * component builder.
 */
package com.evtetec.viewMenu.injection

import app.viewmenu.fragment.ViewMenuBottomSheetFragment
import com.evtetec.dependencyinjection.FragmentScope

class ViewMenuFragmentModule(fragment: ViewMenuBottomSheetFragment) :
    FragmentScope<ViewMenuBottomSheetFragment>(fragment)
