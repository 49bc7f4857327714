/*
 * True when the given panel index is 0; the list is ignored.
 */
package com.evtetec.fennodex.viewmodel

import app.issue.Panel

internal object PreviousPageFirstCheck : (Int, List<Panel>) -> Boolean {
    override fun invoke(lhs: Int, rhs: List<Panel>): Boolean = lhs == 0
}
