/*
 * Produces EntityLayoutArguments from a DefaultContentItem by calling createFragmentDependencies
 * on LibraryLayoutDependenciesModule, and rejects a null result.
 */
package com.evtetec.torsarex.library.injection;

import base.DefaultContentItem;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutBindingsFactory implements Factory<EntityLayoutArguments> {
  private final LibraryLayoutDependenciesModule module;

  /**
   * Supplies the DefaultContentItem that is passed unchanged to the module;
   * LibraryScreenSubcomponent injects this same type.
   */
  private final Provider<DefaultContentItem> contentProvider;

  public LayoutBindingsFactory(LibraryLayoutDependenciesModule module,
      Provider<DefaultContentItem> contentProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
  }

  public static LayoutBindingsFactory create(LibraryLayoutDependenciesModule module,
      Provider<DefaultContentItem> contentProvider) {
    return new LayoutBindingsFactory(module, contentProvider);
  }

  public static EntityLayoutArguments provideLayoutBindings(
      LibraryLayoutDependenciesModule module, DefaultContentItem content) {
    return Preconditions.checkNotNullFromProvides(module.createFragmentDependencies(content));
  }

  @Override
  public EntityLayoutArguments get() {
    // Each call queries contentProvider again and calls the module again; nothing is cached here.
    return provideLayoutBindings(module, contentProvider.get());
  }
}
