package com.evtetec.store.image

import app.glide.model.o_2
import app.glide.model.p_2
import app.glide.model.s_2
import java.io.InputStream

/**
 * Each subclass fixes which ImageFileModelLoader its lambda builds.
 */
internal sealed class ContentImageUrlModelLoaderFactory<T : ImageSource> private constructor(private val factoryProvider: () -> o_2<T, InputStream>) : p_2<T, InputStream> {
    override fun d() {}

    /**
     * The lambda runs on every call, so each call returns a new loader; multiFactory is ignored.
     */
    override fun e(multiFactory: s_2): o_2<T, InputStream> = factoryProvider()

    class ReadOnly(imageFileStore: ImageFileStore, imageFileRepository: RemoteImageFileRepository) : ContentImageUrlModelLoaderFactory<ImageSource.ReadOnlySource>({
        ImageFileModelLoader.ReadOnlyModelLoader(imageFileStore, imageFileRepository)
    })

    class Standard(imageFileStore: ImageFileStore, imageFileRepository: RemoteImageFileRepository) : ContentImageUrlModelLoaderFactory<ImageSource.StandardSource>({
        ImageFileModelLoader.StandardModelLoader(imageFileStore, imageFileRepository)
    })
}
