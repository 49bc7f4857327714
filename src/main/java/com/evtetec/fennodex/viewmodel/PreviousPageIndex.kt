/*
 * Steps a page or panel index back by one, so it can return -1.
 */
package com.evtetec.fennodex.viewmodel

internal object PreviousPageIndex : (Int) -> Int {
    override fun invoke(lhs: Int): Int = lhs - 1
}
