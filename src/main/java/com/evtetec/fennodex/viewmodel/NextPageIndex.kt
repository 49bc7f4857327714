/*
 * Steps a page or panel index forward by one, with no bounds check.
 */
package com.evtetec.fennodex.viewmodel

internal object NextPageIndex : (Int) -> Int {
    override fun invoke(lhs: Int): Int = lhs + 1
}
