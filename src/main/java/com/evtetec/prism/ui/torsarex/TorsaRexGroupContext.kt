/*
 * Holds a group title; the builder turns an unset title into an empty string.
 */
package com.evtetec.prism.ui.torsarex

data class TorsaRexGroupContext(val groupTitle: String) {

    class Builder {
        var groupTitle: String? = null
        fun build() = TorsaRexGroupContext(groupTitle.orEmpty())
    }
}
