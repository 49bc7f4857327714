/*
 * Declares the article screen's dependency component: it depends on the root component, draws the
 * presenter from ArticleScreen.Module, and injects the Article and TextMenu views.
 */
package com.torsarex.ui.screen.article.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootComponent;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.article.Article;
import com.torsarex.ui.view.article.TextMenu;

import dagger.Component;

@Component(dependencies = RootComponent.class, modules = {ArticleScreen.Module.class})
public interface ArticleScreenComponent extends ApplicationSingletons, RootSingletons {
  void inject(Article article);
  void inject(TextMenu textMenu);
}
