/*
 * Gives static-only access to NavigationModule's photoGalleryViewerNavigator, returning a
 * PhotoGalleryViewerNavigator and throwing if it is null.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.PhotoGalleryViewerNavigator;

public abstract class NavigationStateFactory implements dagger.internal.Factory<PhotoGalleryViewerNavigator> {
    public static PhotoGalleryViewerNavigator provideNavigationState(NavigationModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.photoGalleryViewerNavigator());
    }
}
