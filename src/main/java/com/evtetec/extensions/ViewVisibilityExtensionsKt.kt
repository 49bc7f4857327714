package com.evtetec.extensions

import android.view.View

/**
 * Makes this view visible.
 */
fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * Makes this view visible if [visible] is `true`, gone if `false`.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * True while this view is visible.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * Makes this view visible.
 */
fun View.show2() {
    visibility = View.VISIBLE
}

/**
 * Makes this view visible if [show] is `true`, gone if `false`; [block] runs once it is visible.
 */
fun View.showIf(show: Boolean, block: () -> Unit = {}) {
    showOrGone(show, block)
}

/**
 * Makes this view gone.
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * Makes this view invisible.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}
