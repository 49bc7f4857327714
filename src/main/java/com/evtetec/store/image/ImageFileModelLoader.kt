/*
 * Plugs ImageSource models into Glide. Each loader accepts every model of its type and builds
 * LoadData whose fetcher is an ImageFileDataFetcher holding the shared store, the remote
 * repository and the model. The subclasses fix the type to Standard or ReadOnly.
 */
package com.evtetec.store.image

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.Options
import java.io.InputStream

sealed class ImageFileModelLoader<T : ImageSource>(
  private val imageFileStore: ImageFileStore,
  private val imageFileRepository: RemoteImageFileRepository
) : ModelLoader<T, InputStream> {

  override fun handles(model: T): Boolean = true

  override fun buildLoadData(
    model: T,
    width: Int,
    height: Int,
    options: Options
  ): ModelLoader.LoadData<InputStream> =
    ModelLoader.LoadData(
      com.bumptech.glide.signature.ObjectKey(model),
      ImageFileDataFetcher(
        imageFileStore = imageFileStore,
        imageFileRepository = imageFileRepository,
        contentLoadingStrategy = model
      )
    )

  class StandardModelLoader(imageFileStore: ImageFileStore, imageFileRepository: RemoteImageFileRepository) :
    ImageFileModelLoader<ImageSource.Standard>(imageFileStore, imageFileRepository)

  class ReadOnlyModelLoader(imageFileStore: ImageFileStore, imageFileRepository: RemoteImageFileRepository) :
    ImageFileModelLoader<ImageSource.ReadOnly>(imageFileStore, imageFileRepository)
}
