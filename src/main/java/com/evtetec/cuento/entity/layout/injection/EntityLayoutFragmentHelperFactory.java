/*
 * Supplies a DialogFactory that the module's provideMaterialAlertModal builds from a
 * FragmentManager. Unlike most of the factories around it, this one holds the FragmentManager as a
 * plain value rather than a Provider, so every get() reuses the instance given to the constructor.
 * A null result throws NullPointerException.
 */
package com.evtetec.cuento.entity.layout.injection;

import androidx.fragment.app.FragmentManager;

import app.dialog.DialogFactory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class EntityLayoutFragmentHelperFactory implements Factory<DialogFactory> {
  private final EntityLayoutComposeViewModule module;

  private final FragmentManager fragment;

  public EntityLayoutFragmentHelperFactory(EntityLayoutComposeViewModule module,
      FragmentManager fragment) {
    this.module = module;
    this.fragment = fragment;
  }

  @Override
  public DialogFactory get() {
    return provideFragmentHelper(module, fragment);
  }
  public static DialogFactory provideFragmentHelper(EntityLayoutComposeViewModule module,
      FragmentManager fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideMaterialAlertModal(fragment));
  }
}
