/*
 * Drives the classic magazine viewer. It holds the issue and the starting page, and on load it
 * either uses a magazine passed in or fetches one by id. initMagazine then clamps the start page,
 * counts the pages, opens the pager and registers like and share handlers with the navigation
 * presenter. On tablets it fills a thumbnail carousel and appends an empty URL as the slot for the
 * related-content page, which totalPages does not count. The view calls postViewedContent on page
 * changes to save reading progress, and Likeable lets the navigation presenter read and toggle the
 * like state.
 */
package com.torsarex.ui.screen.classicmagazine;

import android.os.Bundle;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.api.model.feed.Action;
import com.torsarex.api.model.user.ContentViewBodyModel;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.image.ImageModel;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.MagazineRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.adapter.GalleryCarouselAdapter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.Likeable;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.LikeUtil;
import com.torsarex.util.ShareIntentBuilder;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.List;

import mortar.ViewPresenter;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

@Layout(R.layout.screen_classic_magazine)
public class ClassicMagazinePresenter extends ViewPresenter<ClassicMagazine> implements Likeable {
  protected IssueModel magazine;
  private String id;
  private int position;
  /**
   * This is the count of real pages and stays zero until initMagazine runs. updatePageCount and
   * postViewedContent both compare against it.
   */
  private int totalPages;
  private NavigationPresenter navPresenter;
  protected FeedRepository feedRepository;
  private MagazineRepository magazineRepository;
  private UserRepository userRepository;
  private AppPreferences appPrefs;
  protected TorsaRexAnalytics analytics;
  private ShareIntentBuilder shareIntentBuilder;
  protected final ModelViewFactory viewFactory;
  protected GalleryCarouselAdapter carouselAdapter;

  public ClassicMagazinePresenter(String id, int position, IssueModel magazine,
                                   ModelViewFactory viewFactory, NavigationPresenter navPresenter,
                                   FeedRepository feedRepository,
                                   UserRepository userRepository,
                                  MagazineRepository magazineRepository,
                                  AppPreferences appPrefs,
                                  TorsaRexAnalytics analytics) {
    this.id = id;
    this.position = position;
    this.magazine = magazine;
    this.viewFactory = viewFactory;
    this.navPresenter = navPresenter;
    this.feedRepository = feedRepository;
    this.magazineRepository = magazineRepository;
    this.userRepository = userRepository;
    this.appPrefs = appPrefs;
    this.analytics = analytics;
  }

  @Override
  public void dropView(ClassicMagazine view) {
    super.dropView(view);
    // Cancelling here makes an in-flight fetch report through onError with a cancelled call, which
    // that callback ignores.
    magazineRepository.cancelPendingRequests();
  }

  private void fetchMagazineById() {
    magazineRepository.fetchIssueWithId(id, "simple", new TorsaRexCallback<IssueModel>() {
      @Override
      public void onComplete(Response<?> response, IssueModel compositionModel) {
        // A failed response, a detached view or an empty body leaves the current magazine in
        // place.
        if (!response.isSuccessful() || getView() == null || compositionModel == null) {
          return;
        }

        magazine = compositionModel;

        // The sentinel is appended here without checking the last entry, and the carousel gets one
        // thumbnail per URL, including the empty one. carouselAdapter already exists because
        // onLoad creates it on tablets before fetching.
        if (navPresenter.isTablet() && magazine.getClassicPageURLs() != null) {
          magazine.getClassicPageURLs().add("");

          List<ImageModel> images = new ArrayList<>();
          for (String url : magazine.getClassicPageURLs()) {
            ImageModel model = new ImageModel();
            model.setUri(url);
            images.add(model);
          }
          carouselAdapter.setItems(images);
        }

        if (magazine.getClassicPageURLs() == null) {
          Timber.e("Server sent us null list of images for composition model id %s", id);
        } else {
          initMagazine();
        }
      }

      @Override
      public void onError(Call<?> call, Throwable throwable) {
        // Requests cancelled by dropView arrive here and are dropped silently.
        if (call == null || call.isCanceled()) {
          return;
        }

        Timber.e(throwable, "Failed getting composition with id: %s", id);
      }
    });
  }

  @Override
  protected void onLoad(Bundle savedInstanceState) {
    Icepick.restoreInstanceState(this, savedInstanceState);

    if (getView() == null) {
      return;
    }

    if (appPrefs.isLoggedIn()) {
      getView().showFavoriteIcon();
    } else {
      getView().hideFavoriteIcon();
    }

    // The carousel adapter is created before any fetch so fetchMagazineById can fill it later. The
    // empty slot is added only when the last URL is non-empty, so running onLoad again does not
    // add a second one.
    if (navPresenter.isTablet()) {
      carouselAdapter = new GalleryCarouselAdapter(viewFactory, getOnClickListener(), ModelViewType.MAGAZINE_CAROUSEL, false);
      if (magazine != null) {
        if (magazine.getClassicPageURLs() != null &&
            !magazine.getClassicPageURLs().get(magazine.getClassicPageURLs().size() - 1).isEmpty()) {
          magazine.getClassicPageURLs().add("");
        }

        List<ImageModel> images = new ArrayList<>();

        if (magazine.getClassicPageURLs() != null) {
          for (String url : magazine.getClassicPageURLs()) {
            ImageModel model = new ImageModel();
            model.setUri(url);
            images.add(model);
          }
        }
        carouselAdapter.setItems(images);
      }
      getView().photoCarousel.setAdapter(carouselAdapter);
    }

    // A magazine passed in takes priority over the id. With neither, nothing is loaded.
    if (magazine != null) {
      setupPrefetchedMagazine();
    } else if (id != null) {
      fetchMagazineById();
    } else {
      Timber.e("ClassicMagazine view called without an ID or magazine passed in!");
    }
  }

  @Override
  protected void onSave(Bundle outState) {
    Icepick.saveInstanceState(this, outState);
  }

  private ModelOnClickListener<ImageModel> getOnClickListener() {
    return this::getItemPositionAndScroll;
  }

  /**
   * Every index whose URL equals the item's URI triggers setCurrentItem, so with duplicate URLs
   * the pager ends on the last match. The empty sentinel thumbnail matches the last index, which
   * opens the related page.
   */
  private void getItemPositionAndScroll(ImageModel item) {
    for (int i = 0; i < magazine.getClassicPageURLs().size(); i++) {
      if (magazine.getClassicPageURLs().get(i).equals(item.getUri())) {
        getView().viewPager.setCurrentItem(i);
      }
    }
  }

  private void setupPrefetchedMagazine() {
    if (getView() != null) {
      if (magazine.getClassicPageURLs() == null) {
        Timber.e("Passed-in magazine has a null list of images for id %s", id);
      } else {
        initMagazine();
      }
    }
  }

  private void initMagazine() {
    // An out-of-range start page is clamped to the last URL, so position 12 with 10 URLs becomes
    // 9. totalPages must be set before loadPager, because loadPager reads it through
    // updatePageCount and postViewedContent.
    position = position < magazine.getClassicPageURLs().size() ? position :
        (magazine.getClassicPageURLs().size() - 1);
    totalPages = magazine.getClassicPageURLs().size();
    if (navPresenter.isTablet()) {
      totalPages--;
    }
    getView().loadPager(position);

    shareIntentBuilder = new ShareIntentBuilder(magazine);

    navPresenter.setLikeListener(this, getView().heartIcon);
    navPresenter.setShareIntentBuilder(shareIntentBuilder);

    if (magazine.getId() != null) {
      analytics.trackScreen(AnalyticsScreen.MAGAZINE, magazine, null);
    }
  }

  /**
   * Progress is saved only on the stored page or beyond, so going back to an earlier page saves
   * nothing. The related slot is excluded by the totalPages bound. Logged-out users return before
   * the local progress changes.
   */
  protected void postViewedContent(int currentPosition) {
    if (magazine.getId() != null
        && magazine.getClassicPageURLs() != null
        && !magazine.getClassicPageURLs().isEmpty()
        && magazine.getUser() != null
        && magazine.getUser().getProgress() <= currentPosition
        && currentPosition < totalPages) {

      if (!appPrefs.isLoggedIn()) {
        return;
      }

      magazine.getUser().setProgress(currentPosition);

      ContentViewBodyModel model = new ContentViewBodyModel();
      model.setProgress(currentPosition);
      // Percent is 1-based over the real pages, so position 4 of 10 gives 50. On tablets the
      // sentinel is not counted, so position 4 of 11 URLs also gives 50.
      model.setPercent(((currentPosition + 1) * 100f) / (float) totalPages);
      model.setAction(Action.read.name());
      model.setContentId(magazine.getId());
      Timber.d("Saving magazine progress: %d - %f", model.getProgress(), model.getPercent());
      // No callback is passed, so the result of the post is not handled here.
      userRepository.postUserContentView(model, null);
    }
  }

  public int getTotalPages() {
    return totalPages;
  }

  @Override
  public Boolean getLikeStatus() {
    return LikeUtil.isLiked(magazine, Action.read);
  }

  /**
   * Without an id or a user record, nothing is toggled and the method reports not liked.
   */
  @Override
  public Boolean toggleLiked() {
    if (magazine.getId() != null && magazine.getUser() != null) {
      LikeUtil.onToggle(magazine, Action.read, userRepository, navPresenter, appPrefs);
      return getLikeStatus();
    }

    return false;
  }
}
