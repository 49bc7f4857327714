package app.webview.injection;

import com.evtetec.model.core.FeatureContext;

import gs.d_2;
import gs.f_2;

public final class WebViewCoreModelFactory implements d_2<FeatureContext> {
  /**
   * Holds no state; every call asks the module again for a new context.
   */
  public static FeatureContext provideCoreModel(WebViewModule instance) {
    return f_2.e(instance.createFeatureContext());
  }
}
