/*
 * Replaces any error with the DownloadProcessing result, for use when pausing a digital download
 * fails.
 */
package com.evtetec.magazinefeed.viewmodel.factory

import com.evtetec.magazinefeed.viewmodel.model.MagazineFeedResult
import io.reactivex.functions.Function

object ErrorToDigitalDownloadProcessing : Function<Throwable, MagazineFeedResult> {
    override fun apply(t: Throwable) = MagazineFeedResult.DownloadProcessing
}
