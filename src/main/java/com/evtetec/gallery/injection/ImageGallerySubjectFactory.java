/*
 * Supplies the RxJava PublishSubject of GalleryIntent that
 * ImageGalleryMviModule.createViewEventSubject returns, going back to the module on each get().
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.view.GalleryIntent;

import io.reactivex.subjects.PublishSubject;

public final class ImageGallerySubjectFactory implements dagger.internal.Factory<PublishSubject<GalleryIntent>> {
    private final ImageGalleryMviModule module;

    public ImageGallerySubjectFactory(ImageGalleryMviModule module) {
        this.module = module;
    }

    public static ImageGallerySubjectFactory create(ImageGalleryMviModule module) {
        return new ImageGallerySubjectFactory(module);
    }

    /**
     * Only the module's result is checked. A null subject raises a NullPointerException, and any
     * other subject is returned unchanged.
     */
    public static PublishSubject<GalleryIntent> proxyProvideViewSubject(ImageGalleryMviModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createViewEventSubject());
    }

    @Override
    public PublishSubject<GalleryIntent> get() {
        return proxyProvideViewSubject(module);
    }
}
