package com.evtetec.cuento.entity.layout.injection;

import app.content2.DownloadPreferenceStore;

import gs.f_2;

/**
 * Supplies a DownloadPreferenceStore taken from the dependencies' download settings preference
 * repository. It is fetched on every call and no reference is kept.
 */
public final class ViewRendererProvider implements gs.d_2<DownloadPreferenceStore> {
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
    return f_2.e(dependencies.getDownloadSettingsPreferenceRepository());
  }
}
