/*
 * Dagger Factory that builds a ComponentCatalog2 from the held CommerceDependenciesModule, an
 * ActivityHelper, a CommerceContainerConfiguration, an ImageResourceIdProvider and a provider of
 * another ComponentCatalog2. get() resolves three of the providers and hands their values, plus
 * the unresolved catalog provider, to the static provideCard. provideCard forwards them to
 * providesCommerceCatalog$torsarex and rejects a null result.
 */
package app.commerce.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.torsarex.commerce.injection.CommerceDependenciesModule;
import com.evtetec.prism.card.ComponentCatalog2;
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider;

import app.commerce.CommerceContainerConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardFactory implements Factory<ComponentCatalog2> {
  private final CommerceDependenciesModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<CommerceContainerConfiguration> serviceProvider;

  /**
   * Never resolved in this class. It is passed on as a Provider, so
   * providesCommerceCatalog$torsarex decides whether, when and how often that catalog is fetched.
   */
  private final Provider<ComponentCatalog2> cardProvider;

  private final Provider<ImageResourceIdProvider> cardHelperProvider;

  public CardFactory(CommerceDependenciesModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<CommerceContainerConfiguration> serviceProvider,
      Provider<ComponentCatalog2> cardProvider,
      Provider<ImageResourceIdProvider> cardHelperProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.serviceProvider = serviceProvider;
    this.cardProvider = cardProvider;
    this.cardHelperProvider = cardHelperProvider;
  }

  public static CardFactory create(CommerceDependenciesModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<CommerceContainerConfiguration> serviceProvider,
      Provider<ComponentCatalog2> cardProvider,
      Provider<ImageResourceIdProvider> cardHelperProvider) {
    return new CardFactory(module, activityHelperProvider, serviceProvider, cardProvider, cardHelperProvider);
  }

  /**
   * Takes a Provider for the catalog but plain values for the other inputs. A null from the module
   * makes checkNotNullFromProvides throw NullPointerException.
   */
  public static ComponentCatalog2 provideCard(CommerceDependenciesModule instance,
      ActivityHelper activityHelper, CommerceContainerConfiguration commerceService,
      Provider<ComponentCatalog2> cardProvider, ImageResourceIdProvider imageResourceIdProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesCommerceCatalog$torsarex(activityHelper, commerceService, cardProvider, imageResourceIdProvider));
  }

  @Override
  public ComponentCatalog2 get() {
    // cardProvider goes through without get(), unlike the other three. Building this catalog
    // therefore does not fetch the inner catalog. Adding get() here would fetch it eagerly on
    // every call.
    return provideCard(module, activityHelperProvider.get(), serviceProvider.get(), cardProvider, cardHelperProvider.get());
  }
}
