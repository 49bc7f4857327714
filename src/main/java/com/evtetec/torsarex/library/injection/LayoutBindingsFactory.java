package com.evtetec.torsarex.library.injection;

import base.DefaultContentItem;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Turns a DefaultContentItem into EntityLayoutArguments, the same item type that
 * LibraryScreenSubcomponent injects.
 */
public final class LayoutBindingsFactory implements d_2<EntityLayoutArguments> {
  private final LibraryLayoutDependenciesModule module;

  private final b_2<DefaultContentItem> contentProvider;

  public LayoutBindingsFactory(LibraryLayoutDependenciesModule module,
      b_2<DefaultContentItem> contentProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
  }

  public static LayoutBindingsFactory create(LibraryLayoutDependenciesModule module,
      b_2<DefaultContentItem> contentProvider) {
    return new LayoutBindingsFactory(module, contentProvider);
  }

  public static EntityLayoutArguments provideLayoutBindings(
      LibraryLayoutDependenciesModule module, DefaultContentItem content) {
    return f_2.e(module.createFragmentDependencies(content));
  }

  @Override
  public EntityLayoutArguments get() {
    // The content provider is read on each call, so the arguments follow whatever item it returns
    // at that moment.
    return provideLayoutBindings(module, contentProvider.get());
  }
}
