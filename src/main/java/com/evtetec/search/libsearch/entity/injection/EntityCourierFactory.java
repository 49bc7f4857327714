/*
 * Forwards EntityDependencies.getCourier as an injectable SendingCourier, the type that
 * EntityResultFactoryProvider and EntityViewFactory both take through providers.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.courier.SendingCourier;

public final class EntityCourierFactory implements dagger.internal.Factory<SendingCourier> {
  private final EntityDependencies dependencies;

  public EntityCourierFactory(EntityDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static EntityCourierFactory create(EntityDependencies dependencies) {
    return new EntityCourierFactory(dependencies);
  }

  public static SendingCourier provideCourier(EntityDependencies instance) {
    // Throws NullPointerException if getCourier returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCourier());
  }

  @Override
  public SendingCourier get() {
    // Nothing is cached, so each get asks the dependencies again.
    return provideCourier(dependencies)  ;
  }
}
