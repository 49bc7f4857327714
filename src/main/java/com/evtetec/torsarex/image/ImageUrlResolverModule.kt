package com.evtetec.torsarex.image

import com.evtetec.ui.image.ImageUrlResolver
import dagger.Module
import dagger.Provides

/**
 * Unqualified bindings. The resolver built here gets a processor that returns its input unchanged,
 * so urls are loaded exactly as given.
 */
@Module
class ImageUrlResolverModule {

    /**
     * Creates the [ImageUrlResolver] for image loading & scaling without [ScaledImageUrlResolverModule].
     *
     * This is the default resolver for images that do not need resolution based on display dimensions.
     */
    @Provides
    fun provideImageUrlResolver(urlProcessor: (String) -> (String)): ImageUrlResolver =
        ImageUrlResolver(urlProcessor)

    /**
     * Provides the default processor for transforming image urls before they are used to load.
     */
    @Provides
    fun provideImageLoaderUrlProcessor(): (String) -> (String) =
        { it } // Pass-through default.
}
