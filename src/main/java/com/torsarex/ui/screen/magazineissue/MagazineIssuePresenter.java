package com.torsarex.ui.screen.magazineissue;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.repo.MagazineRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.adapter.MagazineIssueAdapter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.screen.loginwebview.LoginWebViewPresenter;
import com.torsarex.ui.screen.magazine.MagazineHeaderDelegate;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.ArrayList;

import mortar.ViewPresenter;
import retrofit2.Call;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Shows one issue and its articles. An issue handed over from a list is shown at once; the full
 * issue (with its articles) is then fetched by id, which is all a deep link brings.
 */
@Layout(R.layout.screen_magazine_issue)
public class MagazineIssuePresenter extends ViewPresenter<MagazineIssue>
    implements MagazineHeaderDelegate, SubscriptionHelper.RestorePurchaseListener,
    LoginWebViewPresenter.LoginCallback {

  private SubscriptionHelper subscriptionHelper;
  private ModelViewFactory viewFactory;
  private NavigationPresenter navPresenter;
  private MagazineRepository magazineRepository;
  private UserRepository userRepository;
  private AppPreferences appPreferences;
  private TorsaRexAnalytics analytics;
  private FeedResponseMapper feedResponseMapper;
  private EntitlementsHelper entitlementsHelper;
  private IssueModel issue;
  private String issueId;
  private MagazineIssueAdapter adapter;

  private final ModelOnClickListener<CommonContentModel> onClickListener = model -> {
    analytics.trackEvent(AnalyticsEvent.CONTENT, model, null);
    navPresenter.getModelActionListener().onClicked(model);
  };

  public MagazineIssuePresenter(SubscriptionHelper subscriptionHelper, ModelViewFactory viewFactory,
      NavigationPresenter navPresenter, MagazineRepository magazineRepository,
      UserRepository userRepository, AppPreferences appPreferences, TorsaRexAnalytics analytics,
      FeedResponseMapper feedResponseMapper, IssueModel issue, String issueId,
      EntitlementsHelper entitlementsHelper) {
    this.subscriptionHelper = subscriptionHelper;
    this.viewFactory = viewFactory;
    this.navPresenter = navPresenter;
    this.magazineRepository = magazineRepository;
    this.userRepository = userRepository;
    this.appPreferences = appPreferences;
    this.analytics = analytics;
    this.feedResponseMapper = feedResponseMapper;
    this.issue = issue;
    this.issueId = issueId;
    this.entitlementsHelper = entitlementsHelper;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    if (getView() == null) {
      return;
    }
    adapter = null;
    getView().recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext()));
    getView().setSubscribeHidden(appPreferences.isSubscriptionLogin());
    if (issue != null) {
      showIssue(issue);
    }
    if (issueId != null) {
      fetchIssue();
    } else {
      Timber.e("MagazineIssue view called without an issue id!");
    }
  }

  @Override public void dropView(MagazineIssue view) {
    super.dropView(view);
    // The callback of a cancelled fetch returns early.
    magazineRepository.cancelPendingRequests();
  }

  private void fetchIssue() {
    magazineRepository.fetchIssueWithId(issueId, TorsaRexService.SIMPLE, new TorsaRexCallback<IssueModel>() {
      @Override
      public void onComplete(Response<?> response, IssueModel model) {
        if (!response.isSuccessful() || getView() == null || model == null) {
          return;
        }
        issue = model;
        showIssue(model);
        analytics.trackScreen(AnalyticsScreen.MAGAZINE, model, null);
      }

      @Override
      public void onError(Call<?> call, Throwable throwable) {
        if (call == null || call.isCanceled()) {
          return;
        }
        Timber.e(throwable, "Failed getting issue with id: %s", issueId);
      }
    });
  }

  /**
   * The adapter is made with the first issue shown, as it keeps that issue for its header.
   */
  private void showIssue(IssueModel model) {
    if (adapter == null) {
      adapter = new MagazineIssueAdapter(viewFactory, onClickListener, false, model, this);
      adapter.setConfiguration(getView().getResources().getConfiguration());
      getView().recyclerView.setAdapter(adapter);
    } else {
      adapter.setIssue(model);
    }
    if (model.getArticles() != null) {
      adapter.setItems(new ArrayList<>(feedResponseMapper.fromResponses(model.getArticles())));
    }
    getView().setIssue(model);
  }

  void onConfigurationChanged(Configuration configuration) {
    if (adapter != null) {
      adapter.setConfiguration(configuration);
      adapter.notifyDataSetChanged();
    }
  }

  @Override public void goBack() {
    navPresenter.goBack();
  }

  @Override public void restorePurchase() {
    analytics.trackEvent(AnalyticsEvent.RESTORE_PURCHASE_START, null);
    navPresenter.showLoading();
    subscriptionHelper.restoreAllPurchasesWithSkuCheck(this);
  }

  /**
   * Scrolls the "in this issue" title (row 1) to the top.
   */
  @Override public void shouldScrollHeader() {
    if (getView() == null) {
      return;
    }
    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getView().getContext()) {
      @Override
      protected int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
      }
    };
    smoothScroller.setTargetPosition(1);
    getView().recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
  }

  @Override public void signIn() {
    navPresenter.goToLoginWebViewScreen(this,
        "https://auth.example/" + "v1/user/www/sign-in?allow_fb=true");
  }

  @Override public void subscribe() {
    navPresenter.goToSubscriptionScreen();
  }

  @Override public void onRestorePurchaseFailure() {
    navPresenter.hideLoading();
    analytics.trackEvent(AnalyticsEvent.RESTORE_PURCHASE_ERROR, null);
  }

  @Override public void onRestorePurchaseSuccess() {
    navPresenter.hideLoading();
    analytics.trackEvent(AnalyticsEvent.RESTORE_PURCHASE_COMPLETE, null);
    if (getView() != null) {
      getView().setSubscribeHidden(appPreferences.isSubscriptionLogin());
    }
  }

  @Override public void onLoginSuccess() {
    if (getView() != null) {
      getView().setSubscribeHidden(appPreferences.isSubscriptionLogin());
    }
  }

  @Override public void onLoginFailure() {
    Timber.d("Failed to sign in");
  }
}
