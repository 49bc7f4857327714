/*
 * Holds an optional logo url; toString prints it as Logo.
 */
package com.evtetec.model.core

data class Logo2(val url: String?) {
    override fun toString(): String = "Logo(url=$url)"
}
