/*
 * Runs the magazine screen's grid of issues. It fetches pages of issues from the repository for
 * the chosen Type, does the work in the background and delivers the result on the main thread. The
 * first issue of the first page fills the header and side header. In the grid, the first two
 * positions span the header width and every later cell takes one column. A tap on an issue is
 * logged, may try to restore that issue's product first, and then always hands the issue to the
 * navigation presenter's model action listener. The class also handles the sign-in, subscribe and
 * restore-purchase buttons. onLoad registers the screen-reset listener and dropView removes it.
 */
package com.torsarex.ui.screen.magazine;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.analytics.adobe.AdobeEventEvar;
import com.torsarex.analytics.adobe.AdobeScreenContentBuilder;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.feed.FeedBodyModel;
import com.torsarex.model.image.ImageModel;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.ConstraintLayoutWithInfiniteGridViewPresenter;
import com.torsarex.repo.MagazineRepository;
import com.torsarex.ui.adapter.MagazineAdapter;
import com.torsarex.ui.adapter.ModelAdapter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.screen.loginwebview.LoginWebViewPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RxHelper;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

@Layout(R.layout.screen_magazine)
@CacheViewState
public class MagazinePresenter
    extends ConstraintLayoutWithInfiniteGridViewPresenter<Magazine>
    implements
    SubscriptionHelper.RestorePurchaseListener,
    LoginWebViewPresenter.LoginCallback,
    MagazineHeaderDelegate,
    NavigationPresenter.ScreenResetListener
{

    /**
     * Grid column counts per cell: content cells take one column, and the two header positions
     * take two, or four on a tablet in portrait.
     */
    private static int CONTENT_SPAN_SIZE = 1;
    private static int HEADER_SPAN_SIZE = 2;
    private static int TABLET_PORTRAIT_HEADER_SPAN_SIZE = 4;

    /**
     * Selects which issue list is requested: CLASSIC sends "classic" to the repository and ALL
     * sends "all".
     */
    public enum Type {
        ALL,
        CLASSIC
    }

    private MagazineRepository magazineRepository;
    private RxHelper rxHelper;
    private SubscriptionHelper subscriptionHelper;
    private AppPreferences appPreferences;
    private EntitlementsHelper entitlementsHelper;
    private final Type type;
    /**
     * Scroll position read back from the view in onLoad, used to decide whether to restore the
     * scroll.
     */
    private int lastPosition;

    /**
     * Every issue tap is tracked as a CONTENT event before any restore attempt or navigation
     * happens.
     */
    private ModelOnClickListener<IssueModel> onClickListener = model -> {
        analytics.trackEvent(AnalyticsEvent.CONTENT, model, null);
        restorePurchaseIfNeeded(model);
    };

    public MagazinePresenter(SubscriptionHelper subscriptionHelper,
            ModelViewFactory modelViewFactory,
            MagazineRepository magazineRepository,
            NavigationPresenter navPresenter,
            TorsaRexAnalytics analytics,
            RxHelper rxHelper,
            FeedResponseMapper feedResponseMapper,
            AppPreferences appPreferences,
            Type type,
            EntitlementsHelper entitlementsHelper)
    {
        super(modelViewFactory, navPresenter, analytics, feedResponseMapper);
        this.magazineRepository = magazineRepository;
        this.type = type;
        this.rxHelper = rxHelper;
        this.subscriptionHelper = subscriptionHelper;
        this.appPreferences = appPreferences;
        this.entitlementsHelper = entitlementsHelper;
    }

    /**
     * The timestamp is passed straight to the repository as the paging key, and the compose step
     * moves the fetch off the main thread and delivers the result back on it.
     */
    @Override protected Single<FeedBodyModel> listContent(String timestamp) {
        return magazineRepository.fetchIssues(timestamp, type == Type.CLASSIC ? "classic" : "all")
                .compose(rxHelper.backgroundToMainSingle());
    }

    /**
     * Does nothing when no view is attached, because the column count is read from the view.
     */
    public void updateGridColumns() {
        if (getView() != null) {
            layoutManager.setSpanCount(getView().getGridColumns());
        }
    }

    /**
     * Only positions 0 and 1 are header cells. For example, on a portrait tablet positions 0 and 1
     * each span 4 columns and position 2 spans 1; on a phone the headers span 2.
     */
    @Override protected GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                if (position < 2) {
                    // Header content
                    return getHeaderSpanSize();
                }
                return CONTENT_SPAN_SIZE;
            }
        };
    }

    /**
     * Needs an attached view, since it reads the current orientation from the view's resources;
     * landscape and phones both fall back to HEADER_SPAN_SIZE.
     */
    private int getHeaderSpanSize() {
        boolean isPortrait =
                getView().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        boolean isTablet = navPresenter.isTablet();
        return isPortrait && isTablet ? TABLET_PORTRAIT_HEADER_SPAN_SIZE : HEADER_SPAN_SIZE;
    }

    @Override protected ModelOnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override protected AnalyticsScreen getScreenType() {
        return AnalyticsScreen.MAGAZINES_LIST;
    }

    @Override protected ModelViewType getViewType() {
        return ModelViewType.MAGAZINE_LIST_ISSUE;
    }

    /**
     * The adapter comes from the navigation presenter's adapter cache under this class and the
     * "magazine" key; the lambda only supplies a new MagazineAdapter when the cache needs one. The
     * header delegate is set on every call so a reused adapter reports to this presenter.
     */
    @Override
    protected ModelAdapter<CommonContentModel> getModelAdapter() {

        // Must be specifically the Magazine adapter because of subclasses
        MagazineAdapter adapter =
                navPresenter.getAdaptersCache()
                        .getAdapter(MagazinePresenter.class, "magazine",
                                () -> new MagazineAdapter(viewFactory, getOnClickListener(), getViewType(), false,
                                        this));

        adapter.setHeaderDelegate(this);

        return adapter;
    }

    /**
     * Screen metadata for analytics, with "ngm" as level one and "landing" as level two.
     */
    @Override
    protected Map<String, String> getAnalyticsMetadata()
    {
        return new AdobeScreenContentBuilder()
            .setLevelOneVar("ngm")
            .setLevelTwoVar("landing")
            .buildMetadata("ngm");
    }

    /**
     * When a view is attached, the scroll is restored only if the adapter holds at least
     * lastPosition items: with lastPosition 10, 12 items scroll back and 5 do not. The side header
     * is refilled from item 0 here because loadItems only fills it while the adapter is empty,
     * which a cached adapter may not be.
     */
    @Override public void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        navPresenter.addScreenResetListener(this);

        if (getView() != null) {
            lastPosition = getView().getLastPosition();

            Configuration config = getView().getResources().getConfiguration();
            ((MagazineAdapter) adapter).setConfiguration(config);

            if (adapter.getItemCount() >= lastPosition) {
                getView().scrollToLastPosition();
            }

            if (adapter.getItemCount() > 0) {
                getView().sideHeader.setIssue((IssueModel) adapter.getItem(0));
                getView().setSideHeaderClickListener(getOnClickListener());
            }
        }
    }

    /**
     * Pairs with the addScreenResetListener call in onLoad, so a dropped screen no longer receives
     * resets.
     */
    @Override public void dropView(Magazine magazine) {
        super.dropView(magazine);
        navPresenter.removeScreenResetListener(this);
    }

    /**
     * Tracks the login start with "upsell" as both profile and onboarding source, then opens the
     * login web view with this presenter as callback, so the result comes back through
     * onLoginSuccess or onLoginFailure.
     */
    @Override
    public void signIn()
    {
        Map<String, String> metadata = new HashMap<>();
        metadata.put(AdobeEventEvar.PROFILE_START_SOURCE.getKey(), "upsell");
        metadata.put(AdobeEventEvar.ONBOARDING_START_SOURCE.getKey(), "upsell");
        analytics.trackEvent(AnalyticsEvent.LOG_IN_START, metadata);

        navPresenter.goToLoginWebViewScreen(this,
                "https://auth.example/" + "v1/user/www/sign-in?allow_fb=true");
    }

    @Override
    public void subscribe()
    {
        navPresenter.goToSubscriptionScreen();
    }

    /**
     * Callers must pair this with removeRefreshListener, since the navigation presenter keeps the
     * listener registered until then.
     */
    public void addRefreshListener() {
        navPresenter.addRefreshListener(refreshListener);
    }

    public void removeRefreshListener() {
        navPresenter.removeRefreshListener(refreshListener);
    }

    /**
     * Shows loading and restores all purchases; the result arrives through
     * onRestorePurchaseFailure or onRestorePurchaseSuccess, which both hide the loading again.
     */
    @Override public void restorePurchase() {
        analytics.trackEvent(AnalyticsEvent.RESTORE_PURCHASE_START, null);
        navPresenter.showLoading();
        subscriptionHelper.restoreAllPurchasesWithSkuCheck(this);
    }

    /**
     * Loading is hidden even when the view is gone; the error event and message only happen with
     * an attached view.
     */
    @Override public void onRestorePurchaseFailure() {
        navPresenter.hideLoading();
        if (getView() != null) {
            analytics.trackEvent(AnalyticsEvent.RESTORE_PURCHASE_ERROR, null);
            getView().showRestoreError();
        }
    }

    /**
     * After a successful restore, the restore content and subscribe button are hidden only when
     * the preferences report a subscription login.
     */
    @Override public void onRestorePurchaseSuccess() {
        navPresenter.hideLoading();
        if (getView() != null) {
            analytics.trackEvent(AnalyticsEvent.RESTORE_PURCHASE_COMPLETE, null);
            if (getView() != null) {
                getView().showRestoreSuccess();
                if (appPreferences.isSubscriptionLogin()) {
                    getView().hideRestorePurchaseContent();
                    getView().hideSubscribeButton();
                }
            }
        }
    }

    /**
     * A restore is tried only for a non-null issue that has a product the user is not entitled to.
     * Success and failure both forward the issue to the model action listener, so the tap always
     * proceeds and the restore only gets a chance to unlock it first. Every other case, including
     * a null issue, forwards straight away.
     */
    private void restorePurchaseIfNeeded(final IssueModel issue) {
        if (issue != null && issue.getProduct() != null && !entitlementsHelper
                .isEntitledToContent(issue))
        {
            navPresenter.showLoading();
            subscriptionHelper.restoreItem(issue.getProduct().getProductID(),
                    new SubscriptionHelper.RestorePurchaseListener() {
                @Override public void onRestorePurchaseFailure() {
                    navPresenter.hideLoading();
                    navPresenter.getModelActionListener().onClicked(issue);
                }

                @Override public void onRestorePurchaseSuccess() {
                    navPresenter.hideLoading();
                    navPresenter.getModelActionListener().onClicked(issue);
                }
            });
        } else {
            navPresenter.getModelActionListener().onClicked(issue);
        }
    }

    /**
     * Tracks the login success with the same upsell sources as signIn, then hides the sign-in
     * button if a view is attached.
     */
    @Override public void onLoginSuccess()
    {
        Map<String, String> metadata = new HashMap<>();
        metadata.put(AdobeEventEvar.PROFILE_START_SOURCE.getKey(), "upsell");
        metadata.put(AdobeEventEvar.ONBOARDING_START_SOURCE.getKey(), "upsell");
        analytics.trackEvent(AnalyticsEvent.LOG_IN_SUCCESS, metadata);

        if (getView() != null) {
            getView().hideSignInButton();
        }
    }

    /**
     * The failure event carries only the profile start source, unlike the start and success
     * events.
     */
    @Override public void onLoginFailure()
    {
        Map<String, String> metadata = new HashMap<>();
        metadata.put(AdobeEventEvar.PROFILE_START_SOURCE.getKey(), "upsell");
        analytics.trackEvent(AnalyticsEvent.LOG_IN_ERROR, metadata);
        Timber.d("Failed to sign in");

        if (getView() != null) {
            getView().showGeneralError();
        }
    }

    /**
     * Called when navigation resets this screen; scrolls the list back to the top.
     */
    @Override public void onReset() {
        getRecyclerView().smoothScrollToPosition(0);
    }

    /**
     * The header is filled only when the first non-empty page lands in an empty adapter, and it
     * uses the first model, which is cast to IssueModel. This check runs before super.loadItems,
     * so it sees the item count from before this page. It calls getView without a null check, so a
     * view must be attached.
     */
    @Override protected void loadItems(List<CommonContentModel> models, String timestamp) {
        if (adapter != null && adapter.getItemCount() == 0 && !models.isEmpty()) {
            IssueModel issueModel = (IssueModel) models.get(0);
            ImageModel promoImage = findPromoImage(issueModel);
            getView().setHeaderTitle(promoImage.getTitle());
            if (promoImage.getUri() != null) {
                getView().setHeaderImage(promoImage.getUri());
            }
            getView().setHeaderDate(issueModel.getIssueDate());
            getView().setSideHeaderClickListener(getOnClickListener());
            getView().sideHeader.setIssue(issueModel);
        }

        super.loadItems(models, timestamp);
    }

    /**
     * Returns the first image whose role is exactly "promo". If there is none, it returns a newly
     * built ImageModel, so the caller never gets null; loadItems skips setting the header image
     * when that image's uri is null.
     */
    private ImageModel findPromoImage(IssueModel issue) {
        ImageModel promo = new ImageModel();
        for (ImageModel image : issue.getAssets().getImages()) {
            if (image.getRole() != null && image.getRole().equals("promo")) {
                promo = image;
                break;
            }
        }
        return promo;
    }

    /**
     * After a successful refresh, the subscribe button is hidden for a subscription login and
     * shown otherwise; refresh failures are ignored.
     */
    private NetworkManager.RefreshListener refreshListener = new NetworkManager.RefreshListener() {
        @Override public void onRefreshSuccess() {
            if (appPreferences.isSubscriptionLogin()) {
                ((Magazine) getView()).hideSubscribeButton();
            } else {
                ((Magazine) getView()).showSubscribeButton();
            }
        }

        @Override public void onRefreshFailure() {
        }
    };

    @Override
    public void goBack()
    {
        // no-op
    }

    /**
     * Needs an attached view for the scroller's context. It smooth-scrolls so that position 1
     * snaps to the top of the list.
     */
    @Override
    public void shouldScrollHeader()
    {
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
        layoutManager.startSmoothScroll(smoothScroller);
    }
}
