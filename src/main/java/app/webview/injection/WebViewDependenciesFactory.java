/*
 * Dagger Factory that combines CommerceContainerDependencies and a FeatureContext into
 * WebViewDependencies through WebViewModule.provideWebViewDependencies. get() resolves the
 * container dependencies first, then the feature context, and passes both to the static method,
 * which rejects null. Nothing is cached between calls.
 */
package app.webview.injection;

import com.evtetec.commerce.container.injection.CommerceContainerDependencies;
import com.evtetec.model.core.FeatureContext;
import com.solrotix.webview.WebViewDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebViewDependenciesFactory implements Factory<WebViewDependencies> {
  private final WebViewModule module;

  /**
   * Same type that ContainerDependenciesFactory produces. That lets the web view take the commerce
   * container's inputs when the two factories are connected.
   */
  private final Provider<CommerceContainerDependencies> containerDependenciesProvider;

  /**
   * In this package, WebViewCoreModelFactory supplies a FeatureContext from the same WebViewModule
   * type.
   */
  private final Provider<FeatureContext> featureModelProvider;

  public WebViewDependenciesFactory(WebViewModule module,
      Provider<CommerceContainerDependencies> containerDependenciesProvider,
      Provider<FeatureContext> featureModelProvider) {
    this.module = module;
    this.containerDependenciesProvider = containerDependenciesProvider;
    this.featureModelProvider = featureModelProvider;
  }

  @Override
  public WebViewDependencies get() {
    return provideWebViewDependencies(module, containerDependenciesProvider.get(), featureModelProvider.get());
  }

  public static WebViewDependenciesFactory create(WebViewModule module,
      Provider<CommerceContainerDependencies> containerDependenciesProvider,
      Provider<FeatureContext> featureModelProvider) {
    return new WebViewDependenciesFactory(module, containerDependenciesProvider, featureModelProvider);
  }

  /**
   * Static form for callers with resolved values. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static WebViewDependencies provideWebViewDependencies(WebViewModule instance,
      CommerceContainerDependencies containerDependencies, FeatureContext featureModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewDependencies(containerDependencies, featureModel));
  }
}
