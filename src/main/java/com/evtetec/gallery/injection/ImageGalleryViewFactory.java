package com.evtetec.gallery.injection;

import com.evtetec.gallery.view.GalleryIntent;

/**
 * Produces the GalleryIntent that the module's createGalleryView returns for a title, a subtitle
 * and a starting position.
 */
public final class ImageGalleryViewFactory implements gs.d_2<GalleryIntent> {
    private final ImageGalleryMviModule module;

    private final ws.b_2<String> titleProvider;

    private final ws.b_2<String> subtitleProvider;

    private final ws.b_2<Integer> positionProvider;

    public ImageGalleryViewFactory(ImageGalleryMviModule module, ws.b_2<String> titleProvider,
            ws.b_2<String> subtitleProvider, ws.b_2<Integer> positionProvider) {
        this.module = module;
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
        this.positionProvider = positionProvider;
    }

    public static ImageGalleryViewFactory create(ImageGalleryMviModule module, ws.b_2<String> titleProvider,
            ws.b_2<String> subtitleProvider, ws.b_2<Integer> positionProvider) {
        return new ImageGalleryViewFactory(module, titleProvider, subtitleProvider, positionProvider);
    }

    public static GalleryIntent proxyProvideView(ImageGalleryMviModule instance, String title, String subtitle,
            int initialPosition) {
        return gs.f_2.e(instance.createGalleryView(title, subtitle, initialPosition));
    }

    @Override
    public GalleryIntent get() {
        // positionProvider yields an Integer that is unboxed to int here. A null value throws
        // NullPointerException before the module is called. The title and subtitle are fetched
        // before the position.
        return proxyProvideView(module, titleProvider.get(), subtitleProvider.get(), positionProvider.get());
    }
}
