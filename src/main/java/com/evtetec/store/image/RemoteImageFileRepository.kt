package com.evtetec.store.image

import io.reactivex.Single
import java.io.InputStream

/**
 * Component for interacting with images from remote sources.
 */
interface RemoteImageFileRepository {

  /**
   * Fetches a remote image file stream.
   *
   * @param [url] The unique identifier of the image file.
   * @return Stream containing the remote image file.
   */
  fun fetchStream(url: String): Single<InputStream>
}
