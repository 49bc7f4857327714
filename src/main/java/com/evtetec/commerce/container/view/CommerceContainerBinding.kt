/*
 * Puts the full-screen and inline generated layout bindings behind one ViewBinding type, so
 * callers can reach views without knowing which layout was inflated. Each property checks the
 * runtime type of the wrapped binding on every access. Views present in both layouts are returned
 * from either binding, and any other binding type throws. placeholderView and errorView exist only
 * in the activity layout, so they return null for the inline layout and callers must null-check
 * them.
 */
package com.evtetec.commerce.container.view

import android.content.Context
import android.view.View
import com.evtetec.widget.error.ErrorView
import com.google.android.material.progressindicator.CircularProgressIndicator
import databinding.ActivityCommerceContainerBinding
import databinding.BaseCommerceContainer
import databinding.CommerceContainerInlineBinding
import androidx.viewbinding.ViewBinding

class CommerceContainerBinding(private val binding: ViewBinding) : ViewBinding {

    override fun getRoot(): View = binding.root

    /**
     * The constructor accepts any ViewBinding, so a wrong type only fails here, on first access,
     * and not when the wrapper is built.
     */
    val baseCommerceContainer: BaseCommerceContainer
        get() = when (binding) {
            is ActivityCommerceContainerBinding -> binding.baseCommerceContainer
            is CommerceContainerInlineBinding -> binding.baseCommerceContainer
            else -> throw NoWhenBranchMatchedException("Unexpected ViewBinding type for CommerceContainerView baseCommerceContainer")
        }

    /**
     * Returns null rather than throwing for the inline binding and for any unknown binding type.
     */
    val placeholderView: View?
        get() = when (binding) {
            is ActivityCommerceContainerBinding -> binding.placeholderView
            else -> null
        }

    val commerceContainer: View
        get() = when (binding) {
            is ActivityCommerceContainerBinding -> binding.commerceContainer
            is CommerceContainerInlineBinding -> binding.commerceContainer
            else -> throw NoWhenBranchMatchedException("Unexpected ViewBinding type for CommerceContainerView commerceContainer")
        }

    val context: Context
        get() = root.context

    val loadingBar: CircularProgressIndicator
        get() = when (binding) {
            is ActivityCommerceContainerBinding -> binding.loadingBar
            is CommerceContainerInlineBinding -> binding.loadingBar
            else -> throw NoWhenBranchMatchedException("Unexpected ViewBinding type for CommerceContainerView loadingBar")
        }

    /**
     * Like placeholderView, this comes only from the activity layout.
     */
    val errorView: ErrorView?
        get() = when (binding) {
            is ActivityCommerceContainerBinding -> binding.errorView
            else -> null
        }
}
