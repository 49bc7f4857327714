/*
 * Turns any error into the DownloadDeleteFailed result, so that a failed digital delete ends with
 * a result instead of an error.
 */
package com.evtetec.magazinefeed.viewmodel.factory

import com.evtetec.magazinefeed.viewmodel.model.MagazineFeedResult
import io.reactivex.functions.Function

object ErrorToDeleteFailed : Function<Throwable, MagazineFeedResult> {
    override fun apply(t: Throwable) = MagazineFeedResult.DownloadDeleteFailed
}
