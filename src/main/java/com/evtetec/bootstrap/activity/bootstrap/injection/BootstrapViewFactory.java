/*
 * Creates the BootstrapView when get() runs. It reads four providers and passes their values
 * through the static provideView to provideView on BootstrapViewModule, and a null view throws a
 * NullPointerException. The module is fixed when the factory is built, while every input is read
 * again on each call.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import android.content.Intent;

import androidx.savedstate.SavedStateRegistry;
import bootstrap.ItemListener;
import com.evtetec.bootstrap.activity.bootstrap.view.BootstrapView;

/**
 * Builds the BootstrapView from the Intent, an ItemListener, an androidx.savedstate SavedStateRegistry and the
 * error handler kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>.
 */
public final class BootstrapViewFactory implements dagger.internal.Factory<BootstrapView> {
  private final BootstrapViewModule module;

  private final javax.inject.Provider<Intent> intentProvider;

  /**
   * BootstrapConfigFactory, in this package, supplies this ItemListener type from
   * getBootstrapSplashAnimationEvents.
   */
  private final javax.inject.Provider<ItemListener> navigatorProvider;

  /**
   * The SavedStateRegistry is read from its provider at each get(), so the registry is taken when
   * the view is built, not when this factory is made.
   */
  private final javax.inject.Provider<SavedStateRegistry> savedStateProvider;

  /**
   * BootstrapViewModelHolderFactory takes an error handler of this same Function2 type.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

  public BootstrapViewFactory(BootstrapViewModule module, javax.inject.Provider<Intent> intentProvider,
      javax.inject.Provider<ItemListener> navigatorProvider,
      javax.inject.Provider<SavedStateRegistry> savedStateProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
    this.navigatorProvider = navigatorProvider;
    this.savedStateProvider = savedStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static BootstrapViewFactory create(BootstrapViewModule module,
      javax.inject.Provider<Intent> intentProvider, javax.inject.Provider<ItemListener> navigatorProvider,
      javax.inject.Provider<SavedStateRegistry> savedStateProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider) {
    return new BootstrapViewFactory(module, intentProvider, navigatorProvider, savedStateProvider, errorHandlerProvider);
  }

  public static BootstrapView provideView(BootstrapViewModule module, Intent intent,
      ItemListener navigator, SavedStateRegistry savedState,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView(intent, navigator, savedState, errorHandler));
  }

  @Override
  public BootstrapView get() {
    // The providers are read in the order intent, navigator, saved state, error handler. A
    // provider that throws stops the later reads.
    return provideView(module, intentProvider.get(), navigatorProvider.get(), savedStateProvider.get(), errorHandlerProvider.get());
  }
}
