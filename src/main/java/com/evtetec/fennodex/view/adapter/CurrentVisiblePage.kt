/*
 * Wraps the page number that the vertical page adapter reports as visible.
 */
package com.evtetec.fennodex.view.adapter

data class CurrentVisiblePage(val position: Int)
