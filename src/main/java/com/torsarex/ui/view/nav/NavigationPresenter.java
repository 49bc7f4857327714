/*
 * Routes every screen change in the app through the Flow history and keeps the shared navigation
 * view in step with the screen on top. Callers use the goTo family, which may first check
 * entitlements and send unentitled users to the subscription screen. Each change records the new
 * layout in `current`, which goTo uses to tell a repeat tap from a real move. It also clears the
 * per-screen like and share hooks, then sets orientation, theme, system bars and nav-bar mode.
 * Timed token, entitlement and content refreshes and the listener sets also live here.
 * `setAppPreferences` must be called before any refresh check, and `activity` must be set before
 * any history call.
 */
package com.torsarex.ui.view.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.DelayedScreenTrackable;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.api.NetworkManager;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.EpisodeModel;
import com.torsarex.model.ShowModel;
import com.torsarex.model.SocialModel;
import com.torsarex.model.application.CategoryModel;
import com.torsarex.model.feed.ProductModel;
import com.torsarex.model.image.CompositionModel;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.model.setting.SettingModel;
import com.torsarex.model.user.UserEntitlementsModel;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.adapter.ModelActionListener;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.screen.article.screen.ArticleScreen;
import com.torsarex.ui.screen.classicmagazine.screen.ClassicMagazineScreen;
import com.torsarex.ui.screen.closewebview.screen.CloseWebViewScreen;
import com.torsarex.ui.screen.favorites.screen.FavoritesScreen;
import com.torsarex.ui.screen.fullphoto.screen.FullPhotoScreen;
import com.torsarex.ui.screen.history.screen.HistoryScreen;
import com.torsarex.ui.screen.home.screen.HomeScreen;
import com.torsarex.ui.screen.live.screen.LiveScreen;
import com.torsarex.ui.screen.loginwebview.LoginWebViewPresenter;
import com.torsarex.ui.screen.loginwebview.screen.LoginWebViewScreen;
import com.torsarex.ui.screen.magazine.MagazinePresenter;
import com.torsarex.ui.screen.magazine.screen.MagazineScreen;
import com.torsarex.ui.screen.magazineissue.screen.MagazineIssueScreen;
import com.torsarex.ui.screen.notifications.screen.NotificationsScreen;
import com.torsarex.ui.screen.readingoptions.screen.ReadingOptionsScreen;
import com.torsarex.ui.screen.search.screen.SearchScreen;
import com.torsarex.ui.screen.settings.screen.SettingsScreen;
import com.torsarex.ui.screen.show.screen.ShowScreen;
import com.torsarex.ui.screen.showall.screen.ShowAllScreen;
import com.torsarex.ui.screen.showallepisodes.screen.ShowAllEpisodesScreen;
import com.torsarex.ui.screen.subscription.screen.SubscriptionScreen;
import com.torsarex.ui.screen.video.VideoRequest;
import com.torsarex.ui.screen.video.screen.VideoScreen;
import com.torsarex.ui.screen.webview.screen.TorsaRexWebViewScreen;
import com.torsarex.ui.screen.yourtopics.screen.SettingsTopicsScreen;
import com.torsarex.ui.screen.yourtopics.screen.YourTopicsScreen;
import com.torsarex.util.AdaptersCache;
import com.torsarex.util.ExternalLinkHandler;
import com.torsarex.util.LikeUtil;
import com.torsarex.util.ShareIntentBuilder;
import com.torsarex.util.SocialUtil;
import com.torsarex.util.ViewUtil;
import com.torsarex.util.ViewUtilKt;
import com.torsarex.util.WebViewLinkMovementMethod;
import com.torsarex.util.WebViewUtil;

import flow.Flow;
import flow.History;
import flow.path.Path;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mortar.MortarScope;
import mortar.ViewPresenter;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class NavigationPresenter extends ViewPresenter<NavigationView> {

  /**
   * Token refresh runs once 3,600,000 ms have passed since the stored timestamp; content refresh
   * runs after 600,000 ms.
   */
  private static final long SIXTY_MINUTES_IN_MILLIS = 60 * 60 * 1000;
  private static final long TEN_MINUTES_IN_MILLIS = 10 * 60 * 1000;

  /**
   * Passed to the view's hide calls for both the connection and the like notifications.
   */
  private static final int NOTIFICATION_DURATION_MS = 3000;

  protected RootActivity activity;
  /**
   * Layout resource id of the screen taken to be on top. resetCurrentFlag sets it to -1 when no
   * previous screen exists, and goTo compares it to spot a repeated request for the same screen.
   */
  protected int current;
  private boolean isTablet;
  /**
   * While true, further connection notices are dropped. It is cleared as soon as the show
   * animation ends, before the hide has run.
   */
  private boolean showingConnectionError;
  private ShareIntentBuilder shareIntentBuilder;
  /**
   * Set by setLikeListener and cleared on every real navigation in goTo. Until the new screen
   * registers again, toggleLiked only logs a warning.
   */
  private Likeable likeListener;
  private boolean isConnected;
  private AppPreferences appPreferences;
  /**
   * Notified with onRefreshSuccess once an entitlement refresh finishes, whatever its outcome.
   */
  private List<NetworkManager.RefreshListener> refreshListeners = new ArrayList<>();
  private List<ContentRefreshListener> contentRefreshListeners = new ArrayList<>();
  private boolean wasForcedLogout;
  private EntitlementsHelper entitlementsHelper;
  /**
   * Cleared on content refresh, login and logout, so adapters are rebuilt from fresh data.
   */
  private AdaptersCache adaptersCache = new AdaptersCache();
  /**
   * Receives this presenter for routing clicks; destroy sets it to null.
   */
  private ModelOnClickListener<CommonContentModel> modelActionListener =
      new ModelActionListener(this);
  /**
   * A set, so registering the same listener twice still gives a single onReset per repeat
   * navigation.
   */
  private Set<ScreenResetListener> screenResetListeners = new HashSet<>();

  /**
   * `current` starts from the initial path's layout and is synced again with the history top in
   * onEnterScope. A forced logout is shown once, on entering scope.
   */
  public NavigationPresenter(RootActivity activity, Path path, boolean wasForcedLogout,
      EntitlementsHelper entitlementsHelper) {
    this.activity = activity;
    this.current = Layout.Util.getLayout(path);
    this.wasForcedLogout = wasForcedLogout;
    this.entitlementsHelper = entitlementsHelper;
  }

  /**
   * Returns the second entry of the history, reading the first as the screen on top, as
   * getCurrentScreen does. For history [Article, Home] it returns Home. With fewer than two
   * entries it returns null.
   */
  private TorsaRexPath getPreviousScreen() {
    History history = Flow.get(activity).getHistory();
    TorsaRexPath previous = null;
    if (history.size() > 1) {
      Iterator<Object> iterator = history.iterator();
      iterator.next();
      previous = (TorsaRexPath) iterator.next();
    }

    return previous;
  }

  /**
   * Uses the app's own dialog layout as the view; callers add title, message and buttons to the
   * returned builder.
   */
  private AlertDialog.Builder getStyledAlertBuilder() {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setView(R.layout.nat_geo_alert_dialog);
    return builder;
  }

  private void goToMagazineScreen(boolean removePrevious) {
    goTo(new MagazineScreen(MagazinePresenter.Type.ALL), removePrevious, false);
  }

  /**
   * Content is opened if the user is entitled to the surrounding issue or to the content itself.
   * For example, an article whose issue is owned opens even when the article alone is not
   * entitled. Otherwise the subscription screen opens with the issue's product, when there is one,
   * and the target screen as its previous screen. In that case removePrevious is dropped and the
   * subscription screen always passes true.
   */
  private void goToPotentialPaywall(IssueModel issueModel, CommonContentModel content,
      TorsaRexPath screen, boolean removePrevious, boolean replace) {
    boolean isEntitledByAssociatedIssue = (null != issueModel) && entitlementsHelper.isEntitledToContent(issueModel);
    boolean isEntitled = isEntitledByAssociatedIssue || entitlementsHelper.isEntitledToContent(content);
    if (isEntitled) {
      goTo(screen, removePrevious, replace);
    } else {
      goToSubscriptionScreen(issueModel != null ? issueModel.getProduct() : null, false, screen, replace);
    }
  }

  private void goToSubscriptionScreen(TorsaRexPath previousScreen) {
    goToSubscriptionScreen(null, false, previousScreen, false);
  }

  /**
   * Does nothing without a view or while a notice is already animating. When the show animation
   * ends, the view is asked to hide it using NOTIFICATION_DURATION_MS.
   */
  private void notifyNoConnection(int resource, boolean showNoInternetError) {
    if (getView() != null) {
      if (showNoInternetError && !showingConnectionError) {
        showingConnectionError = true;
        getView().showConnectionNotification(resource)
            .setListener(new AnimatorListenerAdapter() {
              @Override public void onAnimationEnd(Animator animation) {
                showingConnectionError = false;
                if (getView() != null) {
                  getView().hideConnectionNotification(NOTIFICATION_DURATION_MS, null);
                }
              }
            });
      }
    }
  }

  /**
   * True once at least ten minutes have passed since the stored content timestamp. For example,
   * stored 1,000,000 and now 1,600,000 gives a gap of 600,000, which is true.
   */
  private boolean refreshContentTimeElapsed() {
    return (System.currentTimeMillis() - appPreferences.getRefreshContentTimestamp() >= TEN_MINUTES_IN_MILLIS);
  }

  /**
   * Success and error run the same steps: every refresh listener gets onRefreshSuccess, and any
   * loading indicator shown by checkUserRefresh is hidden.
   */
  private void refreshEntitlements() {
    entitlementsHelper.refreshEntitlements(new TorsaRexCallback<UserEntitlementsModel>() {
      @Override public void onComplete(Response<?> response, UserEntitlementsModel value) {
        if (refreshListeners != null) {
          for (NetworkManager.RefreshListener listener : refreshListeners) {
            listener.onRefreshSuccess();
          }
        }
        if (getView() != null) {
          getView().hideLoading();
        }
      }

      @Override public void onError(Call<?> call, Throwable e) {
        if (refreshListeners != null) {
          for (NetworkManager.RefreshListener listener : refreshListeners) {
            listener.onRefreshSuccess();
          }
        }
        if (getView() != null) {
          getView().hideLoading();
        }
      }
    });
  }

  /**
   * Same test as refreshContentTimeElapsed, but against the token timestamp and the sixty-minute
   * limit.
   */
  private boolean refreshTokenTimeElapsed() {
    return (System.currentTimeMillis() - appPreferences.getRefreshTimestamp() >= SIXTY_MINUTES_IN_MILLIS);
  }

  /**
   * Must run before Flow pops the top entry, while the previous screen is still readable. It sets
   * `current` to that screen's layout, or -1 when there is none.
   */
  private void resetCurrentFlag() {
    TorsaRexPath previous = getPreviousScreen();
    current = previous != null ? Layout.Util.getLayout(previous) : -1;
  }

  /**
   * Clears the share builder first, so shareContent does nothing until the new screen supplies
   * one. Then it applies orientation, theme, system bars and hides the keyboard. A screen with a
   * category shows the nested nav bar and skips the per-screen setup.
   */
  private void setupFor(int screen, boolean showNestedNavigation) {
    if (getView() == null) {
      return;
    }
    setShareIntentBuilder(null);
    setOrientation(screen);
    updateStatusBarForScreen(screen);
    ViewUtil.hideKeyboard(activity, getView());
    if (showNestedNavigation) {
      getView().showNestedNavBar();
      return;
    }
    setupForScreen(screen);
  }

  /**
   * Magazine and magazine-issue layouts share one setup. Any layout not listed hides all
   * navigation elements.
   */
  private void setupForScreen(int screen) {
    switch (screen) {
      case R.layout.screen_home:
        getView().setupHome();
        break;
      case R.layout.screen_article:
        getView().setupArticle();
        break;
      case R.layout.screen_magazine:
      case R.layout.screen_magazine_issue:
        getView().setupMagazine();
        break;
      case R.layout.screen_search:
        getView().setupSearch();
        break;
      case R.layout.screen_favorites:
        getView().setupFavorites();
        break;
      case R.layout.screen_history:
        getView().setupHistory();
        break;
      case R.layout.screen_settings:
        getView().setupSettings();
        break;
      case R.layout.screen_show_all:
        getView().setupShowAll();
        break;
      default:
        getView().hideEverything();
        break;
    }
  }

  /**
   * Only full photo and the two video layouts are free to rotate; setOrientation also lets tablets
   * rotate.
   */
  private boolean shouldHandleRotation(int screen) {
    boolean handleRotation = false;

    switch (screen) {
      case R.layout.screen_full_photo:
      case R.layout.screen_video:
      case R.layout.screen_load_video:
        handleRotation = true;
        break;
    }

    return handleRotation;
  }

  private void showAlert(int title, int message, int positiveText, DialogInterface.OnClickListener onClickListener) {
    AlertDialog.Builder builder = getStyledAlertBuilder();
    builder.setTitle(title);
    builder.setMessage(message);
    builder.setPositiveButton(positiveText, onClickListener);
    builder.show();
  }

  private void showForcedLogoutAlert() {
    showAlert(R.string.forced_logout_title, R.string.forced_logout_message, R.string.label_button_ok, null);
  }

  /**
   * Video switches to the cast theme, goes full screen and removes the navigation view. Magazine,
   * issue and subscription use dark system bars. Every other layout uses the default bars. Each
   * non-video branch makes the view visible again after a video.
   */
  private void updateStatusBarForScreen(int screen) {
    if (getView() == null) {
      return;
    }
    switch (screen) {
      case R.layout.screen_video:
        activity.setTheme(R.style.ChromecastAppTheme);
        ViewUtilKt.enterFullScreen(activity);
        getView().setVisibility(View.GONE);
        break;
      case R.layout.screen_magazine:
      case R.layout.screen_magazine_issue:
      case R.layout.screen_subscription:
        activity.setTheme(R.style.RootTheme);
        ViewUtilKt.setDarkSystemBarView(activity);
        getView().setVisibility(View.VISIBLE);
        break;
      default:
        activity.setTheme(R.style.RootTheme);
        ViewUtilKt.setDefaultSystemBarView(activity);
        getView().setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Unlike addRefreshListener, null is not filtered here. A listener added twice is called twice
   * per refresh.
   */
  public void addContentRefreshListener(ContentRefreshListener listener) {
    contentRefreshListeners.add(listener);
  }

  public void addRefreshListener(NetworkManager.RefreshListener refreshListener) {
    if (refreshListener != null) {
      refreshListeners.add(refreshListener);
    }
  }

  public void addScreenResetListener(ScreenResetListener listener) {
    screenResetListeners.add(listener);
  }

  /**
   * The timestamp is stored and the cache cleared before listeners run, so they reload into an
   * empty cache. A later call within ten minutes does nothing unless forced.
   */
  public void checkContentRefresh(boolean force) {
    if (force || refreshContentTimeElapsed()) {
      appPreferences.setRefreshContentTimestamp(System.currentTimeMillis());
      adaptersCache.clear();
      for (ContentRefreshListener listener : contentRefreshListeners) {
        listener.onContentRefresh();
      }
    }
  }

  /**
   * When the hour has passed, loading is shown and the timestamp stored before the request, so
   * repeated calls skip token refresh until the next hour. Either token result goes on to refresh
   * entitlements. Otherwise entitlements are refreshed directly without showing loading.
   */
  public void checkUserRefresh() {
    if (refreshTokenTimeElapsed()) {
      if (getView() != null) {
        getView().showLoading();
      }
      appPreferences.setRefreshTimestamp(System.currentTimeMillis());
      NetworkManager.getInstance().refreshToken(new NetworkManager.RefreshListener() {

        @Override public void onRefreshFailure() {
          refreshEntitlements();
        }

        @Override public void onRefreshSuccess() {
          refreshEntitlements();
        }
      });
    } else {
      refreshEntitlements();
    }
  }

  /**
   * Afterwards getWindow returns null and isLandscape false. Any navigation needs setActivity to
   * be called again.
   */
  public void destroy() {
    activity = null;
    modelActionListener = null;
  }

  /**
   * The new screen is pushed only when going back succeeded.
   */
  public void dismissScreenAndPresent(TorsaRexPath screen) {
    if (goBack()) {
      goTo(screen, true, false);
    }
  }

  /**
   * Pops `index` entries from a copy of the history and navigates to the entry then on top. For
   * example, history size 3 with index 1 goes to the second entry. When the history holds no more
   * than index entries, Home opens instead.
   */
  public void finishOnboarding(int index) {
    History history = Flow.get(activity).getHistory();
    if (history.size() > index) {
      History.Builder newHistory = history.buildUpon();
      for (int i = 0; i < index; i++) {
        newHistory.pop();
      }
      goTo((TorsaRexPath) newHistory.build().top(), true, false);
    } else {
      goToHomeScreen(null);
    }
  }

  public AdaptersCache getAdaptersCache() {
    return adaptersCache;
  }

  public Context getContext() {
    return activity;
  }

  /**
   * Returns null when Flow or its history is missing or the history is empty; otherwise the first
   * entry from the iterator.
   */
  public TorsaRexPath getCurrentScreen() {
    TorsaRexPath current = null;

    if (Flow.get(activity) != null && Flow.get(activity).getHistory() != null) {
      History history = Flow.get(activity).getHistory();
      if (history.size() >= 1) {
        current = (TorsaRexPath) history.iterator().next();
      }
    }

    return current;
  }

  public LayoutInflater getLayoutInflater() {
    return activity.getLayoutInflater();
  }

  public ModelOnClickListener<CommonContentModel> getModelActionListener() {
    return modelActionListener;
  }
  /**
   * A movement method that opens a text's links in the web view screen (after the external-link
   * warning where one is needed).
   */
  public WebViewLinkMovementMethod getWebViewLinkMovementMethod() {
    return new WebViewLinkMovementMethod(this, new ExternalLinkHandler(appPreferences));
  }


  public Window getWindow() {
    return activity != null ? activity.getWindow() : null;
  }

  /**
   * The previous screen is read before Flow pops, because afterwards the entry that was second
   * would be on top. Its category decides nested versus full nav setup. The result is Flow's own
   * return value.
   */
  public boolean goBack() {
    Timber.d("goBack");
    resetCurrentFlag();
    TorsaRexPath previous = getPreviousScreen();
    boolean goBack = Flow.get(activity).goBack();
    if (previous != null) {
      setupFor(Layout.Util.getLayout(
          previous), (previous.getCategory() != null));
    }

    return goBack;
  }

  /**
   * removePrevious only bypasses the repeat check. A request that matches the current layout and
   * has the same category reference fires the reset listeners instead of navigating, such as
   * tapping Home while already on Home. The category is compared with ==, so a newly built
   * category never counts as the same.
   */
  public void goTo(TorsaRexPath screen, boolean removePrevious, boolean replace) {
    if (screen == null) {
      return;
    }

    notifyNoInternet();

    int layout = Layout.Util.getLayout(screen);
    if (!removePrevious && current == layout && screen.getCategory() == getCurrentScreen().getCategory()) {
      for (ScreenResetListener listener : screenResetListeners) {
        listener.onReset();
      }
    } else {
      boolean showNestedNavigation = screen.getCategory() != null;
      setupFor(layout, showNestedNavigation);
      current = layout;
      likeListener = null;
      if (replace) {
        Timber.d("REPLACE: %s", screen);
        // Replacing pops the top entry and pushes the new screen, so history depth stays the same.
        History.Builder builder = Flow.get(activity).getHistory().buildUpon();
        builder.pop();
        builder.push(screen);
        Flow.get(activity).setHistory(builder.build(), Flow.Direction.REPLACE);
      } else {
        Flow.get(activity).set(screen);
      }
    }
  }

  public void goToArticleScreen(IssueModel magazine, CommonContentModel content, boolean removePrevious,
      boolean replace) {
    // The screen's base key is the content id.
    ArticleScreen articleScreen = new ArticleScreen(content.getId(), content.getTitle(), magazine);
    articleScreen.setBaseKey(content.getId());
    goToPotentialPaywall(magazine, content, articleScreen, removePrevious, replace);
  }

  /**
   * Only the issue's entitlement is checked. The unentitled path drops removePrevious and replace
   * and passes the classic screen as previous.
   */
  public void goToClassicMagazineScreen(IssueModel magazine, boolean removePrevious, boolean replace) {
    ClassicMagazineScreen classicMagazineScreen = new ClassicMagazineScreen(magazine.getId(),
        magazine.getUserProgress(), null);
    if (entitlementsHelper.isEntitledToContent(magazine)) {
      goTo(classicMagazineScreen, removePrevious, replace);
    } else {
      goToSubscriptionScreen(classicMagazineScreen);
    }
  }
  /**
   * Opens one of the site's pages, by type, in the web view screen.
   */
  public void goToCloseWebViewScreen(WebViewUtil.PageType pageType) {
    goToTorsaRexWebViewScreen(activity.getString(pageType.getUri()));
  }


  public void goToCompositionScreen(IssueModel issueModel, CompositionModel composition,
      boolean removePrevious, boolean replace) {
    // The photo viewer opens at position 0 with no tooltip timer.
    FullPhotoScreen photoScreen = new FullPhotoScreen(composition.getId(), 0, composition, false);
    goToPotentialPaywall(issueModel, composition, photoScreen, removePrevious, replace);
  }

  public void goToFavoritesScreen() {
    goTo(new FavoritesScreen(), true, false);
  }
  /**
   * The running version records no feed as shown last (its feeds are Home's tabs), so a category
   * filter opens Home filtered by it.
   */
  public void goToFilteredFeedScreen(CategoryModel category) {
    goToHomeScreen(category);
  }


  /**
   * Same as the four-argument form with the photo tooltip timer off.
   */
  public void goToFullPhotoScreen(String assetId, int pos, CompositionModel composition) {
    goToFullPhotoScreen(assetId, pos, composition, false);
  }

  public void goToFullPhotoScreen(String assetId, int pos, CompositionModel composition,
      boolean showPhotoToolTipTimer) {
    goTo(new FullPhotoScreen(assetId, pos, composition, showPhotoToolTipTimer), true, false);
  }

  public void goToHistoryScreen() {
    goTo(new HistoryScreen(), true, false);
  }

  public void goToHomeScreen(CategoryModel category) {
    goToHomeScreen(category, false, false);
  }

  /**
   * A category is attached only when given. A non-null one switches the nav to nested mode.
   */
  public void goToHomeScreen(CategoryModel category, boolean removePrevious, boolean replace) {
    TorsaRexPath homeScreen = new HomeScreen();
    if (category != null) {
      homeScreen.setCategory(category);
    }
    goTo(homeScreen, removePrevious, replace);
  }
  public void goToLiveScreen() {
    goTo(new LiveScreen(), true, false);
  }


  public void goToLoginWebViewScreen(LoginWebViewPresenter.LoginCallback loginListener, String signUpUrl) {
    goTo(new LoginWebViewScreen(loginListener, signUpUrl), false, false);
  }

  public void goToMagazineIssueScreen(IssueModel magazineModel, boolean removePrevious, boolean replace) {
    goTo(new MagazineIssueScreen(magazineModel, magazineModel.getId()), removePrevious, replace);
  }

  public void goToMagazineScreen() {
    goToMagazineScreen(false);
  }

  /**
   * The count is handed to the screen unchanged; navigation always uses removePrevious true.
   */
  public void goToNotificationsScreen(int numPreviousScreens) {
    goTo(new NotificationsScreen(numPreviousScreens), true, false);
  }

  public void goToTorsaRexWebViewScreen(String url) {
    goTo(new TorsaRexWebViewScreen(url), true, false);
  }

  public void goToReadingOptionsScreen() {
    goTo(new ReadingOptionsScreen(), true, false);
  }

  public void goToSearchScreen(boolean removePrevious) {
    goTo(new SearchScreen(), removePrevious, false);
  }

  public void goToSettingsScreen() {
    // removePrevious is false, so asking for Settings while it is current fires the reset
    // listeners.
    goTo(new SettingsScreen(false), false, false);
  }

  public void goToSettingsTopics() {
    goTo(new SettingsTopicsScreen(), true, false);
  }
  public void goToShowScreen(ShowModel show) {
    goToShowScreen(show, true, false);
  }

  public void goToShowScreen(ShowModel show, boolean removePrevious, boolean replace) {
    goTo(new ShowScreen(show.getId(), show.getTitle()), removePrevious, replace);
  }


  /**
   * Shows a preset list; no params or layout are given.
   */
  public void goToShowAllScreen(String title, List<CommonContentModel> data, DelayedScreenTrackable screenTrackable) {
    ShowAllScreen showAllScreen = new ShowAllScreen(null, null, null, title, 0, data, screenTrackable);
    goTo(showAllScreen, true, false);
  }

  /**
   * The screen loads by query params. A new category titled with filterTitle puts the nav in
   * nested mode and makes every call a real navigation, because the category reference is always
   * new.
   */
  public void goToShowAllScreen(Map<String, String> params, String title, int layout,
      DelayedScreenTrackable screenTrackable, String filterTitle) {
    ShowAllScreen showAllScreen = new ShowAllScreen(null, null, params, title, layout, null, screenTrackable);
    CategoryModel category = new CategoryModel();
    category.setTitle(filterTitle);
    showAllScreen.setCategory(category);
    goTo(showAllScreen, true, false);
  }

  public void goToSocial(SocialModel socialModel) {
    SocialUtil.launchSocial(activity, socialModel);
  }

  public void goToSubscriptionScreen() {
    goToSubscriptionScreen(null, false, null, false);
  }

  /**
   * removePrevious is always true here. previousScreen is handed to the subscription screen, which
   * is how the paywall paths pass on their blocked target.
   */
  public void goToSubscriptionScreen(ProductModel nextScreen, boolean finishOnBackPress, TorsaRexPath previousScreen,
      Boolean replace) {
    goTo(new SubscriptionScreen(nextScreen, finishOnBackPress, previousScreen), true, replace);
  }

  public void goToSupportScreen(SettingModel setting) {
    goTo(new CloseWebViewScreen(setting), true, false);
  }

  /**
   * Goes through the entitlement check with no issue, so only the content's own entitlement
   * counts.
   */
  public void goToVideoScreen(CommonContentModel contentItem, VideoRequest videoRequest, boolean removePrevious,
      boolean replace) {
    goToPotentialPaywall(null, contentItem, new VideoScreen(videoRequest), removePrevious, replace);
  }

  /**
   * Opens the video directly, with no entitlement check.
   */
  public void goToVideoScreen(VideoRequest videoRequest) {
    goTo(new VideoScreen(videoRequest), true, false);
  }

  public void goToYourTopicsScreen() {
    goTo(new YourTopicsScreen(), true, false);
  }

  public void hideBottomNavBar() {
    if (getView() != null) {
      getView().hideBottomNavBar();
    }
  }
  /**
   * The running navigation view shows no close button, so there is none to hide.
   */
  public void hideCloseButton() {
  }


  public void hideEverything() {
    if (getView() != null) {
      getView().hideEverything();
    }
  }

  public void hideLoading() {
    if (getView() != null) {
      getView().hideLoading();
    }
  }

  /**
   * Stays false until setConnected is called, so notifyNoInternet shows its notice before the
   * first connectivity update.
   */
  public boolean isConnected() {
    return isConnected;
  }

  public boolean isLandscape() {
    return activity != null && ViewUtil.isLandscape(activity);
  }

  public boolean isTablet() {
    return isTablet;
  }

  /**
   * Clears cached adapters, then leaves the top history entry via finishOnboarding(1).
   */
  public void login() {
    adaptersCache.clear();
    finishOnboarding(1);
  }

  public void logout() {
    adaptersCache.clear();
    LikeUtil.logout();
  }

  /**
   * A first like shows the first-like notice and hides it. When that hide ends, the method calls
   * itself with firstTime false to show the topic notice. A later like shows and hides only the
   * topic notice.
   */
  public void notifyLiked(final boolean firstTime, final String topicId) {
    if (getView() != null) {
      ViewPropertyAnimator initAnimator;
      if (firstTime) {
        initAnimator = getView().showFirstLikeNotification();
      } else {
        initAnimator = getView().showLikeNotification(topicId);
      }

      initAnimator.setListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
          if (getView() != null) {
            getView().hideLikeNotification(NOTIFICATION_DURATION_MS, new AnimatorListenerAdapter() {
              @Override public void onAnimationEnd(Animator animation) {
                if (firstTime) {
                  notifyLiked(false, topicId);
                }
              }
            });
          }
        }
      });
    }
  }

  /**
   * Shown only while disconnected; notifyNoTorsaRexConnection always tries to show, subject to the
   * in-progress guard.
   */
  public void notifyNoInternet() {
    notifyNoConnection(R.string.no_internet, !isConnected());
  }

  public void notifyNoTorsaRexConnection() {
    notifyNoConnection(R.string.no_nat_geo_connection, true);
  }

  /**
   * Syncs `current` with the history top when there is one; otherwise it keeps the constructor's
   * value. setupFor returns early if no view is attached yet, which onLoad then makes up for.
   */
  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);

    TorsaRexPath current = getCurrentScreen();
    if (current != null) {
      this.current = Layout.Util.getLayout(current);
    }
    setupFor(this.current, false);

    // The flag is cleared first so the alert appears only once for this presenter.
    if (wasForcedLogout) {
      wasForcedLogout = false;
      showForcedLogoutAlert();
    }
  }

  /**
   * Reapplies the theme, bars and per-screen setup once a view exists. Orientation and the nested
   * nav bar are not redone here.
   */
  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    if (getCurrentScreen() != null && getView() != null) {
      updateStatusBarForScreen(current);
      setupForScreen(current);
    }
  }

  public void removeContentRefreshListener(ContentRefreshListener listener) {
    contentRefreshListeners.remove(listener);
  }

  public void removeRefreshListener(NetworkManager.RefreshListener refreshListener) {
    if (refreshListener != null) {
      refreshListeners.remove(refreshListener);
    }
  }

  public void removeScreenResetListener(ScreenResetListener screenResetListener) {
    screenResetListeners.remove(screenResetListener);
  }

  public void setActivity(RootActivity activity) {
    this.activity = activity;
  }

  public void setAppPreferences(AppPreferences appPreferences) {
    this.appPreferences = appPreferences;
  }

  public void setConnected(boolean connected) {
    isConnected = connected;
  }

  /**
   * The listener must be non-null, since its status is read at once to set the button's state.
   */
  public void setLikeListener(Likeable likeListener, AppCompatImageView likeButton) {
    this.likeListener = likeListener;
    likeButton.setActivated(this.likeListener.getLikeStatus());
  }

  /**
   * Rotation-enabled screens and any screen on a tablet follow the sensor; all others are locked
   * to portrait.
   */
  protected void setOrientation(int screen) {
    if (shouldHandleRotation(screen) || isTablet) {
      ViewUtil.setSensor(activity);
    } else {
      ViewUtil.setPortrait(activity);
    }
  }

  public void setOrientation(TorsaRexPath screen) {
    setOrientation(Layout.Util.getLayout(screen));
  }

  public void setShareIntentBuilder(ShareIntentBuilder shareIntentBuilder) {
    this.shareIntentBuilder = shareIntentBuilder;
  }

  /**
   * Installs the toolbar and turns off its title display.
   */
  public void setSupportActionBar(Toolbar toolbar) {
    if (activity != null) {
      activity.setSupportActionBar(toolbar);
      if (activity.getSupportActionBar() != null) {
        activity.getSupportActionBar()
            .setDisplayShowTitleEnabled(false);
      }
    }
  }

  public void setTablet(boolean isTablet) {
    this.isTablet = isTablet;
  }

  /**
   * Does nothing unless the current screen set a builder after the last setupFor. Otherwise the
   * share event is tracked before the dialog opens.
   */
  public void shareContent() {
    if (shareIntentBuilder != null) {
      activity.getAnalytics()
          .trackEvent(AnalyticsEvent.SHARE, shareIntentBuilder.getShareIntentAnalyticsData());
      shareIntentBuilder.openSharingDialog(getContext());
    }
  }

  public void showBottomNavBar() {
    if (getView() != null) {
      getView().showBottomNavBar();
    }
  }

  public void showLoading() {
    if (getView() != null) {
      getView().showLoading();
    }
  }

  /**
   * Sets the button's state from the listener's new like status.
   */
  public void toggleLiked(AppCompatImageView likeButton) {
    if (likeListener != null) {
      likeButton.setActivated(likeListener.toggleLiked());
    } else {
      Timber.w("No likeListener defined!");
    }
  }
  /**
   * Opens the whole list of a season's episodes under its title.
   */
  public void gotoShowAllEpisodes(String title, List<EpisodeModel> episodes,
      DelayedScreenTrackable screenEvent) {
    goTo(new ShowAllEpisodesScreen(title, episodes, screenEvent), true, false);
  }


  /**
   * Called by goTo when the requested screen is already current, instead of navigating.
   */
  public interface ScreenResetListener {

    void onReset();
  }
}
