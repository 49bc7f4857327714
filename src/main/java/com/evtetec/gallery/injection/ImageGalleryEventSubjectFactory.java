/*
 * Supplies the RxJava PublishSubject of CardEvent that ImageGalleryMviModule.createEventSubject
 * returns, asking the module again on every get().
 */
package com.evtetec.gallery.injection;

import pinwheel.CardEvent;

import io.reactivex.subjects.PublishSubject;

public final class ImageGalleryEventSubjectFactory implements dagger.internal.Factory<PublishSubject<CardEvent>> {
    private final ImageGalleryMviModule module;

    public ImageGalleryEventSubjectFactory(ImageGalleryMviModule module) {
        this.module = module;
    }

    public static ImageGalleryEventSubjectFactory create(ImageGalleryMviModule module) {
        return new ImageGalleryEventSubjectFactory(module);
    }

    /**
     * A PublishSubject delivers to each subscriber only the items emitted after it subscribes. A
     * null subject from the module throws a NullPointerException here.
     */
    public static PublishSubject<CardEvent> proxyProvideEventSubject(ImageGalleryMviModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createEventSubject());
    }

    @Override
    public PublishSubject<CardEvent> get() {
        return proxyProvideEventSubject(module);
    }
}
