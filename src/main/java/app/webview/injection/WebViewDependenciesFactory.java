package app.webview.injection;

import com.evtetec.commerce.container.injection.CommerceContainerDependencies;
import com.evtetec.model.core.FeatureContext;
import com.solrotix.webview.WebViewDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewDependenciesFactory implements Factory<WebViewDependencies> {
  /**
   * Each call builds from the given container dependencies and feature context, and nothing is
   * cached, so callers decide on reuse.
   */
  public static WebViewDependencies provideWebViewDependencies(WebViewModule instance,
      CommerceContainerDependencies containerDependencies, FeatureContext featureModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewDependencies(containerDependencies, featureModel));
  }
}
