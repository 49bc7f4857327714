package com.evtetec.fennodex.viewmodel

import com.evtetec.model.core.ProgressValue
import hs.j
import hs.n

internal object IssueProgressMapper : Function1<ProgressValue, n<out ProgressValue.FixedProgress>> {

    /**
     * Only unfinished fixed progress passes, e.g. fraction 0.4; isComplete or fraction 1.0 gives
     * j.t().
     */
    override fun invoke(p1: ProgressValue): n<out ProgressValue.FixedProgress> =
        if (p1 is ProgressValue.FixedProgress && !p1.isComplete && (p1.fraction < 1.0)) j.D(p1) else j.t()
}
