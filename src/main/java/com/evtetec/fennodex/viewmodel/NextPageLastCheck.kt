/*
 * True when the given panel index is the last in the list.
 */
package com.evtetec.fennodex.viewmodel

import app.issue.Panel

internal object NextPageLastCheck : (Int, List<Panel>) -> Boolean {
    override fun invoke(lhs: Int, rhs: List<Panel>): Boolean = (rhs.size - 1) == lhs
}
