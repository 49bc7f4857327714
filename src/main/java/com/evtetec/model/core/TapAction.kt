/*
 * Holds an optional action and title; toString prints them as Tap.
 */
package com.evtetec.model.core

data class TapAction(val action: String?, val title: String?) {
    override fun toString(): String = "Tap(action=$action, title=$title)"
}
