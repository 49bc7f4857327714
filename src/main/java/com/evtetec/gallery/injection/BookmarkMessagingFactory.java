/*
 * Supplies a BookmarkMessaging by asking the held ImageGalleryDependencies for it on every get().
 * The class keeps only that component reference and never stores a result.
 */
package com.evtetec.gallery.injection;

import imagegallery.BookmarkMessaging;

public final class BookmarkMessagingFactory implements dagger.internal.Factory<BookmarkMessaging> {
    private final ImageGalleryDependencies component;

    public BookmarkMessagingFactory(ImageGalleryDependencies component) {
        this.component = component;
    }

    public static BookmarkMessagingFactory create(ImageGalleryDependencies component) {
        return new BookmarkMessagingFactory(component);
    }

    /**
     * Lets a caller that already holds the component get the value without a factory object.
     * checkNotNullFromProvides throws a NullPointerException when getBookmarkMessaging returns
     * null.
     */
    public static BookmarkMessaging proxyProvideBookmarkMessaging(ImageGalleryDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBookmarkMessaging());
    }

    @Override
    public BookmarkMessaging get() {
        return proxyProvideBookmarkMessaging(component);
    }
}
