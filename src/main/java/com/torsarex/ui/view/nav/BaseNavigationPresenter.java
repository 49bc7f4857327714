/*
 * Drives screen navigation for the app's root view, turning each request into a Flow history
 * change and then adjusting the shared chrome around it. Every goTo helper builds a path, may
 * detour to the subscription screen, and ends in the private goTo. That method compares the target
 * layout with the `current` field and either asks registered listeners to reset the visible screen
 * or pushes or replaces the path. Before each push or back step, setupFor fixes orientation,
 * theme, full-screen mode and navigation bars, then hands off to a subclass through
 * setupForScreen. The presenter also holds share, like and connection-banner state, plus device
 * flags set from outside.
 */
package com.torsarex.ui.view.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import android.text.method.MovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.DelayedScreenTrackable;
import com.torsarex.model.feed.ProductModel;
import com.torsarex.flow.Layout;
import com.torsarex.model.application.CategoryModel;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.image.CompositionModel;
import com.torsarex.model.EpisodeModel;
import com.torsarex.model.FeedModel;
import com.torsarex.model.FeedType;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.model.NetworkModel;
import com.torsarex.model.ShowModel;
import com.torsarex.model.SocialModel;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.adapter.ModelActionListener;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.screen.all.screen.AllScreen;
import com.torsarex.ui.screen.article.screen.ArticleScreen;
import com.torsarex.ui.screen.classicmagazine.screen.ClassicMagazineScreen;
import com.torsarex.ui.screen.closewebview.screen.CloseWebViewScreen;
import com.torsarex.ui.screen.credits.screen.CreditsScreen;
import com.torsarex.ui.screen.favorites.screen.FavoritesScreen;
import com.torsarex.ui.screen.fullphoto.screen.FullPhotoScreen;
import com.torsarex.ui.screen.history.screen.HistoryScreen;
import com.torsarex.ui.screen.home.screen.HomeScreen;
import com.torsarex.ui.screen.live.screen.LiveScreen;
import com.torsarex.ui.screen.loginwebview.LoginWebViewPresenter;
import com.torsarex.ui.screen.loginwebview.screen.LoginWebViewScreen;
import com.torsarex.ui.screen.look.screen.LookScreen;
import com.torsarex.ui.screen.magazine.MagazinePresenter;
import com.torsarex.ui.screen.magazine.screen.MagazineScreen;
import com.torsarex.ui.screen.magazineissue.screen.MagazineIssueScreen;
import com.torsarex.ui.screen.notifications.screen.NotificationsScreen;
import com.torsarex.ui.screen.read.screen.ReadScreen;
import com.torsarex.ui.screen.readingoptions.screen.ReadingOptionsScreen;
import com.torsarex.ui.screen.search.screen.SearchScreen;
import com.torsarex.ui.screen.settings.screen.SettingsScreen;
import com.torsarex.ui.screen.show.screen.ShowScreen;
import com.torsarex.ui.screen.showall.screen.ShowAllScreen;
import com.torsarex.ui.screen.shows.screen.ShowsScreen;
import com.torsarex.ui.screen.social.screen.SocialPagerScreen;
import com.torsarex.ui.screen.subscription.screen.SubscriptionScreen;
import com.torsarex.ui.screen.video.VideoRequest;
import com.torsarex.ui.screen.video.screen.VideoScreen;
import com.torsarex.ui.screen.watch.screen.WatchScreen;
import com.torsarex.ui.screen.webview.screen.TorsaRexWebViewScreen;
import com.torsarex.ui.screen.yourtopics.screen.SettingsTopicsScreen;
import com.torsarex.ui.screen.yourtopics.screen.YourTopicsScreen;
import com.torsarex.util.AdaptersCache;
import com.torsarex.util.LikeUtil;
import com.torsarex.util.ShareIntentBuilder;
import com.torsarex.util.SocialUtil;
import com.torsarex.util.ViewUtil;
import com.torsarex.util.WebViewLinkMovementMethod;
import com.torsarex.util.WebViewUtil;

import flow.Flow;
import flow.History;
import flow.path.Path;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mortar.MortarScope;
import mortar.ViewPresenter;

import timber.log.Timber;

public abstract class BaseNavigationPresenter<T extends BaseNavigationView> extends ViewPresenter<T> {

    /**
     * Callback for screens that want to reset themselves, for example scroll back to the top, when
     * navigation targets the screen already on display instead of pushing a copy.
     */
    public interface ScreenResetListener {
        void onReset();
    }

    /**
     * Milliseconds handed to the hide calls for the like and connection notifications once their
     * show animation ends.
     */
    private static final int NOTIFICATION_DURATION_MS = 3000;

    /**
     * Layout resource id of the screen on display, as mapped by Layout.Util; goTo compares it with
     * the target to spot repeat navigation, and resetCurrentFlag sets it to -1 when there is no
     * previous screen.
     */
    protected int current;
    /**
     * Becomes null after destroy; most methods below dereference it without a check.
     */
    protected RootActivity activity;
    protected AdaptersCache adaptersCache = new AdaptersCache();
    protected ShareIntentBuilder shareIntentBuilder;
    /**
     * Like handler of the screen on display; goTo clears it on every real navigation, so each new
     * screen must register its own through setLikeListener.
     */
    protected Likeable likeListener;
    protected ModelOnClickListener<CommonContentModel> modelActionListener = new ModelActionListener(this);
    protected MovementMethod webViewLinkMovementMethod = new WebViewLinkMovementMethod(this);
    protected MovementMethod articleWebViewLinkMovementMethod = new WebViewLinkMovementMethod(this, "https://www.publisher.example");
    protected boolean wasForcedLogout;
    protected boolean showingConnectionError;

    protected boolean hasTabs = false;

    /**
     * Last feed family chosen through the feed helpers or setCurrentFeed; null until one is, which
     * sends goToFilteredFeedScreen to the home screen.
     */
    @Nullable
    private FeedType currentFeed;

    /**
     * Device and connection flags below are only stored here and default to false until their
     * setters run, so notifyNoInternet treats the app as offline until setConnected(true) is
     * called.
     */
    private boolean isConnected;
    private boolean isTablet;
    private boolean isUS;
    private boolean isLargeTablet;

    /**
     * A HashSet, so adding the same listener twice keeps one entry, and reset callbacks run in no
     * fixed order.
     */
    private Set<ScreenResetListener> screenResetListeners = new HashSet<>();

    /**
     * Seeds `current` from the starting path; onEnterScope replaces it with the top of the live
     * Flow history when one exists.
     */
    public BaseNavigationPresenter(RootActivity rootActivity, Path initialPath, boolean wasForcedLogout) {
        activity = rootActivity;
        current = Layout.Util.getLayout(initialPath);
        this.wasForcedLogout = wasForcedLogout;
    }

    /**
     * Drops the activity and two helper references; methods that use the activity must not be
     * called after this.
     */
    public void destroy() {
        activity = null;
        modelActionListener = null;
        webViewLinkMovementMethod = null;
    }

    public AdaptersCache getAdaptersCache() {
        return adaptersCache;
    }

    @Override
    protected void onEnterScope(MortarScope scope) {
        super.onEnterScope(scope);
        TorsaRexPath currentScreen = getCurrentScreen();
        if (currentScreen != null) {
            current = Layout.Util.getLayout(currentScreen);
        }
        setupFor(current, false);
        if (wasForcedLogout) { //On forced logout, reset the flag and show the logout alert
            wasForcedLogout = false;
           showForcedLogoutAlert();
        }
    }

    public void setCurrentFeed(@NonNull FeedType currentFeed) {
        this.currentFeed = currentFeed;
    }

    @Deprecated
    public void goTo(TorsaRexPath path) {
        goTo(path, true, false);
    }

    @Deprecated
    public void goTo(TorsaRexPath path, boolean forceNavigation) {
        goTo(path, forceNavigation, false);
    }

    /**
     * Core navigation step. The offline banner is triggered first, even if the call ends up only
     * resetting the screen. When navigation is not forced, the target has the same layout as
     * `current` and its category is the same object as the current screen's, listeners reset the
     * visible screen and history stays unchanged. Otherwise chrome is set up for the new layout,
     * with the nested bar when the path has a category, and the like handler is cleared. The path
     * is then pushed, or swapped in for the top entry when replace is true.
     */
    private void goTo(TorsaRexPath path, boolean forceNavigation, boolean replace) {
        if (path == null) return;

        notifyNoInternet();

        int next = Layout.Util.getLayout(path);

        // Category comparison is by reference, so two equal-looking CategoryModel instances still
        // count as different and trigger navigation.
        if (!forceNavigation && current == next && path.getCategory() == getCurrentScreen().getCategory()) {
            dispatchCurrentScreenReset();
        } else {
            setupFor(next, path.getCategory() != null);
            current = next;
            likeListener = null;
            if (replace) {
                Timber.d("REPLACE: %s", path);
                // Rebuilds the history with the top entry popped and the new path pushed, so the
                // back stack keeps its depth, e.g. [Article A, Home] becomes [Article B, Home].
                History.Builder historyBuilder = Flow.get(activity).getHistory().buildUpon();
                historyBuilder.pop();
                historyBuilder.push(path);
                Flow.get(activity).setHistory(historyBuilder.build(), Flow.Direction.REPLACE);
            } else {
                Flow.get(activity).set(path);
            }
        }
    }

    public void goToPrivacyPolicy() {
        goTo(new CloseWebViewScreen(WebViewUtil.PageType.PRIVACY));
    }

    public void goToTermsAndConditions() {
        goTo(new CloseWebViewScreen(WebViewUtil.PageType.TERMS));
    }

    public void goToYourTopicsScreen() {
        goTo(new YourTopicsScreen());
    }

    public void goToTorsaRexWebViewScreen(String content) {
        goTo(new TorsaRexWebViewScreen(content));
    }

    public void goToCloseWebViewScreen(WebViewUtil.PageType pageType) {
        goTo(new CloseWebViewScreen(pageType));
    }

    public void goToContactUs() {
        goTo(new CloseWebViewScreen(WebViewUtil.PageType.CONTACT_US));
    }

    public void goToFaqScreen() {
        goTo(new CloseWebViewScreen(WebViewUtil.PageType.FAQ));
    }

    public void goToCompositionScreen(@Nullable IssueModel issueModel, CompositionModel compositionModel, boolean forceNavigation, boolean replace) {
        // Opens the photo viewer at index 0 with the composition as its default asset, going
        // through the paywall check first.
        goToPotentialPaywall(issueModel, compositionModel, new FullPhotoScreen(compositionModel.getId(), 0, compositionModel, false), forceNavigation, replace);
    }

    public void goToArticleScreen(@Nullable IssueModel issueModel, CommonContentModel compositionModel, boolean forceNavigation, boolean replace) {
        goToPotentialPaywall(issueModel, compositionModel, new ArticleScreen(compositionModel.id, compositionModel.title, issueModel), forceNavigation, replace);
    }

    /**
     * Routes to the subscription screen unless the issue or the content grants access; a null
     * issue counts as not entitled. Example: issue null and content not entitled gives
     * needsSubscription true, so SubscriptionScreen opens with no product and `screen` as its
     * follow-up. The forceNavigation and replace flags apply only on the entitled route.
     */
    private void goToPotentialPaywall(@Nullable IssueModel issueModel, CommonContentModel compositionModel, TorsaRexPath screen, boolean forceNavigation, boolean replace) {
        boolean needsSubscription = !(issueModel != null ? issueModel.isUserEntitled() : false) && !compositionModel.isUserEntitled();

        if (needsSubscription) {
            goToSubscriptionScreen(issueModel != null ? issueModel.getProduct() : null, false, screen);
        } else {
            goTo(screen, forceNavigation, replace);
        }
    }

    public void goToVideoScreen(VideoRequest videoRequest) {
        goToVideoScreen(videoRequest, true, false);
    }

    public void goToVideoScreen(VideoRequest videoRequest, boolean forceNavigation, boolean replace) {
        goTo(new VideoScreen(videoRequest), forceNavigation, replace);
    }

    /**
     * Only the episode's own entitlement is checked; unentitled users get the subscription screen
     * with the video queued as the next screen.
     */
    public void goToEpisodeScreen(EpisodeModel episodeModel) {
        VideoRequest videoRequest = new VideoRequest(episodeModel);
        if (episodeModel.isUserEntitled()) {
            goToVideoScreen(videoRequest, true, false);
        } else {
            goToSubscriptionScreen(new VideoScreen(videoRequest));
        }
    }

    public void goToSocialProfile(@NonNull NetworkModel networkModel) {
        SocialUtil.launchSocialProfile(activity, networkModel);
    }

    public void goToSocial(@NonNull SocialModel socialModel) {
        SocialUtil.launchSocial(activity, socialModel);
    }

    /**
     * Each feed helper records its FeedType before navigating, so a later goToFilteredFeedScreen
     * reopens the same feed family with a new category.
     */
    private void goToWatchScreen(@Nullable CategoryModel categoryModel) {
        goToWatchScreen(categoryModel, true);
    }

    public void goToWatchScreen(@Nullable CategoryModel categoryModel, boolean forceNavigation) {
        currentFeed = FeedType.WATCH;

        TorsaRexPath screen = new WatchScreen();
        if (categoryModel != null) {
            screen.setCategory(categoryModel);
        }
        goTo(screen, forceNavigation, false);
    }

    private void goToAllScreen(@Nullable CategoryModel categoryModel) {
        currentFeed = FeedType.ALL;

        TorsaRexPath screen = new AllScreen();
        if (categoryModel != null) {
            screen.setCategory(categoryModel);
        }
        goTo(screen, true, false);
    }

    private void goToLookScreen(@Nullable CategoryModel categoryModel) {
        goToLookScreen(categoryModel, true);
    }

    public void goToLookScreen(@Nullable CategoryModel categoryModel, boolean forceNavigation) {
        currentFeed = FeedType.LOOK;

        TorsaRexPath screen = new LookScreen();
        if (categoryModel != null) {
            screen.setCategory(categoryModel);
        }
        goTo(screen, forceNavigation, false);
    }

    private void goToReadScreen(@Nullable CategoryModel categoryModel) {
        goToReadScreen(categoryModel, true);
    }

    public void goToReadScreen(@Nullable CategoryModel categoryModel, boolean forceNavigation) {
        currentFeed = FeedType.READ;
        TorsaRexPath screen = new ReadScreen();
        if (categoryModel != null) {
            screen.setCategory(categoryModel);
        }
        goTo(screen, forceNavigation, false);
    }

    /**
     * Not forced, so tapping home while home with the same category object is on display resets
     * that screen instead of pushing another.
     */
    public void goToHomeScreen(@Nullable CategoryModel categoryModel) {
        goToHomeScreen(categoryModel, false, false);
    }

    public void goToHomeScreen(@Nullable CategoryModel categoryModel, boolean goFresh, boolean replace) {
        TorsaRexPath screen = new HomeScreen();
        if (categoryModel != null) {
            screen.setCategory(categoryModel);
        }
        goTo(screen, goFresh, replace);
    }

    public void goToLoginWebViewScreen(@Nullable LoginWebViewPresenter.LoginCallback loginCallback, @NonNull String url) {
        // Not forced, so a repeat request for the login web view, judged by layout and category,
        // resets it instead of stacking a second one.
        goTo(new LoginWebViewScreen(loginCallback, url), false, false);
    }

    /**
     * Re-opens the feed family last chosen, with the given category applied; FeedType values
     * outside the five listed cases fall through and nothing happens.
     */
    public void goToFilteredFeedScreen(CategoryModel categoryModel) {
        if (currentFeed == null) {
            goToHomeScreen(categoryModel);
            return;
        }
        switch (currentFeed) {
            case ALL:
                goToAllScreen(categoryModel);
                break;
            case WATCH:
                goToWatchScreen(categoryModel);
                break;
            case LOOK:
                goToLookScreen(categoryModel);
                break;
            case READ:
                goToReadScreen(categoryModel);
                break;
            case SHOWS:
                goToShowsScreen(categoryModel);
                break;
        }
    }

    public void goToHistoryScreen() {
        goTo(new HistoryScreen());
    }

    public void goToSettingsScreen() {
        // Passed false for forceNavigation, unlike most single-screen helpers, so opening settings
        // from settings resets it.
        goTo(new SettingsScreen(false), false, false);
    }

    public void goToLiveScreen() {
        goTo(new LiveScreen());
    }

    public void goToSearchScreen(boolean forceNavigation) {
        goTo(new SearchScreen(), forceNavigation);
    }

    public void goToSubscriptionScreen() {
        goToSubscriptionScreen(null, false, null);
    }

    private void goToSubscriptionScreen(@Nullable TorsaRexPath next) {
        goToSubscriptionScreen(null, false, next);
    }

    public void goToSubscriptionScreen(@Nullable ProductModel defaultProduct, boolean eligibleToResume, @Nullable TorsaRexPath next) {
        goTo(new SubscriptionScreen(defaultProduct, eligibleToResume, next));
    }

    public void goToFavoritesScreen() {
        goTo(new FavoritesScreen());
    }

    public void goToMagazineScreen() {
        goToMagazineScreen(false);
    }

    private void goToMagazineScreen(boolean forceNavigation) {
        goTo(new MagazineScreen(MagazinePresenter.Type.ALL), forceNavigation);
    }

    /**
     * Only the issue's entitlement decides; without it the classic reader is queued behind the
     * subscription screen and the forceNavigation and replace flags are not used.
     */
    public void goToClassicMagazineScreen(IssueModel baseIssueModel, boolean forceNavigation, boolean replace) {
        ClassicMagazineScreen screen = new ClassicMagazineScreen(baseIssueModel.getId(), baseIssueModel.getUserProgress(), null);
        if (baseIssueModel.isUserEntitled()) {
            goTo(screen, forceNavigation, replace);
        } else {
            goToSubscriptionScreen(screen);
        }
    }

    public void goToMagazineIssueScreen(IssueModel baseIssueModel, boolean forceNavigation, boolean replace) {
        goTo(new MagazineIssueScreen(baseIssueModel, baseIssueModel.id), forceNavigation, replace);
    }

    public void goToShowScreen(ShowModel showModel) {
        goToShowScreen(showModel, true, false);
    }

    public void goToShowScreen(ShowModel showModel, boolean forceNavigation, boolean replace) {
        goTo(new ShowScreen(showModel.id, showModel.title), forceNavigation, replace);
    }

    public void goToNotificationsScreen(int notificationsCount) {
        goTo(new NotificationsScreen(notificationsCount));
    }

    public void goToReadingOptionsScreen() {
        goTo(new ReadingOptionsScreen());
    }

    public void goToSettingsTopics() {
        goTo(new SettingsTopicsScreen());
    }

    public void goToCreditsScreen() {
        goTo(new CreditsScreen());
    }

    public void goToFullPhotoScreen(String photoContentId, int defaultIndex, CompositionModel defaultAsset) {
        goToFullPhotoScreen(photoContentId, defaultIndex, defaultAsset, false);
    }

    public void goToFullPhotoScreen(String photoContentId, int defaultIndex, CompositionModel defaultAsset, boolean open) {
        goTo(new FullPhotoScreen(photoContentId, defaultIndex, defaultAsset, open));
    }

    /**
     * Not forced, and unlike the boolean overloads it does not change currentFeed.
     */
    public void goToShowsScreen(@Nullable CategoryModel categoryModel) {
        ShowsScreen screen = new ShowsScreen(false);
        if (categoryModel != null) {
            screen.setCategory(categoryModel);
        }
        goTo(screen, false, false);
    }

    public void goToShowsScreen(boolean goingBackToHome) {
        goToShowsScreen(goingBackToHome, false, false);
    }

    /**
     * Records SHOWS as the current feed; goFresh is the forceNavigation flag, so false lets a
     * repeat request reset the shows screen.
     */
    public void goToShowsScreen(boolean goingBackToHome, boolean goFresh, boolean replace) {
        currentFeed = FeedType.SHOWS;
        goTo(new ShowsScreen(goingBackToHome), goFresh, replace);
    }

    /**
     * The filter title is wrapped in a fresh CategoryModel so the screen carries a category, which
     * makes goTo show the nested navigation bar instead of running setupForScreen.
     */
    public void goToShowAllScreen(String query, String widgetType, String title, List<FeedModel> items, DelayedScreenTrackable analytics, String currentFilter) {
        ShowAllScreen screen = new ShowAllScreen(query, widgetType, null, title, 0, items, null, analytics);
        CategoryModel categoryModel = new CategoryModel();
        categoryModel.setTitle(currentFilter);
        screen.setCategory(categoryModel);
        goTo(screen);
    }

    public void goToShowAllScreen(String title, List<? extends FeedModel> items, List<? extends CommonContentModel> commonContentModels,
                                  DelayedScreenTrackable analytics) {
        // Carries no category, so this variant gets the regular screen chrome from setupForScreen.
        goTo(new ShowAllScreen(null, null, null, title, 0, items, commonContentModels, analytics));
    }

    public void goToShowAllScreen(Map<String, String> urlParams, String widgetType, int storiesCount,
                                  DelayedScreenTrackable analytics, String categoryTitle) {
        ShowAllScreen screen = new ShowAllScreen(null, null, urlParams, widgetType, storiesCount, null, null, analytics);
        CategoryModel categoryModel = new CategoryModel();
        categoryModel.setTitle(categoryTitle);
        screen.setCategory(categoryModel);
        goTo(screen);
    }

    public void goToSocialPagerScreen(List<SocialModel> socialModels, int selectedIndex) {
        goTo(new SocialPagerScreen(socialModels, selectedIndex));
    }

    public void addScreenResetListener(ScreenResetListener listener) {
        screenResetListeners.add(listener);
    }

    public void removeScreenResetListener(ScreenResetListener listener) {
        screenResetListeners.remove(listener);
    }

    /**
     * Called by goTo when navigation targets the screen already on display.
     */
    public void dispatchCurrentScreenReset() {
        for (ScreenResetListener listener : screenResetListeners) {
            listener.onReset();
        }
    }

    /**
     * The new screen is pushed only if Flow actually went back, so on the last history entry
     * nothing is presented.
     */
    public void dismissScreenAndPresent(TorsaRexPath toPresent) {
        if (goBack()) {
            goTo(toPresent);
        }
    }

    /**
     * Order matters: `current` and the previous path are read before Flow pops the top entry,
     * since afterwards the history has shifted and the old second entry is the top. Chrome is then
     * set up for the screen being returned to. Returns Flow's result, false when there was nothing
     * to go back to.
     */
    public boolean goBack() {
        Timber.d("goBack");
        resetCurrentFlag();
        TorsaRexPath previous = getPreviousScreen();
        boolean visited = Flow.get(activity).goBack();
        if (previous != null) {
            setupFor(Layout.Util.getLayout(previous), previous.getCategory() != null);
        }
        return visited;
    }

    /**
     * To be used before pushing a new view to the backstack, allowing it to show the new navigation drawer etc.
     *
     * @param next layout of the screen about to be shown
     */
    private void setupFor(int next, boolean hasCategory) {
        // Does nothing while no view is attached, so chrome set up before attachment happens later
        // in onEnterScope.
        if (getView() != null) {
            // Clears the share builder so the next screen cannot share the previous screen's
            // content until it installs its own.
            setShareIntentBuilder(null);
            setOrientation(next);
            ViewUtil.hideKeyboard(activity, getView());
            Window window = activity.getWindow();
            // Video gets its own theme, full-screen window and a hidden navigation view; every
            // other layout restores the normal theme, leaves full screen and shows the view again.
            if (next == R.layout.screen_video) {
                activity.setTheme(R.style.ChromecastAppTheme);
                ViewUtil.enterFullScreen(window);
                getView().setVisibility(View.GONE);
            } else {
                activity.setTheme(R.style.RootTheme);
                ViewUtil.exitFullScreen(window);
                getView().setVisibility(View.VISIBLE);
            }

            // Screens with a category get only the nested navigation bar and skip the
            // subclass-specific setup.
            if (hasCategory) {
                getView().showNestedNavBar();
                return;
            }

            setupForScreen(next);
        }
    }

    public void setOrientation(TorsaRexPath path) {
        setOrientation(Layout.Util.getLayout(path));
    }

    protected void setOrientation(int next) {
        // Photo and video layouts, and any layout on a tablet, follow the sensor; everything else
        // on a phone is locked to portrait.
        if (shouldHandleRotation(next) || isTablet) {
            ViewUtil.setSensor(activity);
        } else {
            ViewUtil.setPortrait(activity);
        }
    }

    public void hideEverything() {
        if (getView() != null) {
            getView().hideEverything();
        }
    }

    public void hideCloseButton() {
        // No attached-view check here, unlike the show and hide helpers below.
        getView().hideCloseButton();
    }

    /**
     * Subclass hook that configures navigation chrome for the given layout id; called from
     * setupFor only while a view is attached and the screen has no category.
     */
    protected abstract void setupForScreen(int nextRes);

    /**
     * Treats the history iterator's first element as the current screen, so the second is the one
     * below it. Returns null when the history holds zero or one entries.
     */
    public TorsaRexPath getPreviousScreen() {
        History history = Flow.get(activity).getHistory();
        TorsaRexPath previous = null;
        if (history.size() > 1) {
            Iterator<Object> it = history.iterator();
            it.next();
            previous = TorsaRexPath.class.cast(it.next());
        }
        return previous;
    }

    /**
     * Null when Flow or its history is unavailable or the history is empty.
     */
    public TorsaRexPath getCurrentScreen() {
        if (Flow.get(activity) != null && Flow.get(activity).getHistory() != null) {
            History current = Flow.get(activity).getHistory();
            if (current.size() >= 1) {
                return TorsaRexPath.class.cast(current.iterator().next());
            }
        }

        return null;
    }

    /**
     * Every alert shares this dialog theme and custom layout.
     */
    private AlertDialog.Builder getStyledAlertBuilder() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog);

        dialogBuilder.setView(R.layout.nat_geo_alert_dialog);

        return dialogBuilder;
    }

    /**
     * Passes a null click listener, so the OK button only dismisses the dialog.
     */
    protected void showForcedLogoutAlert() {
        showAlert(R.string.forced_logout_title, R.string.forced_logout_message, R.string.label_button_ok, null);
    }

    public void showNotValidAppAlert() {
        // Logs out before showing the dialog, so cached adapters and like state are gone whether
        // or not the user taps the button.
        logout();
        showAlert(R.string.not_valid_app_dialog_title,
                R.string.not_valid_app_dialog_message,
                R.string.not_valid_app_dialog_button_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the app's store listing through a market: URI with an ACTION_VIEW
                        // intent.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(String.format("market://details?id=%s", "com.example.magazineapp")));
                        activity.startActivity(intent);
                    }
                });
    }

    private void showAlert(@StringRes int title, @StringRes int message, @StringRes int buttonText, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialogBuilder = getStyledAlertBuilder();
        dialogBuilder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, listener)
                .show();
    }

    /**
     * Clears cached adapters and like state.
     */
    public void logout() {
        adaptersCache.clear();
        LikeUtil.logout();
    }

    public void login() {
        // Leaving login drops one history entry, the login screen itself.
        finishOnboarding(1);
    }

    /**
     * When the history holds more entries than backstackPops, it copies the history, pops that
     * many entries and force-navigates to the resulting top; otherwise it falls back to home.
     * Example: three entries with backstackPops 1 leaves two, and goTo targets the second of the
     * original three. With one entry and backstackPops 1 the size check fails, so home opens.
     */
    public void finishOnboarding(int backstackPops) {
        History history = Flow.get(activity).getHistory();
        if (history.size() > backstackPops) {
            History.Builder builder = history.buildUpon();
            for (int i = 0; i < backstackPops; i++) {
                builder.pop();
            }

            goTo((TorsaRexPath) builder.build().top(), true);
        } else {
            goToHomeScreen(null);
        }
    }

    /**
     * Sets `current` to the previous screen's layout, or -1 when there is none, so a following
     * goTo never mistakes the target for the screen being left.
     */
    protected void resetCurrentFlag() {
        TorsaRexPath previous = getPreviousScreen();
        current = previous != null ? Layout.Util.getLayout(previous) : -1;
    }

    /**
     * The listener must be non-null; the button's activated state is set at once from its like
     * status.
     */
    public void setLikeListener(Likeable likeListener, AppCompatImageView likeButton) {
        this.likeListener = likeListener;
        likeButton.setActivated(this.likeListener.getLikeStatus());
    }

    public void setShareIntentBuilder(ShareIntentBuilder shareIntentBuilder) {
        this.shareIntentBuilder = shareIntentBuilder;
    }

    /**
     * No-op until a screen installs a builder; the share event is tracked before the sharing
     * dialog opens.
     */
    public void shareContent() {
        if (shareIntentBuilder != null) {
            activity.getAnalytics().trackEvent(AnalyticsEvent.SHARE, shareIntentBuilder.getShareIntentAnalyticsData());
            shareIntentBuilder.openSharingDialog(getContext());
        }
    }

    public void toggleLiked(AppCompatImageView likeButton) {
        if (likeListener != null) {
            // The button shows the state returned by the toggle, not a local guess.
            likeButton.setActivated(likeListener.toggleLiked());
        } else {
            Timber.w("No likeListener defined!");
        }
    }

    /**
     * With shouldAdd true the first-like notification shows; when its show animation ends it is
     * hidden after the standard delay, and when the hide ends the call repeats with shouldAdd
     * false to show the regular like notification. That second round stops the chain. The view is
     * checked at each stage because it may detach mid-animation.
     */
    public void notifyLiked(boolean shouldAdd, String contextText) {
        if (getView() != null) {
            (shouldAdd ? getView().showFirstLikeNotification() : getView().showLikeNotification(contextText))
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (getView() != null) {
                                getView().hideLikeNotification(NOTIFICATION_DURATION_MS, new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (shouldAdd) {
                                            notifyLiked(false, contextText);
                                        }
                                    }
                                });
                            }
                        }
                    });
        }
    }

    /**
     * Shows the banner only when isConnected is false.
     */
    public void notifyNoInternet() {
        notifyNoConnection(R.string.no_internet, !isConnected());
    }

    /**
     * Always eligible to show, whatever the connectivity flag says.
     */
    public void notifyNoTorsaRexConnection() {
        notifyNoConnection(R.string.no_nat_geo_connection, true);
    }

    /**
     * showingConnectionError blocks stacking banners while one is animating in. The flag resets
     * when the show animation ends, not after the hide, so a new banner can start while the
     * previous one is still waiting to hide.
     */
    private void notifyNoConnection(@StringRes int messageResId, boolean checkConnectionAndShowingState) {
        if (getView() != null && checkConnectionAndShowingState && !showingConnectionError) {
            showingConnectionError = true;
            getView().showConnectionNotification(messageResId)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            showingConnectionError = false;
                            if (getView() != null) {
                                getView().hideConnectionNotification(NOTIFICATION_DURATION_MS, null);
                            }
                        }
                    });
        }
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public boolean isUS() {
        return isUS;
    }

    public void setUS(boolean US) {
        isUS = US;
    }

    public boolean isTablet() {
        return isTablet;
    }

    public void setTablet(boolean tablet) {
        isTablet = tablet;
    }

    public boolean isLargeTablet() {
        return isLargeTablet;
    }

    public void setLargeTablet(boolean largeTablet) {
        isLargeTablet = largeTablet;
    }

    public boolean isLandscape() {
        // Reports false when the activity is gone.
        return activity != null ? ViewUtil.isLandscape(activity) : false;
    }

    public ModelOnClickListener<CommonContentModel> getModelActionListener() {
        return modelActionListener;
    }

    public MovementMethod getWebViewLinkMovementMethod() {
        return webViewLinkMovementMethod;
    }

    public MovementMethod getArticleWebViewLinkMovementMethod() {
        return articleWebViewLinkMovementMethod;
    }

    public Context getContext() {
        return activity;
    }

    public void setSupportActionBar(Toolbar menuToolbar) {
        if (activity != null) {
            activity.setSupportActionBar(menuToolbar);
            if (activity.getSupportActionBar() != null) {
                // Toolbars set through here show no title text.
                activity.getSupportActionBar().setDisplayShowTitleEnabled(false); //Hide the app title
            }
        }
    }

    public Window getWindow() {
        // Null after destroy.
        return activity != null ? activity.getWindow() : null;
    }

    public LayoutInflater getLayoutInflater() {
        return activity.getLayoutInflater();
    }

    public void showLoading() {
        if (getView() != null) {
            getView().showLoading();
        }
    }

    public void hideLoading() {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    public void showBottomNavBar() {
        if (getView() != null) {
            getView().showBottomNavBar();
        }
    }

    public void hideBottomNavBar() {
        if (getView() != null) {
            getView().hideBottomNavBar();
        }
    }

    private boolean shouldHandleRotation(int next) {
        // Layouts that follow the device sensor even on phones.
        return next == R.layout.screen_full_photo
                || next == R.layout.screen_video
                || next == R.layout.screen_load_video;
    }
}
