/*
 * Fills the video screen's header from one of four content kinds: an article video, a clip, a TV
 * channel or an episode. Each public bind sets the model field and then passes plain values to the
 * private bind, which sets the text, the thumbnail and the visibility of the favorite heart.
 * onFinishInflate must run before any bind, because it binds the views and takes navPresenter,
 * appPrefs and the other services from the Dagger component that bind and the click handlers read.
 * Only clip and episode binds store a model and create a ShareIntentBuilder, and those two fields
 * decide whether the heart, liking and sharing can act.
 */
package com.torsarex.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.model.feed.Action;
import com.torsarex.app.AppPreferences;
import com.torsarex.dagger.DaggerService;
import com.torsarex.model.ChannelModel;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.EpisodeModel;
import com.torsarex.model.article.ArticleBodyVideoModel;
import com.torsarex.model.video.ClipModel;
import com.torsarex.model.video.NowPlayingModel;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.video.screen.VideoScreenComponent;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.ImageUtilsKt;
import com.torsarex.util.LikeUtil;
import com.torsarex.util.ShareIntentBuilder;
import com.torsarex.util.TextUtil;
import com.torsarex.util.ViewUtil;
import com.garlavo.services.request.NLSPublishPointRequest;

import java.util.List;

import timber.log.Timber;

/**
 * On-screen display for the video screen header
 */
public class TorsaRexVideoHeaderView extends TorsaRexControlBase {

  /**
   * Called when the header frame is tapped, so the owner can react to a tap outside the header's
   * controls.
   */
  public interface OutsideContentTapListener {
    void onTap();
  }

  /**
   * Stays null until onFinishInflate reads it from the component. In edit mode it is never set.
   */
  TorsaRexService torsaRexService;
  UserRepository userRepository;
  NavigationPresenter navPresenter;
  AppPreferences appPrefs;
  TorsaRexAnalytics torsaRexAnalytics;

  /**
   * Pixels added around the heart, info, close and back icons to enlarge the area that accepts
   * touches.
   */
  @BindDimen(R.dimen.heart_icon_extra_padding) int extraPadding;

  @BindView(R.id.video_info) View videoInfo;
  @BindView(R.id.text_video_title) TextView titleView;
  @BindView(R.id.text_you_are_watching) TextView youAreWatching;
  @BindView(R.id.text_video_description) TextView descriptionView;
  @BindView(R.id.text_video_rating) TextView ratingView;
  @BindView(R.id.text_video_guidance) TextView guidanceView;
  @BindView(R.id.fav_nav_icon) AppCompatImageView heart;
  @BindView(R.id.info_nav_icon) AppCompatImageView info;
  @BindView(R.id.button_nav_close) AppCompatImageView close;
  @BindView(R.id.button_nav_back) AppCompatImageView back;
  @BindView(R.id.image_video_hero) AppCompatImageView videoHero;
  @BindView(R.id.image_replacement_space) View videoHeroSpace;
  @BindView(R.id.share_nav_icon) AppCompatImageView shareIcon;
  @BindView(R.id.video_header_frame) TorsaRexVideoHeaderView videoHeaderFrameLayout;

  /**
   * Holds the heart's local state. onFavorite flips it before the toggle request is sent, so the
   * icon changes at once.
   */
  boolean isFavorite;

  /**
   * Non-null only after a clip or episode bind. Article and channel binds reset it to null, which
   * hides the heart and skips the like toggle.
   */
  private CommonContentModel model;
  private OutsideContentTapListener outsideContentTapListener;
  private ShareIntentBuilder shareIntentBuilder;

  public TorsaRexVideoHeaderView(Context context) {
    super(context);
  }

  public TorsaRexVideoHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private boolean isChannel(NLSPublishPointRequest.Type type) {
    return type == NLSPublishPointRequest.Type.CHANNEL;
  }

  /**
   * Callers must set model before calling this, because the heart is shown only when model is
   * non-null, the user is logged in and the type is not CHANNEL.
   */
  private void bind(NLSPublishPointRequest.Type type, String thumbnailUri, String title,
                    String description, String rating, List<String> guidance, boolean isFavorite) {

    info.setVisibility(View.VISIBLE);

    //channels don't get the favorite option
    if (!isChannel(type) && appPrefs.isLoggedIn() && model != null) {
      heart.setVisibility(View.VISIBLE);
      this.isFavorite = isFavorite;
      tintHeart();
    } else {
      heart.setVisibility(View.GONE);
    }

    // This view always gets the title, even a null one. titleView below depends on the layout.
    youAreWatching.setText(title);

    if (!(title == null) && showTitle()) {
      titleView.setVisibility(View.VISIBLE);
      titleView.setText(title);
    } else {
      // INVISIBLE keeps the title's space in the layout, unlike GONE.
      titleView.setVisibility(View.INVISIBLE);
    }

    descriptionView.setText(description);
    ratingView.setText(rating);

    // A null or empty guidance list hides the view. A list such as two strings is joined into one
    // line by TextUtil.
    if (guidance != null && guidance.size() > 0) {
      guidanceView.setVisibility(View.VISIBLE);
      guidanceView.setText(TextUtil.concatGuidanceDescription(guidance));
    } else {
      guidanceView.setVisibility(View.GONE);
    }

    // With no thumbnail, a spacer takes the image's place so the layout below keeps its position.
    if (thumbnailUri != null) {
      videoHero.setVisibility(View.VISIBLE);
      videoHeroSpace.setVisibility(View.GONE);
      ImageUtilsKt.centerInside(videoHero, thumbnailUri);
    } else {
      videoHero.setVisibility(View.GONE);
      videoHeroSpace.setVisibility(View.VISIBLE);
    }
  }

  private void makeShareIntentBuilder(CommonContentModel model) {
    shareIntentBuilder = new ShareIntentBuilder(model);
  }

  private boolean showTitle() {
    //only show the title text in landscape and on tablets
    return navPresenter.isTablet() || navPresenter.isLandscape();
  }

  private void tintHeart() {
    heart.setActivated(isFavorite);
  }

  /**
   * The listener is dropped on detach. After the view is attached again,
   * setOutsideContentTapListener must be called again.
   */
  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    outsideContentTapListener = null;
  }

  // -------------------------------------------------------------------------
  // Public API

  public void bind(ArticleBodyVideoModel video) {
    // The model is cleared first so the private bind hides the heart. Every value is null-guarded
    // because getVideo() may be null.
    model = null;

    heart.setVisibility(GONE);
    close.setVisibility(GONE);
    back.setVisibility(VISIBLE);
    shareIcon.setVisibility(GONE);
    String uriString = video.getVideo() != null ? ImageUtilsKt.getThumbnailUri(video.getVideo()) : null;
    String title = video.getVideo() != null ? video.getVideo().getTitle() : null;
    String description = video.getVideo() != null ? video.getVideo().getDescription() : null;
    // Rating and guidance are null here, so the rating text is cleared and the guidance view is
    // hidden.
    bind(NLSPublishPointRequest.Type.VIDEO, uriString, title, description, null, null, false);
  }

  public void bind(ClipModel video) {
    model = video;
    makeShareIntentBuilder(model);

    String uriString = video.getAssets() != null ? ImageUtilsKt.getThumbnailUri(video.getAssets()) : null;
    // The heart's starting state comes from whether the clip is liked for the watch action.
    bind(NLSPublishPointRequest.Type.VIDEO, uriString, video.getTitle(), video.getDescription(), video.getTvRating(), video.getGuidanceDescription(), LikeUtil.isLiked(video, Action.watch));
  }

  /**
   * A TV channel shows what it plays now; a channel is neither liked nor shared.
   */
  public void bind(ChannelModel channel) {
    model = null;
    shareIcon.setVisibility(GONE);
    String uriString = channel.getAssets() != null ? ImageUtilsKt.getThumbnailUri(channel.getAssets()) : null;
    NowPlayingModel nowPlaying = channel.getNowPlaying();
    // When something is playing, its details are shown. Otherwise only the channel title is shown,
    // and the description and rating are cleared.
    if (nowPlaying != null) {
      bind(NLSPublishPointRequest.Type.CHANNEL, uriString, nowPlaying.getTitle(), nowPlaying.getDescription(), nowPlaying.getTvRating(), nowPlaying.getGuidanceDescription(), false);
    } else {
      bind(NLSPublishPointRequest.Type.CHANNEL, uriString, channel.getTitle(), null, null, null, false);
    }
  }

  public void bind(EpisodeModel episode) {
    model = episode;
    makeShareIntentBuilder(model);

    String uriString = episode.getAssets() != null ? ImageUtilsKt.getThumbnailUri(episode.getAssets()) : null;
    // Description and guidance are passed as null, so an episode always clears the description and
    // hides guidance.
    bind(NLSPublishPointRequest.Type.VIDEO, uriString, episode.getTitle(), null, episode.getTvRating(), null, LikeUtil.isLiked(episode, Action.watch));
  }

  @OnClick public void onClose() {
    Timber.d("onClose");
    navPresenter.goBack();
  }

  /**
   * The toggle request is sent only when a model is bound. Without one, only the local heart state
   * flips.
   */
  @OnClick public void onFavorite() {
    Timber.d("onFavorite");
    isFavorite = !isFavorite;
    tintHeart();
    if (model != null) {
      LikeUtil.onToggle(model, Action.watch, userRepository, navPresenter, appPrefs);
    }
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    // In the layout editor there is no Dagger component, so binding and injection are skipped.
    if (isInEditMode()) {
      return;
    }

    // Views must be bound before expandTouchArea and setOnClickListener below, because those calls
    // read the bound fields.
    ButterKnife.bind(this);

    VideoScreenComponent component = DaggerService.getDaggerComponent(getContext());

    torsaRexService = component.torsaRexService();
    userRepository = component.userRepository();
    navPresenter = component.navigationPresenter();
    appPrefs = component.appPreferences();
    torsaRexAnalytics = component.analytics();

    ViewUtil.expandTouchArea(this, heart, extraPadding);
    ViewUtil.expandTouchArea(this, info, extraPadding);
    ViewUtil.expandTouchArea(this, close, extraPadding);
    ViewUtil.expandTouchArea(this, back, extraPadding);

    // A tap does nothing until a listener is set.
    videoHeaderFrameLayout.setOnClickListener(mightNotBeNeeded -> {
      if (outsideContentTapListener != null) {
        outsideContentTapListener.onTap();
      }
    });
  }

  @OnClick public void onInfo() {
    Timber.d("onInfo");
    // The info panel and the requested visibility always move together: a hidden panel clears the
    // request and a shown panel sets it.
    if (videoInfo.getVisibility() == View.VISIBLE) {
      videoInfo.setVisibility(View.GONE);
      setRequestedVisible(false);
    } else {
      videoInfo.setVisibility(View.VISIBLE);
      setRequestedVisible(true);
    }
  }

  @OnClick public void onShare() {
    // Does nothing before a clip or episode bind, because only those binds create the builder.
    if (shareIntentBuilder != null) {
      torsaRexAnalytics.trackEvent(AnalyticsEvent.SHARE, shareIntentBuilder.getShareIntentAnalyticsData());
      shareIntentBuilder.openSharingDialog(getContext());
    }
  }

  public void setOutsideContentTapListener(OutsideContentTapListener outsideContentTapListener) {
    this.outsideContentTapListener = outsideContentTapListener;
  }

  /**
   * Forces the header to show and removes the heart, the info icon and the info panel. The close,
   * back and share icons keep their current state.
   */
  public void showEndContentBar() {
    setRequestedVisible(true);
    heart.setVisibility(GONE);
    info.setVisibility(GONE);
    videoInfo.setVisibility(GONE);
  }
}
