package app.commerce.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.torsarex.commerce.injection.CommerceDependenciesModule;
import com.evtetec.prism.card.ComponentCatalog2;
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider;

import app.commerce.CommerceContainerConfiguration;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds a ComponentCatalog2 from the activity helper, the container configuration, the image id
 * provider and a provider of further catalogs.
 */
public final class CardFactory implements d_2<ComponentCatalog2> {
  private final CommerceDependenciesModule module;

  private final b_2<ActivityHelper> activityHelperProvider;

  private final b_2<CommerceContainerConfiguration> serviceProvider;

  private final b_2<ComponentCatalog2> cardProvider;

  private final b_2<ImageResourceIdProvider> cardHelperProvider;

  public CardFactory(CommerceDependenciesModule module,
      b_2<ActivityHelper> activityHelperProvider,
      b_2<CommerceContainerConfiguration> serviceProvider,
      b_2<ComponentCatalog2> cardProvider,
      b_2<ImageResourceIdProvider> cardHelperProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.serviceProvider = serviceProvider;
    this.cardProvider = cardProvider;
    this.cardHelperProvider = cardHelperProvider;
  }

  public static CardFactory create(CommerceDependenciesModule module,
      b_2<ActivityHelper> activityHelperProvider,
      b_2<CommerceContainerConfiguration> serviceProvider,
      b_2<ComponentCatalog2> cardProvider,
      b_2<ImageResourceIdProvider> cardHelperProvider) {
    return new CardFactory(module, activityHelperProvider, serviceProvider, cardProvider, cardHelperProvider);
  }

  public static ComponentCatalog2 provideCard(CommerceDependenciesModule instance,
      ActivityHelper activityHelper, CommerceContainerConfiguration commerceService,
      b_2<ComponentCatalog2> cardProvider, ImageResourceIdProvider imageResourceIdProvider) {
    // The module receives cardProvider itself, not a resolved value, so no catalog is created here
    // and the module decides when, or whether, to resolve it.
    return f_2.e(instance.provideCard(activityHelper, commerceService, cardProvider, imageResourceIdProvider));
  }

  @Override
  public ComponentCatalog2 get() {
    // Three providers are resolved now, left to right. cardProvider is deliberately passed on
    // unresolved.
    return provideCard(module, activityHelperProvider.get(), serviceProvider.get(), cardProvider, cardHelperProvider.get());
  }
}
