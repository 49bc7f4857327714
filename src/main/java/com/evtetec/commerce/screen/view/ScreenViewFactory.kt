/*
 * Inflates one of three screen layouts chosen by the style and wraps the resulting binding in a
 * ScreenViewHolder, so callers reach the shared views without knowing which layout was inflated;
 * it also defines the key under which screen state is saved.
 */
package com.evtetec.commerce.screen.view

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.CommerceScreenBinding as FilterOption2
import databinding.CommerceScreenEmbeddedBinding as FilterQueryParameter
import databinding.CommerceScreenBottomSheetBinding as FollowUpdates
import androidx.viewbinding.ViewBinding

fun createScreenView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
    screenStyle: ScreenStyle
): ScreenViewHolder {
    // No else branch is present, so a new ScreenStyle value stops compilation until a layout is
    // chosen here.
    val binding: ViewBinding = when (screenStyle) {
        ScreenStyle.BOTTOM_SHEET -> FollowUpdates.inflate(inflater, parent, attachToParent)
        ScreenStyle.EMBEDDED -> FilterQueryParameter.inflate(inflater, parent, attachToParent)
        ScreenStyle.REGULAR -> FilterOption2.inflate(inflater, parent, attachToParent)
    }
    return ScreenViewHolder(binding)
}

val savedStateKey = "${ScreenView::class.simpleName}.savedState"
