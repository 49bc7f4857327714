package com.torsarex.ui.screen.classicmagazine.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.classicmagazine.ClassicMagazine;

/**
 * Interface for specifying injections into {@link ClassicMagazineScreenComponent} implementor class.
 */
public interface ClassicMagazineScreenComponent extends ApplicationSingletons, RootSingletons {

    /**
     * Injects ClassicMagazine's fields. The parent interfaces expose shared singletons.
     */
    void inject(ClassicMagazine classicMagazine);
}
