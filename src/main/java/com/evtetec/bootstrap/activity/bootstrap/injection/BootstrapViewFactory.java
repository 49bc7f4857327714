package com.evtetec.bootstrap.activity.bootstrap.injection;

import android.content.Intent;

import androidx.savedstate.a_2;
import bootstrap.ItemListener;
import com.evtetec.bootstrap.activity.bootstrap.view.BootstrapView;

/**
 * Builds the BootstrapView from the Intent, an ItemListener, an androidx.savedstate a_2 and the
 * error handler gt.p_2<String, Throwable, xs.m_2>.
 */
public final class BootstrapViewFactory implements gs.d_2<BootstrapView> {
  private final BootstrapViewModule module;

  private final ws.b_2<Intent> intentProvider;

  private final ws.b_2<ItemListener> navigatorProvider;

  private final ws.b_2<a_2> savedStateProvider;

  private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

  public BootstrapViewFactory(BootstrapViewModule module, ws.b_2<Intent> intentProvider,
      ws.b_2<ItemListener> navigatorProvider,
      ws.b_2<a_2> savedStateProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
    this.navigatorProvider = navigatorProvider;
    this.savedStateProvider = savedStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static BootstrapViewFactory create(BootstrapViewModule module,
      ws.b_2<Intent> intentProvider, ws.b_2<ItemListener> navigatorProvider,
      ws.b_2<a_2> savedStateProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider) {
    return new BootstrapViewFactory(module, intentProvider, navigatorProvider, savedStateProvider, errorHandlerProvider);
  }

  public static BootstrapView provideView(BootstrapViewModule module, Intent intent,
      ItemListener navigator, a_2 savedState,
      gt.p_2<String, Throwable, xs.m_2> errorHandler) {
    return gs.f_2.e(module.provideView(intent, navigator, savedState, errorHandler));
  }

  /**
   * All four inputs are read on each call and passed to module.provideView as intent, navigator,
   * savedState, errorHandler. The error handler type is the same one
   * BootstrapViewModelHolderFactory reads.
   */
  @Override
  public BootstrapView get() {
    return provideView(module, intentProvider.get(), navigatorProvider.get(), savedStateProvider.get(), errorHandlerProvider.get());
  }
}
