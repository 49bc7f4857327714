/*
 * Supplies SharedPreferences directly from the dependencies' getSharedPreferences, and get() and
 * the static method share that one path.
 */
package com.evtetec.cuento.entity.layout.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class EntityLayoutPreferencesFactory implements Factory<SharedPreferences> {
  private final EntityLayoutDependencies dependencies;

  public EntityLayoutPreferencesFactory(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(dependencies);
  }

  public static EntityLayoutPreferencesFactory create(EntityLayoutDependencies dependencies) {
    return new EntityLayoutPreferencesFactory(dependencies);
  }

  public static SharedPreferences providePreferences(EntityLayoutDependencies dependencies) {
    // Unlike the factories around it, this method has no checkNotNullFromProvides call, so a null
    // from getSharedPreferences reaches the injection site as null rather than failing here.
    return dependencies.getSharedPreferences();
  }
}
