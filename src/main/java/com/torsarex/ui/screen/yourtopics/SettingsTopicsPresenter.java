/*
 * Drives the settings topic screen. On load, a logged-in user's preferences are fetched and pulled
 * into AppPreferences, and only then are app categories fetched and handed to the view, so the
 * selected state read from AppPreferences matches the fetched copy. Each topic click toggles the
 * category in AppPreferences, updates numCategoriesSelected and the holders' looks, and when
 * logged in sends the whole preference model back through UserRepository. Logged-out users see
 * only the no-topics view.
 */
package com.torsarex.ui.screen.yourtopics;

import android.os.Bundle;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.analytics.adobe.AdobeScreenContentBuilder;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.application.CategoryModel;
import com.torsarex.model.user.PreferencesModel;
import com.torsarex.repo.ApplicationRepository;
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.List;
import java.util.Map;

import mortar.ViewPresenter;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

@Layout(R.layout.screen_your_topics_settings)
public class SettingsTopicsPresenter extends ViewPresenter<SettingsTopics> {
  private NavigationPresenter navigationPresenter;
  private ApplicationRepository applicationRepository;
  private AuthenticationRepository authenticationRepository;
  private UserRepository userRepository;
  private AppPreferences preferences;
  private TorsaRexAnalytics analytics;
  /**
   * Count of checked topics; zero means no choice, shown as every holder in the selected look.
   */
  private int numCategoriesSelected = 0;

  public SettingsTopicsPresenter(NavigationPresenter navigationPresenter,
      ApplicationRepository applicationRepository,
      AuthenticationRepository authenticationRepository, UserRepository userRepository,
      AppPreferences preferences, TorsaRexAnalytics analytics) {
    this.navigationPresenter = navigationPresenter;
    this.applicationRepository = applicationRepository;
    this.authenticationRepository = authenticationRepository;
    this.userRepository = userRepository;
    this.preferences = preferences;
    this.analytics = analytics;
  }

  private void updateCategoryState(List<CategoryModel> categories) {
    // With no liked categories the holders keep the look setCategories left them in and the count
    // stays zero.
    if (preferences.numLikedCategories() == 0) {
      return;
    }
    // Bounded by both the category list and the holder count, so neither a short list nor extra
    // categories can index past either.
    for (int i = 0; i < categories.size() && i < getView().getTopicSize(); i++) {
      if (preferences.hasCategory(categories.get(i).getId())) {
        getView().setTopicSelected(i);
        numCategoriesSelected++;
      } else {
        getView().setTopicUnselected(i);
      }
    }
  }

  private void updateTopics() {
    // Sends the full preference model, not just the change; the null callback means the result is
    // not observed here.
    userRepository.patchUserPreferences(preferences.createPreferencesModel(), null);
  }

  public void goBack() {
    navigationPresenter.goBack();
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // Logged out, no fetch happens, so categories are never loaded and updateVisibility shows the
    // no-topics view instead.
    if (preferences.isLoggedIn()) {
      authenticationRepository.fetchUserPreferences(fetchPreferencesCallback);
    }

    updateVisibility();

    AdobeScreenContentBuilder builder = new AdobeScreenContentBuilder();
    Map<String, String> pageInfo =
        builder.setLevelOneVar("settings").setLevelTwoVar("personalize").buildMetadata("settings:personalize");
    analytics.trackScreen(AnalyticsScreen.YOUR_TOPICS, pageInfo);
  }

  public void onTopicClicked(CategoryModel category, int index, boolean currentCheckedState) {
    // The preference is toggled before any branch and whatever the login state;
    // currentCheckedState is the holder's flag before this click.
    preferences.toggleCategory(category.getId());
    if (currentCheckedState) {
      numCategoriesSelected--;
      if (numCategoriesSelected == 0) {
        // Example: with one topic checked and that topic clicked, the count drops from 1 to 0 and
        // all holders return to the selected look.
        getView().resetTopics();
      } else {
        getView().setTopicUnselected(index);
      }
    } else {
      numCategoriesSelected++;
      // Example: from zero, the first pick takes the count to 1, turning every other holder from
      // the all-selected look to unselected.
      if (numCategoriesSelected == 1) {
        // Shut everything off
        for (int i = 0; i < getView().getTopicSize(); i++) {
          if (index != i) {
            getView().setTopicUnselected(i);
          }
        }
      }
      getView().setTopicSelected(index);
    }

    if (preferences.isLoggedIn()) {
      updateTopics();
    }
  }

  /**
   * Called from onLoad and by SettingsTopics after each ConstraintSet swap, since applying a set
   * resets the visibilities chosen here.
   */
  protected void updateVisibility() {
    if (preferences.isLoggedIn()) {
      // Logged in, so show the topic buttons.
      getView().setNoTopicsGone();
    } else {
      // Not logged in, show the "No Topic" text.
      getView().setNoTopicVisible();
    }
  }

  private TorsaRexCallback<PreferencesModel> fetchPreferencesCallback =
      new TorsaRexCallback<PreferencesModel>() {
        @Override public void onComplete(Response<?> response, PreferencesModel model) {
          // Categories are fetched only after a successful pull so updateCategoryState reads the
          // fetched preferences; a failure ends the chain with a log line.
          if (response.isSuccessful() && model != null) {
            preferences.pullPreferences(model);
            applicationRepository.fetchAppCategories(categoryCallback);
          } else {
            Timber.e("Fetch preferences failed, %s", response.message());
          }
        }

        @Override public void onError(Call<?> call, Throwable error) {
          Timber.e(error);
        }
      };

  private TorsaRexCallback<List<CategoryModel>> categoryCallback =
      new TorsaRexCallback<List<CategoryModel>>() {
        @Override public void onComplete(Response<?> response,
            List<CategoryModel> data) {
          if (response.isSuccessful() && data != null) {
            // The view may have been dropped before this response arrives; the data is then
            // discarded.
            if (getView() != null) {
              getView().setCategories(data);
              updateCategoryState(data);
            } else {
              Timber.d("View was null; couldn't attach data");
            }
          } else {
            Timber.e("Error getting categories " + response.code());
          }
        }

        @Override public void onError(Call<?> call, Throwable error) {
          Timber.e(error);
        }
      };
}
