/*
 * Dagger component that injects SplashActivity's fields, taking its bindings from
 * ApplicationComponent as a dependency.
 */
package com.torsarex.ui.activity;

import com.torsarex.di.ApplicationComponent;
import com.torsarex.di.ApplicationSingletons;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class)
public interface SplashActivityComponent extends ApplicationSingletons {
    void inject(SplashActivity splashActivity);
}
