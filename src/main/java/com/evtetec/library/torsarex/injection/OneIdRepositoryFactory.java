/*
 * Supplies the OneIdRepository held by a LibraryDependencies component, a type LibraryViewFactory
 * forwards to provideLibraryView. Nothing is cached between calls.
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.identity.oneid.OneIdRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneIdRepositoryFactory implements Factory<OneIdRepository> {
  private final LibraryDependencies component;

  public OneIdRepositoryFactory(LibraryDependencies component) {
    this.component = component;
  }

  public static OneIdRepositoryFactory create(LibraryDependencies component) {
    return new OneIdRepositoryFactory(component);
  }

  public static OneIdRepository provideOneIdRepository(LibraryDependencies component) {
    // Null from the component throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.getOneIdRepository());
  }

  @Override
  public OneIdRepository get() {
    return provideOneIdRepository(component);
  }
}
