package com.evtetec.fennodex.viewmodel

import com.evtetec.model.core.ProgressValue
import io.reactivex.Maybe
import io.reactivex.MaybeSource

internal object IssueProgressMapper : Function1<ProgressValue, MaybeSource<out ProgressValue.FixedProgress>> {

    /**
     * Only unfinished fixed progress passes, e.g. fraction 0.4; isComplete or fraction 1.0 gives
     * Maybe.empty().
     */
    override fun invoke(p1: ProgressValue): MaybeSource<out ProgressValue.FixedProgress> =
        if (p1 is ProgressValue.FixedProgress && !p1.isComplete && (p1.fraction < 1.0)) Maybe.just(p1) else Maybe.empty()
}
