/*
 * Describes a navigation path that shows one URL in the web view layout. createComponent builds
 * this screen's component from the RootComponent and a new Module, whose presenter receives this
 * screen's url. getComponent reads the component back from a Context under the "_dagger_service"
 * name.
 */
package com.torsarex.ui.screen.webview.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.ui.screen.webview.TorsaRexWebViewPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.Toaster;

@Layout(R.layout.screen_torsarex_webview)
public class TorsaRexWebViewScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {
    private String url;

    public TorsaRexWebViewScreen(String url) {
        this.url = url;
    }

    @Override
    public Object createComponent(RootComponent goodNewsComponent) {
        return DaggerTorsaRexWebViewScreenComponent.builder()
                .rootComponent(goodNewsComponent)
                .module(new Module())
                .build();
    }

    public static TorsaRexWebViewScreenComponent getComponent(Context context) {
        //noinspection ResourceType
        return (TorsaRexWebViewScreenComponent) context.getSystemService("_dagger_service");
    }

    /**
     * Not static, so each Module belongs to one screen; providesPresenter reads url when called,
     * and null url is never checked.
     */
    public class Module {
        public TorsaRexWebViewPresenter providesPresenter(NavigationPresenter navigationPresenter, Toaster toaster) {
            return new TorsaRexWebViewPresenter(url, navigationPresenter, toaster);
        }
    }
}
