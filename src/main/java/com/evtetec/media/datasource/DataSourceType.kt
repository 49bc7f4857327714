/*
 * A closed set of data source kinds; toString returns each kind's name, such as CFA.
 */
package com.evtetec.media.datasource

sealed class DataSourceType(private val name: String) {
    object Cfa : DataSourceType("CFA")

    companion object{}

    override fun toString(): String {
        return name
    }
}
