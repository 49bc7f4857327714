/*
 * Supplies the ContentMerger as whatever getUpdateComponentDataWithContent returns, reading the
 * dependencies again on every get(). The static provideSettings does the same for callers that
 * hold the dependencies directly, and a null merger throws NullPointerException.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.component.personalization.repository.ContentMerger;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class EntityLayoutSettingsFactory implements Factory<ContentMerger> {
  private final EntityLayoutDependencies dependencies;

  public EntityLayoutSettingsFactory(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public ContentMerger get() {
    return provideSettings(dependencies);
  }

  public static EntityLayoutSettingsFactory create(EntityLayoutDependencies dependencies) {
    return new EntityLayoutSettingsFactory(dependencies);
  }

  public static ContentMerger provideSettings(EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getUpdateComponentDataWithContent());
  }
}
