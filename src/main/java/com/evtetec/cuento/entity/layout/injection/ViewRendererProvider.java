/*
 * Supplies the DownloadPreferenceStore returned by
 * EntityLayoutDependencies.getDownloadSettingsPreferenceRepository. It repeats that lookup on
 * every get() through the static provideViewRenderer.
 */
package com.evtetec.cuento.entity.layout.injection;

import app.content2.DownloadPreferenceStore;

import dagger.internal.Preconditions;

public final class ViewRendererProvider implements dagger.internal.Factory<DownloadPreferenceStore> {
  private final EntityLayoutDependencies dependencies;

  public ViewRendererProvider(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public DownloadPreferenceStore get() {
    return provideViewRenderer(dependencies);
  }

  public static ViewRendererProvider create(EntityLayoutDependencies dependencies) {
    return new ViewRendererProvider(dependencies);
  }

  public static DownloadPreferenceStore provideViewRenderer(
      EntityLayoutDependencies dependencies) {
    // A null store throws NullPointerException, so a missing store fails at this point instead of
    // later in a consumer.
    return Preconditions.checkNotNullFromProvides(dependencies.getDownloadSettingsPreferenceRepository());
  }
}
