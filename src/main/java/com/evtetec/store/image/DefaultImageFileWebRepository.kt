package com.evtetec.store.image

import io.reactivex.Single
import java.io.InputStream

internal class DefaultImageFileWebRepository(private val imageFileApi: ImageDownloadApi) : RemoteImageFileRepository {

    /**
     * This always goes to imageFileApi; ImageFileDataFetcher decides whether the local store is
     * read first.
     */
    override fun fetchStream(url: String): Single<InputStream> {
        return imageFileApi.download(url).map { // Turn down the response body to an Input Stream
            it.byteStream()
        }
    }

}
