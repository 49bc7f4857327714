package app.webview.injection;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewCoreModelFactory implements Factory<FeatureContext> {
  /**
   * Holds no state; every call asks the module again for a new context.
   */
  public static FeatureContext provideCoreModel(WebViewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createFeatureContext());
  }
}
