/*
 * Single-method callback interface for a content refresh event.
 */
package com.torsarex.ui.view.nav

interface ContentRefreshListener {
    fun onContentRefresh()
}
