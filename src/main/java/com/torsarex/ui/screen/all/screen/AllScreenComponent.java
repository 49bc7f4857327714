package com.torsarex.ui.screen.all.screen;

import com.torsarex.app.TorsaRexApp;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.activity.RootActivityComponent;
import com.torsarex.ui.screen.all.All;

import dagger.Component;

/**
 * Takes the presenter's dependencies from RootActivityComponent, while Module supplies
 * AllPresenter itself.
 */
@Component(dependencies = RootActivityComponent.class, modules = AllScreen.Module.class)
public interface AllScreenComponent extends TorsaRexApp.Singletons, RootActivity.Singletons {
    void inject(All view);
}
