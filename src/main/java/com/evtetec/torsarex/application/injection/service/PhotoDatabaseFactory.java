/*
 * Creates the PhotoDatabase by passing the Application, a CypherProvider and a
 * ContentClassConverter to PhotoServiceModule.providePhotoDatabase. The three providers are
 * resolved only when get runs, in that order. Nothing is retained afterwards, so every get reaches
 * the module again.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import app.photo.persistence.ContentClassConverter;
import app.photo.persistence.CypherProvider;

import com.evtetec.persistence.PhotoDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoDatabaseFactory implements Factory<PhotoDatabase> {
  private final PhotoServiceModule module;

  private final Provider<Application> applicationProvider;

  /**
   * This field is the Provider wrapper; calling get on it yields the CypherProvider the module
   * receives.
   */
  private final Provider<CypherProvider> cypherProvider;

  private final Provider<ContentClassConverter> contentClassConverterProvider;

  public PhotoDatabaseFactory(
      PhotoServiceModule module,
      Provider<Application> applicationProvider,
      Provider<CypherProvider> cypherProvider,
      Provider<ContentClassConverter> contentClassConverterProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cypherProvider = cypherProvider;
    this.contentClassConverterProvider = contentClassConverterProvider;
  }

  public static PhotoDatabaseFactory create(
      PhotoServiceModule module,
      Provider<Application> applicationProvider,
      Provider<CypherProvider> cypherProvider,
      Provider<ContentClassConverter> contentClassConverterProvider) {
    return new PhotoDatabaseFactory(
        module, applicationProvider, cypherProvider, contentClassConverterProvider);
  }

  /**
   * Here the parameter cypherProvider is the resolved CypherProvider, not the wrapper field of the
   * same name.
   */
  public static PhotoDatabase providePhotoDatabase(
      PhotoServiceModule instance,
      Application application,
      CypherProvider cypherProvider,
      ContentClassConverter contentClassConverter) {
    // If the module returns a null database, a NullPointerException is thrown at this point.
    return Preconditions.checkNotNullFromProvides(
        instance.providePhotoDatabase(
            application, cypherProvider, contentClassConverter));
  }

  @Override
  public PhotoDatabase get() {
    // The Application comes first, matching the module signature.
    return providePhotoDatabase(
        module,
        applicationProvider.get(),
        cypherProvider.get(),
        contentClassConverterProvider.get());
  }
}
