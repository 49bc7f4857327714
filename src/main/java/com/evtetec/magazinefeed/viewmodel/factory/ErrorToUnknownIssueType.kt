package com.evtetec.magazinefeed.viewmodel.factory

import com.evtetec.magazinefeed.viewmodel.model.IssueType
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.d0.i_2

/**
 * Any issue lookup error becomes the UNKNOWN issue type instead of failing.
 */
object ErrorToUnknownIssueType : i_2<Throwable, SingleSource<out IssueType>> {
    override fun apply(t: Throwable) = Single.just(IssueType.UNKNOWN)
}
