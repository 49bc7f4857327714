/*
 * Chooses the final panel index when entering a page backward; null without panels.
 */
package com.evtetec.fennodex.viewmodel

import app.issue.Panel

internal object LastPanelIndex : (List<Panel>?) -> Int? {
    override fun invoke(p1: List<Panel>?): Int? = if (p1.isNullOrEmpty()) null else p1.size - 1
}
