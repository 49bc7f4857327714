/*
 * Combines application and root singletons and injects dependencies into a FullPhoto view for the
 * full-photo screen.
 */
package com.torsarex.ui.screen.fullphoto.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.fullphoto.FullPhoto;

public interface FullPhotoScreenComponent
        extends ApplicationSingletons, RootSingletons {
    void inject(FullPhoto fullPhoto);

}
