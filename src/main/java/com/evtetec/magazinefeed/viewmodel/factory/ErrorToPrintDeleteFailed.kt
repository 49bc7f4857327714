package com.evtetec.magazinefeed.viewmodel.factory

import com.evtetec.magazinefeed.viewmodel.model.MagazineFeedResult
import io.reactivex.d0.i_2

/**
 * Print delete errors map to the same DownloadDeleteFailed as digital ones.
 */
object ErrorToPrintDeleteFailed : i_2<Throwable, MagazineFeedResult> {
    override fun apply(t: Throwable) = MagazineFeedResult.DownloadDeleteFailed
}
