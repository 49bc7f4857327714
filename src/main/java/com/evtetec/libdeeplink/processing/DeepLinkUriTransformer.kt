package com.evtetec.libdeeplink.processing

import android.net.Uri
import com.evtetec.core.CacheableInitializer
import io.reactivex.Completable
import io.reactivex.Maybe

internal abstract class DeepLinkUriTransformer {
    private val initializer = CacheableInitializer(true) {
        Completable.fromAction { onInitialize() }
    }

    /**
     * onProcess is called at once, but its Maybe is subscribed only after initialization
     * completes.
     */
    fun process(uri: Uri): Maybe<Uri> = initializer.initialize().andThen(
            onProcess(uri))

    protected open fun onInitialize() = Unit

    protected abstract fun onProcess(uri: Uri): Maybe<Uri>
}
