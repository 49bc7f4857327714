/*
 * Declares the magazine screen component: inherited singleton accessors plus injection of a
 * Magazine view.
 */
package com.torsarex.ui.screen.magazine.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.magazine.Magazine;

public interface MagazineScreenComponent
        extends ApplicationSingletons, RootSingletons {

    void inject(Magazine view);
}
