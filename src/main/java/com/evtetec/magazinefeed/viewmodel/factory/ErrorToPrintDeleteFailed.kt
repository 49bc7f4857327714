/*
 * Turns any error into DownloadDeleteFailed when a print delete fails, giving the same result as
 * the digital case.
 */
package com.evtetec.magazinefeed.viewmodel.factory

import com.evtetec.magazinefeed.viewmodel.model.MagazineFeedResult
import io.reactivex.functions.Function

object ErrorToPrintDeleteFailed : Function<Throwable, MagazineFeedResult> {
    override fun apply(t: Throwable) = MagazineFeedResult.DownloadDeleteFailed
}
