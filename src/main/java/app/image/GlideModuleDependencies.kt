/*
 * Groups an OkHttp client, an image file store and a remote image repository into one value.
 */
package app.image

import com.evtetec.store.image.ImageFileStore
import com.evtetec.store.image.RemoteImageFileRepository
import okhttp3.OkHttpClient

data class GlideModuleDependencies(
    val imageOkHttpClient: OkHttpClient,
    val imageFileStore: ImageFileStore,
    val imageFileWebRepository: RemoteImageFileRepository
)
