package com.evtetec.magazinefeed.viewmodel.factory

import com.evtetec.magazinefeed.viewmodel.model.MagazineFeedResult
import io.reactivex.d0.i_2

/**
 * Any delete error, whatever its type, becomes DownloadDeleteFailed.
 */
object ErrorToDeleteFailed : i_2<Throwable, MagazineFeedResult> {
    override fun apply(t: Throwable) = MagazineFeedResult.DownloadDeleteFailed
}
