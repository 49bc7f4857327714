/*
 * Screen-scoped component that depends on RootComponent and uses the screen's Module. It exposes
 * the parent singleton interfaces and injects a CloseWebView.
 */
package com.torsarex.ui.screen.closewebview.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootComponent;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.closewebview.CloseWebView;

@CloseWebViewScreenScope
@dagger.Component(dependencies = RootComponent.class, modules = CloseWebViewScreen.Module.class)
public interface CloseWebViewScreenComponent extends ApplicationSingletons, RootSingletons {
    void inject(CloseWebView closeWebView);

}
