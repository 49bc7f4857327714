/*
 * Builds the ContentReferenceSource by passing an IssueRepository to
 * FetchContentModule.provideFetchContentRepository. get is declared before provide but simply
 * delegates to it with a fresh IssueRepository from issueProvider.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.component.personalization.repository.ContentReferenceSource;

import app.issue.IssueRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provide Repository
 */
public final class PersonalizationRepositoryFactory implements Factory<ContentReferenceSource> {
  private final FetchContentModule module;

  private final Provider<IssueRepository> issueProvider;

  public PersonalizationRepositoryFactory(FetchContentModule module,
      Provider<IssueRepository> issueProvider) {
    this.module = module;
    this.issueProvider = issueProvider;
  }

  public static PersonalizationRepositoryFactory create(FetchContentModule module,
      Provider<IssueRepository> issueProvider) {
    return new PersonalizationRepositoryFactory(module, issueProvider);
  }

  @Override
  public ContentReferenceSource get() {
    return provide(module, issueProvider.get());
  }

  /**
   * Static, so it can be used without a factory instance. Preconditions.checkNotNull throws
   * NullPointerException if the module returns null.
   */
  public static ContentReferenceSource provide(FetchContentModule instance, IssueRepository issue) {
    return Preconditions.checkNotNull(instance.provideFetchContentRepository(
        issue));
  }
}
