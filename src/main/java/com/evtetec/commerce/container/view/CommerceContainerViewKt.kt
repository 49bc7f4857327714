/*
 * Inflates the commerce container layout and wraps the result so callers see a single binding
 * type. create passes straight through to inflateBinding, which chooses the activity or inline
 * layout depending on where the view is hosted. findActivity walks ContextWrapper chains to locate
 * the host Activity. SAVED_STATE_KEY is built from the qualified name of CommerceContainerView.
 */
package com.evtetec.commerce.container.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtetec.commerce.container.CommerceContainerActivity
import databinding.ActivityCommerceContainerBinding
import databinding.CommerceContainerInlineBinding

fun create(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): CommerceContainerBinding = inflateBinding(inflater, parent, attachToRoot)

private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): CommerceContainerBinding {
    // The full layout is used without a parent or inside CommerceContainerActivity, the inline one elsewhere
    val isActivity = parent?.let {
        (findActivity(it.context) ?: findActivity(inflater.context)) is CommerceContainerActivity
    } ?: true
    val binding =  if (isActivity) {
        ActivityCommerceContainerBinding.inflate(inflater, parent, attachToRoot)
    } else {
        CommerceContainerInlineBinding.inflate(inflater, parent, attachToRoot)
    }
    return CommerceContainerBinding(binding)
}

/**
 * Unwraps one ContextWrapper layer per call. The recursion stops at the first Activity, or returns
 * null at a context that is not a wrapper, including a null baseContext.
 */
private fun findActivity(context: Context?): Activity? {
    when (context) {
        is Activity -> return context
        is ContextWrapper -> return findActivity(context.baseContext)
        else -> return null
    }
}

val SAVED_STATE_KEY = CommerceContainerView::class.qualifiedName + ".savedState"
