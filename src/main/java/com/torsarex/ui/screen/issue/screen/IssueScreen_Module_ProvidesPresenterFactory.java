/*
 * Dagger factory that calls IssueScreen.Module.providesPresenter on every get(), so on its own it
 * yields a new IssuePresenter each time; a null result throws NullPointerException. The component
 * wraps it in DoubleCheck to keep one.
 */
package com.torsarex.ui.screen.issue.screen;

import com.torsarex.ui.screen.issue.IssuePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueScreen_Module_ProvidesPresenterFactory implements Factory<IssuePresenter> {
  private final IssueScreen.Module module;

  public IssueScreen_Module_ProvidesPresenterFactory(IssueScreen.Module module) {
    this.module = module;
  }

  @Override
  public IssuePresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IssuePresenter> create(IssueScreen.Module module) {
    return new IssueScreen_Module_ProvidesPresenterFactory(module);
  }
}
