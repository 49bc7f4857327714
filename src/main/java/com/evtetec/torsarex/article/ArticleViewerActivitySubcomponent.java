/*
 * Declares an AndroidInjector for ArticleViewerActivity, with a Builder typed as the
 * AndroidInjector.Factory that creates one per activity.
 */
package com.evtetec.torsarex.article;

import com.evtetec.articleviewernative.ArticleViewerActivity;

import dagger.android.AndroidInjector;

public interface ArticleViewerActivitySubcomponent extends AndroidInjector<ArticleViewerActivity> {
  public interface Builder extends AndroidInjector.Factory<ArticleViewerActivity> {
  }
}
