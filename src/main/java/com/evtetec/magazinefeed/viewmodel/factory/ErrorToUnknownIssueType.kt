/*
 * Swaps any error for a Single of IssueType.UNKNOWN, so that a failed issue lookup in
 * onErrorResumeNext still yields a type.
 */
package com.evtetec.magazinefeed.viewmodel.factory

import com.evtetec.magazinefeed.viewmodel.model.IssueType
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

object ErrorToUnknownIssueType : Function<Throwable, SingleSource<out IssueType>> {
    override fun apply(t: Throwable) = Single.just(IssueType.UNKNOWN)
}
