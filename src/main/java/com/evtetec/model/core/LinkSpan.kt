/*
 * Holds a start offset, a length and a url; toString prints it as Link.
 */
package com.evtetec.model.core

data class LinkSpan(val start: Int, val length: Int, val url: String) {
    override fun toString(): String = "Link(start=$start, length=$length, url=$url)"
}
