package com.evtetec.libdeeplink.processing

import android.net.Uri
import com.evtetec.core.CacheableInitializer
import io.reactivex.Completable
import io.reactivex.Maybe

abstract class DeepLinkUriTransformer {
    private val initializer = CacheableInitializer(true) {
        Completable.fromAction { onInitialize() }
    }

    /**
     * transformInternal is called at once, but its Maybe is subscribed only after initialization
     * completes.
     */
    fun process(uri: Uri): Maybe<Uri> = initializer.getInitializer().andThen(
            transformInternal(uri))

    protected open fun onInitialize() = Unit

    protected abstract fun transformInternal(uri: Uri): Maybe<Uri>
}
