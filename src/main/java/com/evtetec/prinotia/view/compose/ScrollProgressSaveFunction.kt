/*
 * Saves the counter by storing its current Int value; the saver scope is unused.
 */
package com.evtetec.prinotia.view.compose

import androidx.compose.runtime.saveable.SaverScope
import java.util.concurrent.atomic.AtomicInteger

private object ScrollProgressSaveFunction : (SaverScope, AtomicInteger) -> Int {
    override fun invoke(p1: SaverScope, it: AtomicInteger): Int = it.get()
}
