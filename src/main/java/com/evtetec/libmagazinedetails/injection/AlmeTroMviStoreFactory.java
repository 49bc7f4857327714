/*
 * Builds an MviRenderer from seven dependencies: an activity helper, an article viewer navigator,
 * a FennoDexNavigator, a deep link navigator, a ShareHelper, an EntitlementSet and a paywall
 * navigator. It passes them to AlmeTroMviModule.provideRouter. Each get() resolves every provider
 * anew in field order and then null-checks what the module returns. The static create() and
 * provideMviStore let callers build the factory, or the renderer itself, without first holding an
 * instance.
 */
package com.evtetec.libmagazinedetails.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.ArticleViewerNavigator;
import com.evtetec.navigation.DeepLinkNavigator;
import com.evtetec.navigation.FennoDexNavigator;
import com.evtetec.navigation.PaywallActivityNavigator;
import domain.entitlement.EntitlementSet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlmeTroMviStoreFactory implements Factory<MviRenderer> {
  private final AlmeTroMviModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<ArticleViewerNavigator> navigatorProvider;

  /**
   * Supplies the FennoDexNavigator that provideRouter receives as its router argument;
   * AlmeTroNavigationRouterFactory yields this type.
   */
  private final Provider<FennoDexNavigator> routerProvider;

  private final Provider<DeepLinkNavigator> navigationHostProvider;

  /**
   * Supplies the ShareHelper that ScreenHelperFactory builds, forwarded as the screenHelper
   * argument.
   */
  private final Provider<ShareHelper> screenHelperProvider;

  private final Provider<EntitlementSet<?>> actionProvider;

  /**
   * Supplies the PaywallActivityNavigator that AlmeTroSchedulerFactory yields, forwarded last.
   */
  private final Provider<PaywallActivityNavigator> navigationTargetProvider;

  public AlmeTroMviStoreFactory(AlmeTroMviModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<ArticleViewerNavigator> navigatorProvider, Provider<FennoDexNavigator> routerProvider,
      Provider<DeepLinkNavigator> navigationHostProvider,
      Provider<ShareHelper> screenHelperProvider, Provider<EntitlementSet<?>> actionProvider,
      Provider<PaywallActivityNavigator> navigationTargetProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.routerProvider = routerProvider;
    this.navigationHostProvider = navigationHostProvider;
    this.screenHelperProvider = screenHelperProvider;
    this.actionProvider = actionProvider;
    this.navigationTargetProvider = navigationTargetProvider;
  }

  public static AlmeTroMviStoreFactory create(AlmeTroMviModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<ArticleViewerNavigator> navigatorProvider, Provider<FennoDexNavigator> routerProvider,
      Provider<DeepLinkNavigator> navigationHostProvider,
      Provider<ShareHelper> screenHelperProvider, Provider<EntitlementSet<?>> actionProvider,
      Provider<PaywallActivityNavigator> navigationTargetProvider) {
    return new AlmeTroMviStoreFactory(module, activityHelperProvider, navigatorProvider, routerProvider, navigationHostProvider, screenHelperProvider, actionProvider, navigationTargetProvider);
  }

  public static MviRenderer provideMviStore(AlmeTroMviModule module,
      ActivityHelper activityHelper, ArticleViewerNavigator navigator, FennoDexNavigator router,
      DeepLinkNavigator navigationHost, ShareHelper screenHelper, EntitlementSet<?> action,
      PaywallActivityNavigator navigationTarget) {
    // All seven parameter types are distinct, so a caller of provideMviStore can't swap two
    // arguments without a compile error. A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRouter(activityHelper, navigator, router, navigationHost, screenHelper, action, navigationTarget));
  }

  @Override
  public MviRenderer get() {
    // Every provider is queried on each call, in declaration order. A scoped binding hands back
    // its shared instance, while an unscoped one builds a new object on every get().
    return provideMviStore(module, activityHelperProvider.get(), navigatorProvider.get(), routerProvider.get(), navigationHostProvider.get(), screenHelperProvider.get(), actionProvider.get(), navigationTargetProvider.get());
  }
}
