/*
 * Builds the card layout for R.layout.component_web_view, whose create lambda makes a new
 * WebViewComponentBinder sharing the given fragment manager and OneID repository.
 */
package com.evtetec.commerce.webview

import androidx.fragment.app.FragmentManager
import app.card2.ComponentLayout
import com.evtetec.identity.oneid.OneIdRepository

internal fun createWebViewComponent(
    fragmentManager: FragmentManager,
    oneIdRepository: OneIdRepository,
) = ComponentLayout(
    R.layout.component_web_view,
    create = { WebViewComponentBinder(fragmentManager, oneIdRepository = oneIdRepository) },
)
