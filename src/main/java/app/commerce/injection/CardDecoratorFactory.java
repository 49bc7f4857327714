/*
 * Dagger Factory for a ComponentCatalog2. get() resolves the card, fragment manager and service
 * subcomponent providers, in that order, and passes them with the held module to the static
 * provideCard. Nothing is cached, so every get() resolves all three inputs again and calls the
 * module again.
 */
package app.commerce.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.commerce.injection.CommerceDependenciesModule;
import com.evtetec.prism.card.ComponentCatalog2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Turns an existing ComponentCatalog2 into another one through providesCommerceComponentCatalog, adding a fragment
 * manager and the service subcomponent.
 */
public final class CardDecoratorFactory implements Factory<ComponentCatalog2> {
  private final CommerceDependenciesModule module;

  private final Provider<ComponentCatalog2> cardProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<ServiceSubcomponent> applicationProvider;

  public CardDecoratorFactory(CommerceDependenciesModule module,
      Provider<ComponentCatalog2> cardProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<ServiceSubcomponent> applicationProvider) {
    this.module = module;
    this.cardProvider = cardProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CardDecoratorFactory create(CommerceDependenciesModule module,
      Provider<ComponentCatalog2> cardProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<ServiceSubcomponent> applicationProvider) {
    return new CardDecoratorFactory(module, cardProvider, fragmentManagerProvider, applicationProvider);
  }

  /**
   * Static, so a caller that already holds the four values can skip the Factory object.
   * checkNotNullFromProvides throws NullPointerException if providesCommerceComponentCatalog
   * returns null, so a null catalog never leaves this method.
   */
  public static ComponentCatalog2 provideCard(CommerceDependenciesModule instance,
      ComponentCatalog2 card, FragmentManager fragmentManager, ServiceSubcomponent application) {
    return Preconditions.checkNotNullFromProvides(instance.providesCommerceComponentCatalog(card, fragmentManager, application));
  }

  @Override
  public ComponentCatalog2 get() {
    // Java evaluates the arguments left to right. Any side effect of fetching the inner catalog
    // therefore happens before the fragment manager is fetched, and that happens before the
    // service subcomponent.
    return provideCard(module, cardProvider.get(), fragmentManagerProvider.get(), applicationProvider.get());
  }
}
