/*
 * Assembles an AlmeTroViewModel through MagazineViewModelModule.provideViewModel. Its inputs are a
 * FragmentActivity, an AlmeTroViewState, an error handler taking a String and a Throwable, a
 * BreadcrumbListener, and providers for the result factory, reducer and effect factory. At get(),
 * four providers are resolved to instances, while the three factory providers are forwarded
 * unresolved. This leaves the module to decide when, and how often, those factories are built.
 */
package com.evtetec.libmagazinedetails.injection;

import androidx.fragment.app.FragmentActivity;
import app.fragment.viewmodel.BreadcrumbListener;
import app.almetro.AlmeTroViewModel;
import app.magazine.state.AlmeTroViewState;
import com.evtetec.libmagazinedetails.viewmodel.factory.AlmeTroEffectFactory;
import com.evtetec.libmagazinedetails.viewmodel.factory.AlmeTroReducer;
import com.evtetec.libmagazinedetails.viewmodel.factory.AlmeTroResultFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builds the AlmeTroViewModel. Unlike the other factories here, it hands three
 * dependencies over as Provider objects rather than resolved instances.
 */
public final class AlmeTroViewModelProvider implements Factory<AlmeTroViewModel> {
  private final MagazineViewModelModule module;

  /**
   * Resolved at every get(), so the view model receives whichever FragmentActivity the binding
   * yields at that moment.
   */
  private final Provider<FragmentActivity> fragmentProvider;

  /**
   * Forwarded as a Provider, not resolved; AlmeTroResultFactoryProvider stands behind this type.
   */
  private final Provider<AlmeTroResultFactory> resultFactoryProvider;

  /**
   * Forwarded as a Provider; AlmeTroFactoryProvider yields this AlmeTroReducer type.
   */
  private final Provider<AlmeTroReducer> factoryProvider;

  /**
   * Forwarded as a Provider, like the two above; AlmeTroViewModelFactoryProvider yields this type.
   */
  private final Provider<AlmeTroEffectFactory> viewFactoryProvider;

  private final Provider<AlmeTroViewState> loggerProvider;

  /**
   * Kotlin Function2 returning Unit; called from Java, invoke returns Unit.INSTANCE, not void.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  private final Provider<BreadcrumbListener> resourceProvider;

  public AlmeTroViewModelProvider(MagazineViewModelModule module,
      Provider<FragmentActivity> fragmentProvider,
      Provider<AlmeTroResultFactory> resultFactoryProvider,
      Provider<AlmeTroReducer> factoryProvider,
      Provider<AlmeTroEffectFactory> viewFactoryProvider,
      Provider<AlmeTroViewState> loggerProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> resourceProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.factoryProvider = factoryProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourceProvider = resourceProvider;
  }

  public static AlmeTroViewModelProvider create(MagazineViewModelModule module,
      Provider<FragmentActivity> fragmentProvider,
      Provider<AlmeTroResultFactory> resultFactoryProvider,
      Provider<AlmeTroReducer> factoryProvider,
      Provider<AlmeTroEffectFactory> viewFactoryProvider,
      Provider<AlmeTroViewState> loggerProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> resourceProvider) {
    return new AlmeTroViewModelProvider(module, fragmentProvider, resultFactoryProvider, factoryProvider, viewFactoryProvider, loggerProvider, errorHandlerProvider, resourceProvider);
  }

  /**
   * Mixes resolved instances with Provider objects, so a caller must pass the three factory
   * providers themselves, not values already taken from them.
   */
  public static AlmeTroViewModel provideViewModel(MagazineViewModelModule module,
      FragmentActivity fragment,
      Provider<AlmeTroResultFactory> resultFactoryProvider,
      Provider<AlmeTroReducer> factoryProvider,
      Provider<AlmeTroEffectFactory> viewFactoryProvider,
      AlmeTroViewState logger,
      Function2<String, Throwable, Unit> errorHandler, BreadcrumbListener resource) {
    // A null view model from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(fragment, resultFactoryProvider, factoryProvider, viewFactoryProvider, logger, errorHandler, resource));
  }

  @Override
  public AlmeTroViewModel get() {
    // Only the fragment, logger, errorHandler and resource providers are resolved here. Resolving
    // the other three would build their factories eagerly on every call instead of leaving that to
    // the module.
    return provideViewModel(module, fragmentProvider.get(), resultFactoryProvider, factoryProvider, viewFactoryProvider, loggerProvider.get(), errorHandlerProvider.get(), resourceProvider.get());
  }
}
