package com.evtetec.store.image

import app.glide.model.o_2
import z5.d_2
import java.io.InputStream

/**
 * Standard and ReadOnly sources go through the same data fetcher; the subclasses only fix the type
 * parameter.
 */
sealed class ImageFileModelLoader<T : ImageSource>(
  private val imageFileStore: ImageFileStore,
  private val imageFileRepository: RemoteImageFileRepository
) : o_2<T, InputStream> {

  /**
   * Returns true for every model, whatever its url.
   */
  override fun a(model: T): Boolean = true

  /**
   * The model itself is given to the data fetcher, so the source type travels with the request.
   */
  override fun b(
    model: T,
    width: Int,
    height: Int,
    options: d_2
  ): o_2.a_2<InputStream> =
    o_2.a_2(
      s6.d_2(model),
      ImageFileDataFetcher(
        imageFileStore = imageFileStore,
        imageFileRepository = imageFileRepository,
        imageSource = model
      )
    )

  class StandardModelLoader(imageFileStore: ImageFileStore, imageFileRepository: RemoteImageFileRepository) :
    ImageFileModelLoader<ImageSource.Standard>(imageFileStore, imageFileRepository)

  class ReadOnlyModelLoader(imageFileStore: ImageFileStore, imageFileRepository: RemoteImageFileRepository) :
    ImageFileModelLoader<ImageSource.ReadOnly>(imageFileStore, imageFileRepository)
}
