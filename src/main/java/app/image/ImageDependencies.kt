package app.image

import com.evtetec.store.image.ImageFileStore
import com.evtetec.store.image.RemoteImageFileRepository
import okhttp3.OkHttpClient

/**
 * What GlideModule needs to load images: the HTTP client, the file store and the remote repository.
 */
class ImageDependencies(
    val imageClient: OkHttpClient,
    val imageFileStore: ImageFileStore,
    val imageFileWebRepository: RemoteImageFileRepository
)
