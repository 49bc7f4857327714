package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.screen.view.BackgroundImage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function2;

/**
 * Exposes getScreenBackgroundUrl as a Function2 over BackgroundImage, Boolean and String. This Function2 comes
 * from kotlin.jvm.functions, like the Function2 that the sibling factories use.
 */
public final class CommerceContainerBackgroundFactory implements Factory<Function2<BackgroundImage, Boolean, String>> {
  private final CommerceContainerDependencies dependencies;

  public CommerceContainerBackgroundFactory(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static CommerceContainerBackgroundFactory create(
      CommerceContainerDependencies dependencies) {
    return new CommerceContainerBackgroundFactory(dependencies);
  }

  /**
   * A null from getScreenBackgroundUrl raises a NullPointerException.
   */
  public static Function2<BackgroundImage, Boolean, String> provideBackground(
      CommerceContainerDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getScreenBackgroundUrl());
  }

  @Override
  public Function2<BackgroundImage, Boolean, String> get() {
    return provideBackground(dependencies);
  }
}
