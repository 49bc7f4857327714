/*
 * Chooses panel 0 when entering a page forward, or null without panels.
 */
package com.evtetec.fennodex.viewmodel

import app.issue.Panel

internal object FirstPanelIndex : (List<Panel>?) -> Int? {
    override fun invoke(p1: List<Panel>?): Int? = if (p1.isNullOrEmpty()) null else 0
}
