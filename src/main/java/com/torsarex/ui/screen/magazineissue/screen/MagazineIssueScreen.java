/*
 * Describes a screen for one magazine issue, holding the issue model and its id and building its
 * own dependency component from the parent RootComponent. The inner Module reads those two fields
 * when the presenter is created, so the presenter is tied to this screen instance's issue.
 * getComponent retrieves the built component from a Context by service name.
 */
package com.torsarex.ui.screen.magazineissue.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.MagazineRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.magazineissue.MagazineIssuePresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

/**
 * Screen that shows a single magazine issue.
 */
@Layout(R.layout.screen_magazine_issue)
public class MagazineIssueScreen extends TorsaRexPath
    implements ScreenComponentFactory<RootComponent> {

  private IssueModel issue;
  private String issueId;

  public MagazineIssueScreen(IssueModel issue, String issueId) {
    this.issue = issue;
    this.issueId = issueId;
  }

  /**
   * Casts whatever the context returns under "_dagger_service"; any other object type there throws
   * ClassCastException.
   */
  public static MagazineIssueScreenComponent getComponent(Context context) {
    //noinspection ResourceType
    return (MagazineIssueScreenComponent) context.getSystemService("_dagger_service");
  }

  @Override
  public Object createComponent(RootComponent parentComponent) {
    return DaggerMagazineIssueScreenComponent.builder().rootComponent(parentComponent).module(new Module()).build();
  }

  /**
   * Non-static inner class, so it needs an enclosing screen, which is why createComponent builds
   * it with new Module() from the instance.
   */
  public class Module {
    public MagazineIssuePresenter providesPresenter(SubscriptionHelper subscriptionHelper, ModelViewFactory viewFactory, NavigationPresenter navigationPresenter, MagazineRepository magazineRepository, UserRepository userRepository, AppPreferences appPreferences, TorsaRexAnalytics analytics, FeedResponseMapper feedResponseMapper, EntitlementsHelper entitlementsHelper) {
      return new MagazineIssuePresenter(subscriptionHelper, viewFactory, navigationPresenter, magazineRepository, userRepository, appPreferences, analytics, feedResponseMapper, issue, issueId, entitlementsHelper);
    }
  }
}
