package app.commerce.injection;

import androidx.fragment.app.w_2;

import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.commerce.injection.CommerceDependenciesModule;
import com.evtetec.prism.card.ComponentCatalog2;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Turns an existing ComponentCatalog2 into another one through decorateCard, adding a fragment
 * manager and the service subcomponent.
 */
public final class CardDecoratorFactory implements d_2<ComponentCatalog2> {
  private final CommerceDependenciesModule module;

  private final b_2<ComponentCatalog2> cardProvider;

  private final b_2<w_2> fragmentManagerProvider;

  private final b_2<ServiceSubcomponent> applicationProvider;

  public CardDecoratorFactory(CommerceDependenciesModule module,
      b_2<ComponentCatalog2> cardProvider,
      b_2<w_2> fragmentManagerProvider,
      b_2<ServiceSubcomponent> applicationProvider) {
    this.module = module;
    this.cardProvider = cardProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CardDecoratorFactory create(CommerceDependenciesModule module,
      b_2<ComponentCatalog2> cardProvider,
      b_2<w_2> fragmentManagerProvider,
      b_2<ServiceSubcomponent> applicationProvider) {
    return new CardDecoratorFactory(module, cardProvider, fragmentManagerProvider, applicationProvider);
  }

  public static ComponentCatalog2 provideCard(CommerceDependenciesModule instance,
      ComponentCatalog2 card, w_2 fragmentManager, ServiceSubcomponent application) {
    // The incoming card is an already-resolved catalog, unlike CardFactory, which receives the
    // provider.
    return f_2.e(instance.decorateCard(card, fragmentManager, application));
  }

  @Override
  public ComponentCatalog2 get() {
    // All three providers are resolved on every get(), left to right, so each call decorates
    // whatever card the provider yields then.
    return provideCard(module, cardProvider.get(), fragmentManagerProvider.get(), applicationProvider.get());
  }
}
