/*
 * Builds a download.DownloadRepository from a LibraryApi, a LibraryDataMapper and a
 * ConfigurationSubcomponent through LibraryModule.provideLibraryRepository. get resolves the three
 * providers in that order and passes them to the static provide, which rejects a null result. This
 * DownloadRepository is a different type from the article.model one that
 * PrintDownloadServiceFactory takes, so the two cannot stand in for each other.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.LibraryApi;

import download.DownloadRepository;

import library.LibraryDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provide Repository
 */
public final class LibraryRepositoryFactory implements Factory<DownloadRepository> {
  private final LibraryModule module;

  /**
   * sessionProvider supplies the LibraryApi and tokenProvider supplies the LibraryDataMapper, the type
   * MiscServiceFactory provides. Go by the types, not the field names, when wiring.
   */
  private final Provider<LibraryApi> sessionProvider;

  private final Provider<LibraryDataMapper> tokenProvider;

  /**
   * Supplies the ConfigurationSubcomponent passed as the third argument, settings.
   */
  private final Provider<ConfigurationSubcomponent> settingsProvider;

  public LibraryRepositoryFactory(LibraryModule module, Provider<LibraryApi> sessionProvider,
      Provider<LibraryDataMapper> tokenProvider, Provider<ConfigurationSubcomponent> settingsProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.settingsProvider = settingsProvider;
  }

  public static LibraryRepositoryFactory create(LibraryModule module,
      Provider<LibraryApi> sessionProvider, Provider<LibraryDataMapper> tokenProvider,
      Provider<ConfigurationSubcomponent> settingsProvider) {
    return new LibraryRepositoryFactory(module, sessionProvider, tokenProvider, settingsProvider);
  }

  /**
   * The parameter names follow the fields: session is the LibraryApi and token is the
   * LibraryDataMapper. The module receives them in that order, followed by settings.
   */
  public static DownloadRepository provide(LibraryModule instance, LibraryApi session,
      LibraryDataMapper token, ConfigurationSubcomponent settings) {
    return Preconditions.checkNotNull(instance.provideLibraryRepository(session, token, settings));
  }

  @Override public DownloadRepository get() {
    return provide(module, sessionProvider.get(), tokenProvider.get(), settingsProvider.get());
  }
}
