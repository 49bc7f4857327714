/*
 * Glide model-loader factories for the two ImageSource kinds. Each subclass passes a lambda that
 * builds the matching ImageFileModelLoader from the same store and remote repository.
 */
package com.evtetec.store.image

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

internal sealed class ContentImageUrlModelLoaderFactory<T : ImageSource> private constructor(private val factoryProvider: () -> ModelLoader<T, InputStream>) : ModelLoaderFactory<T, InputStream> {
    override fun teardown() {}

    /**
     * Ignores multiFactory and calls the provider each time, so every build returns a newly
     * constructed loader.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<T, InputStream> = factoryProvider()

    class ReadOnly(imageFileStore: ImageFileStore, imageFileRepository: RemoteImageFileRepository) : ContentImageUrlModelLoaderFactory<ImageSource.ReadOnly>({
        ImageFileModelLoader.ReadOnlyModelLoader(imageFileStore, imageFileRepository)
    })

    class Standard(imageFileStore: ImageFileStore, imageFileRepository: RemoteImageFileRepository) : ContentImageUrlModelLoaderFactory<ImageSource.Standard>({
        ImageFileModelLoader.StandardModelLoader(imageFileStore, imageFileRepository)
    })
}
