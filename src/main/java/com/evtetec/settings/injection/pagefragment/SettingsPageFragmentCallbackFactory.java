/*
 * Produces the no-argument callback by passing an AppCompatActivity and a SnackbarHelper to
 * SettingsPageFragmentMviModule.provideOpenCardErrorCallback. The factory stores only the module
 * and the two providers. Both are resolved on every get(), so each call gives the module whatever
 * instances the providers return at that moment.
 */
package com.evtetec.settings.injection.pagefragment;

import androidx.appcompat.app.AppCompatActivity;

import app.android.SnackbarHelper;

import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function0;

import javax.inject.Provider;

import kotlin.Unit;

/**
 * Supplies an Function0<Unit> built by provideOpenCardErrorCallback. SettingsPageFragmentStoreFactory
 * takes this same type as its error handler.
 */
public final class SettingsPageFragmentCallbackFactory implements dagger.internal.Factory<Function0<Unit>> {
  private final SettingsPageFragmentMviModule module;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * This holds a SnackbarHelper, passed on as snackbar.
   */
  private final Provider<SnackbarHelper> snackbarProvider;

  public SettingsPageFragmentCallbackFactory(SettingsPageFragmentMviModule module,
      Provider<AppCompatActivity> activityProvider, Provider<SnackbarHelper> snackbarProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.snackbarProvider = snackbarProvider;
  }

  public static SettingsPageFragmentCallbackFactory create(SettingsPageFragmentMviModule module,
      Provider<AppCompatActivity> activityProvider, Provider<SnackbarHelper> snackbarProvider) {
    return new SettingsPageFragmentCallbackFactory(module, activityProvider, snackbarProvider);
  }

  public static Function0<Unit> provideCallback(SettingsPageFragmentMviModule module,
      AppCompatActivity activity, SnackbarHelper snackbar) {
    // A null callback from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideOpenCardErrorCallback(activity, snackbar));
  }

  @Override
  public Function0<Unit> get() {
    // Java evaluates arguments left to right, so the activity is resolved before the snackbar
    // helper. If the activity provider throws, the snackbar provider is never asked and the module
    // is never called.
    return provideCallback(module, activityProvider.get(), snackbarProvider.get());
  }
}
