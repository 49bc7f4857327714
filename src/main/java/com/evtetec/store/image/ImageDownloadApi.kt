package com.evtetec.store.image

import aw.f_2
import aw.y_2
import hs.w_2
import okhttp3.b0_2

/**
 * Interface used to define the download function.
 */
internal interface ImageDownloadApi {
  @f_2
  fun download(@y_2 url: String): w_2<b0_2>
}
