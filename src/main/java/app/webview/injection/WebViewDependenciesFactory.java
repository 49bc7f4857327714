package app.webview.injection;

import com.evtetec.commerce.container.injection.CommerceContainerDependencies;
import com.evtetec.model.core.FeatureContext;
import com.solrotix.webview.WebViewDependencies;

import gs.d_2;
import gs.f_2;

public final class WebViewDependenciesFactory implements d_2<WebViewDependencies> {
  /**
   * Each call builds from the given container dependencies and feature context, and nothing is
   * cached, so callers decide on reuse.
   */
  public static WebViewDependencies provideWebViewDependencies(WebViewModule instance,
      CommerceContainerDependencies containerDependencies, FeatureContext featureModel) {
    return f_2.e(instance.provideWebViewDependencies(containerDependencies, featureModel));
  }
}
