/*
 * Rebuilds the saved counter from its stored Int value.
 */
package com.evtetec.prinotia.view.compose

import java.util.concurrent.atomic.AtomicInteger

private object ScrollProgressRestoreFunction : (Int) -> AtomicInteger {
    override fun invoke(p1: Int): AtomicInteger = AtomicInteger(p1)
}
