/*
 * Produces an MviRenderer by handing an ActivityHelper, a PaywallActivityNavigator, a ShareHelper
 * and a DeepLinkFactory to DeepLinkModule.provideActionHandler. The four inputs come from
 * providers that are read on every get(), so the renderer is built from whatever each provider
 * returns at that moment. The module's result is checked for null; the inputs are not.
 */
package com.evtetec.gallery.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.PaywallActivityNavigator;

public final class ImageGalleryMviStoreFactory implements dagger.internal.Factory<MviRenderer> {
    private final DeepLinkModule component;

    /**
     * Supplies the ActivityHelper, the first argument of provideActionHandler.
     */
    private final javax.inject.Provider<ActivityHelper> helperProvider;

    private final javax.inject.Provider<PaywallActivityNavigator> navigatorProvider;

    /**
     * Supplies the ShareHelper, which is passed as the third argument of provideActionHandler.
     */
    private final javax.inject.Provider<ShareHelper> activityProvider;

    /**
     * Supplies the DeepLinkFactory, the last argument of provideActionHandler.
     */
    private final javax.inject.Provider<DeepLinkFactory> routerProvider;

    public ImageGalleryMviStoreFactory(DeepLinkModule component, javax.inject.Provider<ActivityHelper> helperProvider,
            javax.inject.Provider<PaywallActivityNavigator> navigatorProvider, javax.inject.Provider<ShareHelper> activityProvider,
            javax.inject.Provider<DeepLinkFactory> routerProvider) {
        this.component = component;
        this.helperProvider = helperProvider;
        this.navigatorProvider = navigatorProvider;
        this.activityProvider = activityProvider;
        this.routerProvider = routerProvider;
    }

    public static ImageGalleryMviStoreFactory create(DeepLinkModule component,
            javax.inject.Provider<ActivityHelper> helperProvider, javax.inject.Provider<PaywallActivityNavigator> navigatorProvider,
            javax.inject.Provider<ShareHelper> activityProvider, javax.inject.Provider<DeepLinkFactory> routerProvider) {
        return new ImageGalleryMviStoreFactory(component, helperProvider, navigatorProvider,
                activityProvider, routerProvider);
    }

    public static MviRenderer proxyProvideMviStore(DeepLinkModule instance, ActivityHelper helper,
        PaywallActivityNavigator navigator, ShareHelper activity, DeepLinkFactory deepLinkFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActionHandler(helper, navigator, activity, deepLinkFactory));
    }

    @Override
    public MviRenderer get() {
        // Providers are read in the order helper, navigator, share helper, router, which matches
        // provideActionHandler's parameter order. A null from any of them goes through to the
        // module unchecked.
        return proxyProvideMviStore(component, helperProvider.get(), navigatorProvider.get(), activityProvider.get(),
                routerProvider.get());
    }
}
