package com.evtetec.dtci.cuento.glide.core

import android.content.Context
import com.bumptech.glide.Registry
import com.bumptech.glide.b_2
import com.bumptech.glide.c_2
import com.evtetec.store.image.ContentImageUrlModelLoaderFactory
import com.evtetec.store.image.ImageSource
import dagger.android.HasAndroidInjector
import app.glide.model.h_2
import app.image.ImageDependencies
import java.io.InputStream
import o6.a_2

class GlideModule : a_2() {
    @ws.a_2
    lateinit var serviceSubcomponent: ImageDependencies

    /**
     * The application context must implement HasAndroidInjector or this cast throws. Injection
     * must run before serviceSubcomponent is read, because reading an unset lateinit throws.
     */
    override fun a(context: Context, glide: b_2, registry: Registry) {
        (context.applicationContext as HasAndroidInjector).androidInjector().inject(this)

        registry.s(
            h_2::class.java,
            InputStream::class.java,
            com.bumptech.glide.integration.okhttp3.a_2.a_3(serviceSubcomponent.imageClient),
        )

        // Both image source kinds share one file store and web repository and differ only in the
        // factory variant.
        registry.o(
            ImageSource.ReadOnlySource::class.java,
            InputStream::class.java,
            ContentImageUrlModelLoaderFactory.ReadOnly(
                serviceSubcomponent.imageFileStore,
                serviceSubcomponent.imageFileWebRepository,
            ),
        )

        registry.o(
            ImageSource.StandardSource::class.java,
            InputStream::class.java,
            ContentImageUrlModelLoaderFactory.Standard(
                serviceSubcomponent.imageFileStore,
                serviceSubcomponent.imageFileWebRepository,
            ),
        )
    }

    override fun b(context: Context, builder: c_2) {
        // no-op
    }
}
