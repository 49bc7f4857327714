/*
 * Supplies the SendingCourier held by the dependencies, read again through getCourier on every
 * get(). Nothing is cached, so whether callers share one courier depends only on what getCourier
 * returns. A null courier throws NullPointerException instead of being injected.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.courier.SendingCourier;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class EntityLayoutCourierFactory implements Factory<SendingCourier> {
  private final EntityLayoutDependencies dependencies;

  public EntityLayoutCourierFactory(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public SendingCourier get() {
    return provideCourier(dependencies);
  }

  public static EntityLayoutCourierFactory create(EntityLayoutDependencies dependencies) {
    return new EntityLayoutCourierFactory(dependencies);
  }

  public static SendingCourier provideCourier(EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getCourier());
  }
}
