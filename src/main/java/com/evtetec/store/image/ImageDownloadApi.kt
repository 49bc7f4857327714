package com.evtetec.store.image

import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * Interface used to define the download function.
 */
interface ImageDownloadApi {
  @GET
  fun download(@Url url: String): Single<ResponseBody>
}
