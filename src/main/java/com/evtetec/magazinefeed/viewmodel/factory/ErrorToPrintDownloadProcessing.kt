/*
 * Replaces any error with DownloadProcessing when pausing a print download fails, just as the
 * digital case does.
 */
package com.evtetec.magazinefeed.viewmodel.factory

import com.evtetec.magazinefeed.viewmodel.model.MagazineFeedResult
import io.reactivex.functions.Function

object ErrorToPrintDownloadProcessing : Function<Throwable, MagazineFeedResult> {
    override fun apply(t: Throwable) = MagazineFeedResult.DownloadProcessing
}
