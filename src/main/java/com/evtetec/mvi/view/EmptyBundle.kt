package com.evtetec.mvi.view

import androidx.core.os.bundleOf

// Holds an empty Bundle to be used for saved state cases
private val EMPTY_BUNDLE = bundleOf()

/**
 * Returns one shared instance; writing to it affects every caller.
 */
fun getEmptyBundle() = EMPTY_BUNDLE
