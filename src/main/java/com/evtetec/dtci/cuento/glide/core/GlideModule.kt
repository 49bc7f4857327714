/*
 * Sets up Glide's loaders from injected image dependencies. GlideUrl requests go to an OkHttp
 * loader built on the injected image client. Loaders for both ImageSource kinds, backed by the
 * injected file store and web repository, are prepended so Glide tries them before other loaders
 * for those types.
 */
package com.evtetec.dtci.cuento.glide.core

import android.content.Context
import com.bumptech.glide.Registry
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.evtetec.store.image.ContentImageUrlModelLoaderFactory
import com.evtetec.store.image.ImageSource
import dagger.android.HasAndroidInjector
import com.bumptech.glide.load.model.GlideUrl
import app.image.ImageDependencies
import java.io.InputStream
import com.bumptech.glide.module.AppGlideModule

class GlideModule : AppGlideModule() {
    @javax.inject.Inject
    lateinit var serviceSubcomponent: ImageDependencies

    /**
     * Injection must happen before serviceSubcomponent is read below; the cast throws if the
     * application context is not a HasAndroidInjector.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        (context.applicationContext as HasAndroidInjector).androidInjector().inject(this)

        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(serviceSubcomponent.imageClient),
        )

        registry.prepend(
            ImageSource.ReadOnly::class.java,
            InputStream::class.java,
            ContentImageUrlModelLoaderFactory.ReadOnly(
                serviceSubcomponent.imageFileStore,
                serviceSubcomponent.imageFileWebRepository,
            ),
        )

        registry.prepend(
            ImageSource.Standard::class.java,
            InputStream::class.java,
            ContentImageUrlModelLoaderFactory.Standard(
                serviceSubcomponent.imageFileStore,
                serviceSubcomponent.imageFileWebRepository,
            ),
        )
    }

    /**
     * Leaves Glide's default builder options unchanged.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // no-op
    }
}
