package com.evtetec.mvi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Inflates a view binding: the inflater, the parent it takes its layout params from, and whether
 * to attach to that parent.
 */
typealias ViewBindingFactory = (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
