package com.evtetec.gallery.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.PaywallActivityNavigator;

/**
 * Yields an MviRenderer from DeepLinkModule's provideActionHandler. It combines the
 * ActivityHelper, the paywall navigator, the ShareHelper and the deep link factory.
 */
public final class ImageGalleryMviStoreFactory implements gs.d_2<MviRenderer> {
    private final DeepLinkModule component;

    private final ws.b_2<ActivityHelper> helperProvider;

    private final ws.b_2<PaywallActivityNavigator> navigatorProvider;

    private final ws.b_2<ShareHelper> activityProvider;

    private final ws.b_2<DeepLinkFactory> routerProvider;

    public ImageGalleryMviStoreFactory(DeepLinkModule component, ws.b_2<ActivityHelper> helperProvider,
            ws.b_2<PaywallActivityNavigator> navigatorProvider, ws.b_2<ShareHelper> activityProvider,
            ws.b_2<DeepLinkFactory> routerProvider) {
        this.component = component;
        this.helperProvider = helperProvider;
        this.navigatorProvider = navigatorProvider;
        this.activityProvider = activityProvider;
        this.routerProvider = routerProvider;
    }

    public static ImageGalleryMviStoreFactory create(DeepLinkModule component,
            ws.b_2<ActivityHelper> helperProvider, ws.b_2<PaywallActivityNavigator> navigatorProvider,
            ws.b_2<ShareHelper> activityProvider, ws.b_2<DeepLinkFactory> routerProvider) {
        return new ImageGalleryMviStoreFactory(component, helperProvider, navigatorProvider,
                activityProvider, routerProvider);
    }

    /**
     * The ShareHelper is passed as activity and the deep link factory comes last. Arguments go by
     * position, so this order must match provideActionHandler.
     */
    public static MviRenderer proxyProvideMviStore(DeepLinkModule instance, ActivityHelper helper,
        PaywallActivityNavigator navigator, ShareHelper activity, DeepLinkFactory deepLinkFactory) {
        return gs.f_2.e(instance.provideActionHandler(helper, navigator, activity, deepLinkFactory));
    }

    @Override
    public MviRenderer get() {
        // Each get() resolves all four providers again, left to right, before the module is
        // called. An exception from any provider stops the call before provideActionHandler runs.
        return proxyProvideMviStore(component, helperProvider.get(), navigatorProvider.get(), activityProvider.get(),
                routerProvider.get());
    }
}
