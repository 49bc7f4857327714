package com.evtetec.fennodex.viewmodel

import com.evtetec.model.core.ProgressValue
import io.reactivex.Maybe
import io.reactivex.MaybeSource

internal object IssueProgressMapper : Function1<ProgressValue, MaybeSource<out ProgressValue.Fixed>> {

    /**
     * Only unfinished fixed progress passes, e.g. progress 0.4; completed or progress 1.0 gives
     * Maybe.empty().
     */
    override fun invoke(p1: ProgressValue): MaybeSource<out ProgressValue.Fixed> =
        if (p1 is ProgressValue.Fixed && !p1.completed && (p1.progress < 1.0)) Maybe.just(p1) else Maybe.empty()
}
