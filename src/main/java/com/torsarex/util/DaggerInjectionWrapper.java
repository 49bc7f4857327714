/*
 * The fields stay null until a members injector runs on the instance. After that, all four point
 * at the preferences, API service, navigation presenter and user repository supplied by the object
 * graph.
 */
package com.torsarex.util;

import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.nav.NavigationPresenter;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds injected dependencies for code that is not injected itself.
 */
@Singleton
public class DaggerInjectionWrapper {
    @Inject
    public AppPreferences appPrefs;
    @Inject
    public TorsaRexService torsaRexService;
    @Inject
    public NavigationPresenter navigationPresenter;
    @Inject
    public UserRepository userRepository;
}
