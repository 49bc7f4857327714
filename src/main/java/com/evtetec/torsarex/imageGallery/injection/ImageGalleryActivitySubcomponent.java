package com.evtetec.torsarex.imageGallery.injection;

import com.evtetec.gallery.ImageGalleryActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for ImageGalleryActivity. Builder makes one for each activity instance it is given.
 */
public interface ImageGalleryActivitySubcomponent extends AndroidInjector<ImageGalleryActivity> {

    interface Builder extends AndroidInjector.Factory<ImageGalleryActivity> { }
}
