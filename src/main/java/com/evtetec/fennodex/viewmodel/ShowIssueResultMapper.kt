package com.evtetec.fennodex.viewmodel

import hs.p
import hs.s

internal object ShowIssueResultMapper : Function1<p<FennoDexIntent>, s<out FennoDexIntent>> {
    /**
     * Returns the input unchanged; only the declared return type differs.
     */
    override fun invoke(p1: p<FennoDexIntent>) = p1
}
