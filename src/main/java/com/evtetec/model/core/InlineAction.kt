/*
 * Holds an action with optional title and icon; toString prints it as Inline.
 */
package com.evtetec.model.core

data class InlineAction(val action: String, val title: String?, val icon: String?) {
    override fun toString(): String = "Inline(action=$action, title=$title, icon=$icon)"
}
