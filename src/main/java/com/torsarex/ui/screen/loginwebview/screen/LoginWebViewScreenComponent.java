package com.torsarex.ui.screen.loginwebview.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.loginwebview.LoginWebView;

/**
 * Builds on RootComponent and gets the presenter from LoginWebViewScreen.Module, which holds the
 * screen's callback and url.
 */
public interface LoginWebViewScreenComponent extends ApplicationSingletons, RootSingletons {
    void inject(LoginWebView loginWebView);
}
