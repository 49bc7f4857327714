/*
 * Describes the article screen as a navigation path carrying an article id, title and issue model.
 * It builds a per-screen dependency component whose module passes those three values into a new
 * ArticlePresenter, and getComponent later fetches that component back from a context.
 */
package com.torsarex.ui.screen.article.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.ArticleRepository;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.article.ArticlePresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.WebViewLinkMovementMethod;

@Layout(R.layout.screen_article)
@CacheViewState
public class ArticleScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {
  /**
   * Non-static inner class, so each Module reads the fields of the screen that created it, which
   * is why createComponent instantiates it from this instance.
   */
  @dagger.Module
  public class Module {
    @dagger.Provides
    public ArticlePresenter providesPresenter(FeedRepository feedRepository, ArticleRepository articleRepository, NavigationPresenter navPresenter, AppPreferences appPrefs, TorsaRexAnalytics analytics, FeedResponseMapper responseMapper, WebViewLinkMovementMethod movementMethod, UserRepository userRepository) {
      return new ArticlePresenter(articleId, articleTitle, issueModel, feedRepository, articleRepository, navPresenter, appPrefs, analytics, responseMapper, movementMethod, userRepository);
    }
  }
  /**
   * Read by Module only when a presenter is built.
   */
  private String articleId;
  private String articleTitle;
  private IssueModel issueModel;

  public ArticleScreen(String articleId, String articleTitle, IssueModel issueModel) {
    this.articleId = articleId;
    this.articleTitle = articleTitle;
    this.issueModel = issueModel;
  }

  @Override
  public Object createComponent(RootComponent parent) {
    return DaggerArticleScreenComponent.builder()
        .rootComponent(parent)
        .module(new Module())
        .build();
  }

  /**
   * Looks the component up under the "_dagger_service" key; if the context returns some other type
   * there, the cast throws ClassCastException.
   */
  public static ArticleScreenComponent getComponent(Context context) {
    return (ArticleScreenComponent) context.getSystemService("_dagger_service");
  }
}
