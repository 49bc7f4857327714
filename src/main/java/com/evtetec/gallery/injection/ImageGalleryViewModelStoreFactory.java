/*
 * Supplies a ViewEffectReducer made by ImageGalleryViewModelModule.createSideEffectFactory,
 * calling the module again on every get() and keeping no result.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.viewmodel.ViewEffectReducer;

public final class ImageGalleryViewModelStoreFactory implements dagger.internal.Factory<ViewEffectReducer> {
    private final ImageGalleryViewModelModule module;

    public ImageGalleryViewModelStoreFactory(ImageGalleryViewModelModule module) {
        this.module = module;
    }

    public static ImageGalleryViewModelStoreFactory create(ImageGalleryViewModelModule module) {
        return new ImageGalleryViewModelStoreFactory(module);
    }

    /**
     * Takes no other inputs. checkNotNullFromProvides turns a null from createSideEffectFactory
     * into a NullPointerException.
     */
    public static ViewEffectReducer proxyProvideViewModelStore(ImageGalleryViewModelModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createSideEffectFactory());
    }

    @Override
    public ViewEffectReducer get() {
        return proxyProvideViewModelStore(module);
    }
}
