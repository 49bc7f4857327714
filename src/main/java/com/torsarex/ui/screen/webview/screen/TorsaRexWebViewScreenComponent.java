package com.torsarex.ui.screen.webview.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.webview.TorsaRexWebView;

/**
 * Root and application singletons plus injection into TorsaRexWebView.
 */
public interface TorsaRexWebViewScreenComponent extends
        RootSingletons,
        ApplicationSingletons {
    void inject(TorsaRexWebView view);
}
