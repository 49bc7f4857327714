package com.evtetec.torsarex.application.injection.service;

import com.evtetec.component.personalization.repository.ContentReferenceSource;

import app.issue.IssueRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provide Repository
 */
public final class PersonalizationRepositoryFactory implements Factory<ContentReferenceSource> {
  /**
   * Builds the ContentReferenceSource from the IssueRepository via provideFetchContentRepository,
   * and a null result is rejected.
   */
  public static ContentReferenceSource provide(FetchContentModule instance, IssueRepository issue) {
    return Preconditions.checkNotNull(instance.provideFetchContentRepository(
        issue));
  }
}
