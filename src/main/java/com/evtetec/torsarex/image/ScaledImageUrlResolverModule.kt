package com.evtetec.torsarex.image

import android.app.Application
import android.hardware.display.DisplayManager
import android.net.Uri
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import com.evtetec.extensions.replaceOrAddQueryParams
import com.evtetec.ui.image.ImageUrlResolver
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ScaledImageUrlResolverModule {

    /**
     * Creates the [ImageUrlResolver] for image loading & scaling based on display.
     */
    @Provides
    @DefaultImageResolver
    fun provideImageUrlResolver(@DefaultImageResolver urlProcessor: (String) -> (String)): ImageUrlResolver =
        ImageUrlResolver(urlProcessor)

    /**
     * The first argument is the width value and the second is the url. An existing "w" query
     * parameter is replaced; otherwise one is added.
     */
    @Provides
    @DefaultImageResolver
    fun provideImageLoaderUrlProcessor(): (String, String) -> (String) =
        { max, uri ->
            Uri.parse(uri).let { it.replaceOrAddQueryParams(mapOf("w" to max)) }
                .toString()
        }

    @Provides
    @DefaultImageResolver
    fun provideImageLoaderUrlProcessorMax(@MaxDimension dimension: Int, @DefaultImageResolver urlProcessor: (String, String) -> (String)): (String) -> (String) =
        { urlProcessor.invoke(dimension.toString(), it) }

    /**
     * Integer division takes a fifth of the maximum. 2400 gives w=480, and the floor of 500 gives
     * w=100.
     */
    @Provides
    @PercentageMaxImageUrlResolver
    fun provideImageLoaderUrlProcessorPercentage20(@MaxDimension dimension: Int, @DefaultImageResolver urlProcessor: (String, String) -> (String)): (String) -> (String) =
        { urlProcessor.invoke((dimension/5).toString(), it) }

    /**
     * Creates the [ImageUrlResolver] for image loading & scaling based on 20 percent of the maximum display dimension.
     */
    @Provides
    @Named("gridGalleryResolver")
    fun provideAlternateImageUrlResolver(@PercentageMaxImageUrlResolver urlProcessor: (String) -> (String)): ImageUrlResolver =
        ImageUrlResolver(urlProcessor)

    /**
     * Provides the largest display dimension in pixels, at least 500.
     */
    @Provides
    @MaxDimension
    fun getMaxDisplayDimension(application: Application): Int {
        // This is how we get a Display instance directly, when not in an Activity
        val displayMetrics = DisplayMetrics()
        val displayManager =
            ContextCompat.getSystemService(application, DisplayManager::class.java)
        // Without a DisplayManager the loop runs zero times, so the floor of 500 is returned.
        val displays = displayManager?.displays?.asSequence() ?: emptySequence()
        var max = 500
        for (display in displays) {
            display.getMetrics(displayMetrics)
            with(displayMetrics) {
                // This takes the longer side of each display, so orientation doesn't change the
                // result. One metrics object is reused for every display.
                max = widthPixels.coerceAtLeast(heightPixels).coerceAtLeast(max)
            }
        }
        return max
    }
}
