/*
 * Wraps whichever screen binding was inflated and exposes the views that screen code needs through
 * one type, itself acting as a ViewBinding whose root is the wrapped binding's root. Views present
 * in all three layouts are reached through type checks on the binding. Header views are looked up
 * by id on every access, so they resolve only once the header is inflated.
 */
package com.evtetec.commerce.screen.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import databinding.CommerceScreenBinding as FilterOption2
import databinding.CommerceScreenEmbeddedBinding as FilterQueryParameter
import databinding.CommerceScreenBottomSheetBinding as FollowUpdates
import res.R

class ScreenViewHolder(private val binding: androidx.viewbinding.ViewBinding) : androidx.viewbinding.ViewBinding {
    val context: Context get() = getRoot().context
    val backgroundImageView: ImageView? get() = getRoot().findViewById(R.id.screenBackgroundImage)

    /**
     * Throws if the wrapped binding is none of the three screen bindings; createScreenView only
     * ever passes one of those three.
     */
    val screenBackground: ViewGroup
        get() = when (binding) {
            is FilterOption2 -> binding.screenBackground
            is FilterQueryParameter -> binding.screenBackground
            is FollowUpdates -> binding.screenBackground
            else -> throw NoWhenBranchMatchedException("Unexpected ViewBinding type for ScreenView background")
        }

    /**
     * Only the FilterOption2 layout has this image, so the other two layouts yield null.
     */
    val screenImageView: ImageView?
        get() = when (binding) {
            is FilterOption2 -> binding.screenImage
            else -> null
        }

    val recyclerView: RecyclerView
        get() = when (binding) {
            is FilterOption2 -> binding.screenRecyclerView
            is FilterQueryParameter -> binding.screenRecyclerView
            is FollowUpdates -> binding.screenRecyclerView
            else -> throw NoWhenBranchMatchedException("Unexpected ViewBinding type for ScreenView recyclerView")
        }

    /** The header's close button, once the header is inflated into its container. */
    val closeButton: View? get() = getRoot().findViewById(R.id.close)

    /**
     * Declared non-null, so if the inflated layout lacks this id, access fails with an exception
     * instead of returning null.
     */
    val screenHeaderContainer: ViewGroup get() = getRoot().findViewById(R.id.screen_header_container)

    override fun getRoot(): View = binding.root
}
