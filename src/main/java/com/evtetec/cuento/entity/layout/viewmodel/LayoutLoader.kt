/*
 * Contract that turns a layout identifier into a Single emitting its Layout.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.model.entity.layout.Layout
import io.reactivex.Single
import ui.layout.LayoutIdentifier

interface LayoutLoader {
    fun loadLayout(identifier: LayoutIdentifier): Single<Layout>
}
