package com.evtetec.torsarex.image

import com.evtetec.ui.image.ImageUrlResolver
import dagger.Subcomponent

@Subcomponent(
    modules = [
        ImageUrlResolverModule::class
    ]
)
/**
 * This uses the unqualified binding, so urls reach the loader without any width parameter.
 */
interface ImageUrlResolverSubcomponent {

    /**
     * Exposes the image url resolver for image loading & scaling.
     */
    val imageUrlResolver: ImageUrlResolver

    @Subcomponent.Builder
    interface ImageUrlResolverSubcomponentBuilder {

        fun build(): ImageUrlResolverSubcomponent
    }
}
