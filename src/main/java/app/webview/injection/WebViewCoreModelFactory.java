/*
 * Dagger Factory supplying a FeatureContext from WebViewModule.createFeatureContext. It is the web
 * view counterpart of CoreModelFactory.
 */
package app.webview.injection;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewCoreModelFactory implements Factory<FeatureContext> {
  private final WebViewModule module;

  public WebViewCoreModelFactory(WebViewModule module) {
    this.module = module;
  }

  @Override
  public FeatureContext get() {
    return provideCoreModel(module);
  }

  public static WebViewCoreModelFactory create(WebViewModule module) {
    return new WebViewCoreModelFactory(module);
  }

  /**
   * Throws NullPointerException if createFeatureContext returns null. get() calls this again each
   * time.
   */
  public static FeatureContext provideCoreModel(WebViewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createFeatureContext());
  }
}
