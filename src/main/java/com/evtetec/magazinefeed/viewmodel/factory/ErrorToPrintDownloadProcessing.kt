package com.evtetec.magazinefeed.viewmodel.factory

import com.evtetec.magazinefeed.viewmodel.model.MagazineFeedResult
import io.reactivex.d0.i_2

/**
 * Any error while pausing a print download becomes DownloadProcessing instead of failing.
 */
object ErrorToPrintDownloadProcessing : i_2<Throwable, MagazineFeedResult> {
    override fun apply(t: Throwable) = MagazineFeedResult.DownloadProcessing
}
