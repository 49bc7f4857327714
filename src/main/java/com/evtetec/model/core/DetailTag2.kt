/*
 * Holds five nullable detail fields (format, quantity, title, type, date format); toString prints
 * them as DetailTag.
 */
package com.evtetec.model.core

data class DetailTag2(val format: String?, val quantity: Int?, val title: String?, val type: String?, val dateFormat: String?) {
    override fun toString(): String =
        "DetailTag(format=$format, quantity=$quantity, title=$title, type=$type, dateFormat=$dateFormat)"
}
