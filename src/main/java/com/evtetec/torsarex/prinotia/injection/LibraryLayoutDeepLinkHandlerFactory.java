/*
 * Builds an ExternalNavigator by calling PrinoTiaNavigatorModule.provideExternalNavigator with
 * three resolved inputs: a ServiceSubcomponent, a FragmentNavigatorSubcomponent and a
 * DeepLinkFactory. get() resolves them in that order and hands them to provideDeepLinkHandler, the
 * one place that calls the module and checks the result for null.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import navigation.ExternalNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryLayoutDeepLinkHandlerFactory implements Factory<ExternalNavigator> {
  private final PrinoTiaNavigatorModule module;

  /**
   * Supplies a ServiceSubcomponent, passed to the module as the navigator argument.
   */
  private final Provider<ServiceSubcomponent> navigatorProvider;

  /**
   * Supplies the FragmentNavigatorSubcomponent, passed as the application argument;
   * LibraryLayoutApplicationFactory produces this type.
   */
  private final Provider<FragmentNavigatorSubcomponent> applicationProvider;

  /**
   * Supplies the DeepLinkFactory; LibraryLayoutDependenciesFactory also takes this type as a
   * separate input.
   */
  private final Provider<DeepLinkFactory> factoryProvider;

  public LibraryLayoutDeepLinkHandlerFactory(PrinoTiaNavigatorModule module,
      Provider<ServiceSubcomponent> navigatorProvider,
      Provider<FragmentNavigatorSubcomponent> applicationProvider,
      Provider<DeepLinkFactory> factoryProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.applicationProvider = applicationProvider;
    this.factoryProvider = factoryProvider;
  }

  public static LibraryLayoutDeepLinkHandlerFactory create(PrinoTiaNavigatorModule module,
      Provider<ServiceSubcomponent> navigatorProvider,
      Provider<FragmentNavigatorSubcomponent> applicationProvider,
      Provider<DeepLinkFactory> factoryProvider) {
    return new LibraryLayoutDeepLinkHandlerFactory(module, navigatorProvider, applicationProvider, factoryProvider);
  }

  public static ExternalNavigator provideDeepLinkHandler(PrinoTiaNavigatorModule instance,
      ServiceSubcomponent navigator, FragmentNavigatorSubcomponent application,
      DeepLinkFactory factory) {
    // If the module returns null, a NullPointerException is thrown here rather than a null
    // navigator being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalNavigator(navigator, application, factory));
  }

  @Override
  public ExternalNavigator get() {
    // The three providers are asked left to right; a failure in the service provider leaves the
    // other two unresolved and the module uncalled.
    return provideDeepLinkHandler(module, navigatorProvider.get(), applicationProvider.get(), factoryProvider.get());
  }
}
