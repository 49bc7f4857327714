/*
 * The single click event, which carries no data.
 */
package com.evtetec.search.libsearch.search.view

sealed class ClickEvent {
    object Click : ClickEvent()
}
