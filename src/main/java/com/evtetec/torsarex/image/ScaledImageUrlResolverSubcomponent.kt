package com.evtetec.torsarex.image

import com.evtetec.ui.image.ImageUrlResolver
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent(
    modules = [
        ScaledImageUrlResolverModule::class
    ]
)
/**
 * Both resolvers come from one module. The qualified default sets w to the largest display side,
 * and the named grid resolver sets it to a fifth of that.
 */
interface ScaledImageUrlResolverSubcomponent {

    /**
     * Exposes the image url resolver for image loading & scaling based on display dimensions.
     */
    @get:DefaultImageResolver
    val imageUrlResolver: ImageUrlResolver

    /**
     * Exposes the image url resolver for image loading & scaling based on
     * 20 percent of the display dimension.
     */
    @get:Named("gridGalleryResolver")
    val imageGridUrlResolver: ImageUrlResolver

    @Subcomponent.Builder
    interface ScaledImageUrlResolverSubcomponentBuilder {

        fun build(): ScaledImageUrlResolverSubcomponent
    }
}
