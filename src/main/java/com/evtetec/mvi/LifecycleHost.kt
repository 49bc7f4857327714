/*
 * Abstracts a lifecycle owner that can show a view in two ways: by inflating a ViewBinding under a
 * theme, or by setting Compose content and returning the resulting View.
 */
package com.evtetec.mvi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

interface LifecycleHost {
    val lifecycle: Lifecycle

    interface ViewBindingHost : LifecycleHost {
        fun inflateViewBinding(
            @StyleRes themeResId: Int,
            viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
        ): ViewBinding
    }

    interface ComposeHost : LifecycleHost {
        fun setComposeContent(composition: @Composable () -> Unit): View
    }
}
