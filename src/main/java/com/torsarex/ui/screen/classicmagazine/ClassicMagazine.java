/*
 * Shows a magazine's pages as full-screen zoomable images, taking the page URLs from the
 * presenter's magazine. Once the magazine is ready, the presenter calls loadPager. It installs
 * PhotoPagerAdapter, jumps to the starting page, shows the counter and title, and registers a
 * listener. After that, each page change updates the counter and calls loadImage, which syncs the
 * tablet thumbnail carousel and reports reading progress back through the presenter. On tablets
 * the last pager slot shows related content from an asynchronous feed fetch instead of an image.
 * Tapping a photo hides or shows the top bar, footer and carousel together.
 */
package com.torsarex.ui.screen.classicmagazine;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.DelayedScreenTrackable;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.feed.FeedBodyModel;
import com.torsarex.mortar.PresentedRelativeLayout;
import com.torsarex.repo.FeedRepository;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.screen.classicmagazine.screen.ClassicMagazineScreenComponent;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.ui.view.scroll.HorizontalScroll;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

@Segue(type = Segue.Type.FADE)
public class ClassicMagazine extends PresentedRelativeLayout<ClassicMagazinePresenter> {

  @BindView(R.id.full_photo_pager) ViewPager viewPager;
  @BindView(R.id.full_photo_exit) AppCompatImageView exitButton;
  @BindView(R.id.full_photo_back) AppCompatImageView backButton;
  @BindView(R.id.heart_icon) AppCompatImageView heartIcon;
  @BindView(R.id.page_count) TextView pageCount;
  @BindView(R.id.magazine) TextView magazineTitle;
  @BindView(R.id.classic_magazine_footer) FrameLayout bottomSection;
  @BindView(R.id.full_photo_top_section) RelativeLayout topSection;
  @BindView(R.id.share_icon_container) View shareContainer;
  @BindString(R.string.label_go_further) String goFurther;
  @BindView(R.id.photo_carousel) RecyclerView photoCarousel;

  @Inject FeedResponseMapper feedResponseMapper;
  @Inject NavigationPresenter navigationPresenter;
  /**
   * Starting at Integer.MAX_VALUE means the first loadImage call never sees a position greater
   * than oldPos, so it takes the backward-scroll branch.
   */
  protected int oldPos = Integer.MAX_VALUE;

  /**
   * Only onPageSelected acts. loadPager registers this listener and onDetachedFromWindow removes
   * it.
   */
  private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override public void onPageSelected(int position) {
      updatePageCount(position);
      loadImage(position);
    }

    @Override public void onPageScrollStateChanged(int state) {

    }
  };

  /**
   * Handles taps on related-content items: logs a GO_FURTHER event for the tapped model, then
   * hands the model to the navigation presenter's action listener.
   */
  private ModelOnClickListener<CommonContentModel> onClickListener = new ModelOnClickListener<CommonContentModel>() {
    @Override
    public void onClicked(CommonContentModel model) {
      presenter.analytics.trackEvent(AnalyticsEvent.GO_FURTHER, model, null);
      navigationPresenter.getModelActionListener().onClicked(model);
    }
  };

  public ClassicMagazine(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The Dagger component comes from the context, which a layout preview cannot supply, so
    // injection is skipped in edit mode and the injected fields stay null there.
    if (!isInEditMode()) {
      ClassicMagazineScreenComponent cps = DaggerService.getDaggerComponent(context);
      cps.inject(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Without this, the detached view would keep receiving page callbacks and would still call
    // into the presenter.
    viewPager.removeOnPageChangeListener(onPageChangeListener);
    super.onDetachedFromWindow();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // This uses the same edit-mode guard as the constructor, because navigationPresenter is null
    // in a preview. The carousel is hidden on phones, and showHUD only brings it back on tablets.
    if (!isInEditMode()) {
      ButterKnife.bind(this);
      if (!navigationPresenter.isTablet()) {
        photoCarousel.setVisibility(GONE);
      }
    }
  }

  private void loadImage(int position) {
    // A null URL returns early, leaving the carousel, oldPos and saved progress untouched. The
    // empty tablet sentinel is not null, so it passes this check.
    if (presenter.magazine.getClassicPageURLs().get(position) == null) {
      return;
    }

    // The carousel scrolls one thumbnail past the new page in the direction of travel so the next
    // thumbnail is visible. Moving from 3 to 4 scrolls to 5, and moving from 4 to 3 scrolls to 2.
    if (navigationPresenter.isTablet()) {
      if (position > oldPos) {
        photoCarousel.scrollToPosition(position + 1);
      } else {
        photoCarousel.scrollToPosition(position - 1);
      }
      presenter.carouselAdapter.setPosition(position);
    }

    oldPos = position;

    presenter.postViewedContent(position);
  }

  /**
   * With currentPage 2 and 10 total pages the text is "3 | 10". The black span runs from index 1
   * to 3 and covers " |". On tablets totalPages leaves out the related slot, so selecting that
   * slot hides the counter.
   */
  private void updatePageCount(int currentPage) {
    if (currentPage < presenter.getTotalPages()) {
      pageCount.setVisibility(VISIBLE);
      String pageCounter = String.valueOf(currentPage + 1);
      SpannableString text = new SpannableString(pageCounter + " | " + presenter.getTotalPages());
      text.setSpan(new ForegroundColorSpan(Color.BLACK), pageCounter.length(), pageCounter.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      pageCount.setText(text);
    } else {
      pageCount.setVisibility(GONE);
    }
  }

  public void hideFavoriteIcon() {
    heartIcon.setVisibility(GONE);
  }

  public void showFavoriteIcon() {
    heartIcon.setVisibility(VISIBLE);
  }

  public void showShareButton(boolean show) {
    shareContainer.setVisibility(show ? VISIBLE : GONE);
  }

  /**
   * The adapter must be set before setCurrentItem so the index is valid. The listener is added
   * after the jump, so the initial page does not fire onPageSelected. That is why the counter and
   * loadImage are called directly for it.
   */
  public void loadPager(int index) {
    viewPager.setAdapter(new PhotoPagerAdapter(getContext(), presenter.magazine.getId(), presenter.feedRepository));
    viewPager.setCurrentItem(index);
    viewPager.addOnPageChangeListener(onPageChangeListener);
    updatePageCount(index);
    magazineTitle.setText(presenter.magazine.getTitle());
    loadImage(index);
  }

  /**
   * As an inner class it reads presenter.magazine on every call, so the count follows whichever
   * page list the presenter currently holds. Each page's view is also its key object.
   */
  class PhotoPagerAdapter extends PagerAdapter {
    Context context;
    FeedRepository feedRepository;
    String modelId;
    LayoutInflater layoutInflater;

    public PhotoPagerAdapter(Context context, String modelId, FeedRepository feedRepository) {
      this.context = context;
      this.feedRepository = feedRepository;
      this.modelId = modelId;
      layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
      return presenter.magazine.getClassicPageURLs().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
      View view;
      // On tablets the last index is taken over by the related-content page. Each time the page is
      // instantiated, a new feed request starts, and it fills the scroll when it returns.
      if (position >= getCount() - 1 && navigationPresenter.isTablet()) {
        view = layoutInflater.inflate(R.layout.item_gallery_related_carousel, container, false);
        HorizontalScroll relatedScroll = (HorizontalScroll) view.findViewById(com.torsarex.R.id.related_content);
        feedRepository.fetchFeedRelated(modelId, null, loadRelatedCallback(relatedScroll));
        container.addView(view);

        return view;
      }

      view = layoutInflater.inflate(R.layout.item_full_photo, container, false);

      PhotoView photoView = (PhotoView) view.findViewById(R.id.full_photo_image);
      // Top-section visibility is the single record of whether the HUD is showing.
      photoView.setOnPhotoTapListener((imageView, x, y) -> {
            if (topSection.getVisibility() == VISIBLE) {
              hideHUD();
            } else {
              showHUD();
            }
          }
      );

      final View spinner = view.findViewById(R.id.loading_spinner);
      spinner.setVisibility(View.VISIBLE);
      List<String> urls = presenter.magazine.getClassicPageURLs();
      // When the URL is null or empty, no image request is made and the spinner stays visible. On
      // a success or an error, the spinner is hidden.
      if (urls != null && urls.get(position) != null && !urls.get(position).isEmpty()) {
        Picasso.get()
            .load(presenter.magazine.getClassicPageURLs().get(position))
            .fit()
            .centerInside()
            .into(photoView, new Callback() {
              @Override
              public void onSuccess() {
                spinner.setVisibility(View.GONE);
              }

              @Override
              public void onError(Exception e) {
                spinner.setVisibility(View.GONE);
              }
            });
      }
      container.addView(view);

      return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // The object is the view returned by instantiateItem, so it can be removed directly.
      container.removeView((View) object);
    }
  }

  /**
   * A null body yields an empty list, so the scroll still gets its title and has its show-all
   * control hidden. Screen tracking is passed to the scroll as a DelayedScreenTrackable rather
   * than fired here. On error the failure is only logged and the scroll is left unfilled.
   */
  public TorsaRexCallback<FeedBodyModel> loadRelatedCallback(HorizontalScroll relatedScroll) {
    return new TorsaRexCallback<FeedBodyModel>() {
      @Override
      public void onComplete(Response<?> response, FeedBodyModel modelResponse) {
        final DelayedScreenTrackable screenTrackable = new DelayedScreenTrackable() {
          @Override
          public void trackScreen() {
            presenter.analytics.trackScreen(AnalyticsScreen.MAGAZINE_RELATED, presenter.magazine, null);
          }
        };

        List feeds = new ArrayList<>();
        if (modelResponse != null) {
          feeds = feedResponseMapper.fromResponses(modelResponse.getResults());
        }

        relatedScroll.setFeedModelData(navigationPresenter, goFurther, feeds, onClickListener, screenTrackable);
        relatedScroll.setTitle(goFurther);
        relatedScroll.setShowAllHidden();
      }

      @Override
      public void onError(Call<?> call, Throwable e) {
        Timber.e(e.getMessage());
      }
    };
  }

  @OnClick(R.id.full_photo_exit_container)
  public void onExit() {
    navigationPresenter.goBack();
  }

  @OnClick(R.id.share_icon_container)
  public void share() {
    navigationPresenter.shareContent();
  }

  @OnClick(R.id.heart_icon_container)
  public void toggleLiked() {
    navigationPresenter.toggleLiked(heartIcon);
  }

  /**
   * This hides the carousel on every device, while showHUD restores it only on tablets.
   */
  public void hideHUD() {
    bottomSection.setVisibility(GONE);
    topSection.setVisibility(GONE);
    photoCarousel.setVisibility(GONE);
  }

  public void showHUD() {
    bottomSection.setVisibility(VISIBLE);
    topSection.setVisibility(VISIBLE);
    if (navigationPresenter.isTablet()) {
      photoCarousel.setVisibility(VISIBLE);
    }
  }
}
