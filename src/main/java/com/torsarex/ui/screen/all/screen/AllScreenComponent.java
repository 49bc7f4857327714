package com.torsarex.ui.screen.all.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.screen.all.All;

import dagger.Component;

/**
 * Takes the presenter's dependencies from RootComponent, while Module supplies
 * AllPresenter itself.
 */
@Component(dependencies = RootComponent.class, modules = AllScreen.Module.class)
public interface AllScreenComponent extends ApplicationSingletons, RootSingletons {
    void inject(All view);
}
