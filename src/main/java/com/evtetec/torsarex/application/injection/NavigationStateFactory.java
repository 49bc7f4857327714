package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.PhotoGalleryViewerNavigator;

public final class NavigationStateFactory implements gs.d_2<PhotoGalleryViewerNavigator> {
    /**
     * Static only: returns the module's photo gallery viewer navigator, with no inputs.
     */
    public static PhotoGalleryViewerNavigator provideNavigationState(NavigationModule instance) {
        return gs.f_2.e(instance.photoGalleryViewerNavigator());
    }
}
