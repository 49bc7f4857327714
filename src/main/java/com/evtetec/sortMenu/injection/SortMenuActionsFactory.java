/*
 * Dagger factory that produces the SortMenuEvent callback for a sort menu fragment by asking
 * SortMenuModule for its event publisher.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.sortMenu.data.SortMenuEvent;

import app.sortmenu.SortMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SortMenuActionsFactory implements Factory<kotlin.jvm.functions.Function1<SortMenuEvent, kotlin.Unit>> {
  private final SortMenuModule module;

  /**
   * Despite its name, this supplies the SortMenuFragment itself, and it is queried on every get().
   */
  private final Provider<SortMenuFragment> subcomponentBuilder;

  public SortMenuActionsFactory(SortMenuModule module,
      Provider<SortMenuFragment> subcomponentBuilder) {
    this.module = module;
    this.subcomponentBuilder = subcomponentBuilder;
  }

  /**
   * No callback is kept: each call fetches the fragment again and asks the module again.
   */
  @Override
  public kotlin.jvm.functions.Function1<SortMenuEvent, kotlin.Unit> get() {
    return provideActions(module, subcomponentBuilder.get());
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the constructor.
   */
  public static SortMenuActionsFactory create(SortMenuModule module,
      Provider<SortMenuFragment> subcomponentBuilder) {
    return new SortMenuActionsFactory(module, subcomponentBuilder);
  }

  /**
   * Maps SortMenuEvent to kotlin.Unit through the module's event publisher for this fragment.
   */
  public static kotlin.jvm.functions.Function1<SortMenuEvent, kotlin.Unit> provideActions(SortMenuModule module,
      SortMenuFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideSortMenuEventPublisher(fragment));
  }
}
