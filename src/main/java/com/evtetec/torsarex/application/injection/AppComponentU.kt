/*
 * Exposes one ComponentCatalog, aliased from ComponentCatalog2; its Builder takes no inputs before
 * build.
 */
package com.evtetec.torsarex.application.injection

import com.evtetec.prism.card.ComponentCatalog2 as ComponentCatalog

interface AppComponentU {

    fun componentCatalog(): ComponentCatalog

    interface Builder {
        fun build(): AppComponentU
    }
}
