/*
 * Drives the topic-picking onboarding screen. onLoad logs analytics, then fetches categories. The
 * fetch callback gives them to the view and keeps them for title lookup. Each topic tap toggles
 * that category id in preferences and moves a running selection count, which decides whether the
 * next button is enabled and how topic views are marked. finishOnboarding reports the chosen
 * topics or a skip, marks the user onboarded locally and on the server, then hands control to
 * navigation; with any topic selected it relies on categories having been stored by the fetch.
 */
package com.torsarex.ui.screen.yourtopics;

import android.os.Bundle;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.analytics.adobe.AdobeEventEvar;
import com.torsarex.analytics.adobe.AdobeScreenContentBuilder;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.application.CategoryModel;
import com.torsarex.repo.ApplicationRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mortar.ViewPresenter;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

@Layout(R.layout.screen_your_topics)
public class YourTopicsPresenter extends ViewPresenter<YourTopics> {

  private NavigationPresenter navigationPresenter;
  private ApplicationRepository applicationRepository;
  private AppPreferences preferences;
  private TorsaRexAnalytics analytics;
  private UserRepository userRepository;

  /**
   * Set only by the fetch callback, and only while a view is attached; stays null otherwise.
   */
  private List<CategoryModel> categories;
  /**
   * Counts selections made through onTopicClicked on this presenter; zero means the user is
   * skipping, which drives both button state and the analytics values.
   */
  private int numCategoriesSelected = 0;

  public YourTopicsPresenter(NavigationPresenter navigationPresenter, ApplicationRepository applicationRepository, AppPreferences preferences, TorsaRexAnalytics analytics, UserRepository repository) {
    this.navigationPresenter = navigationPresenter;
    this.applicationRepository = applicationRepository;
    this.preferences = preferences;
    this.analytics = analytics;
    userRepository = repository;
  }

  /**
   * Uses only a successful response with a non-null list; failures and errors are just logged,
   * leaving the view and categories untouched.
   */
  private TorsaRexCallback<List<CategoryModel>> categoryCallback = new TorsaRexCallback<List<CategoryModel>>() {
    @Override
    public void onComplete(Response<?> response, List<CategoryModel> result) {
      if (response.isSuccessful() && result != null) {
        if (getView() != null) {
          getView().setCategories(result);
          categories = result;
        } else {
          Timber.d("View was null; couldn't attach data");
        }
      } else {
        Timber.e("Error getting categories " + response.code());
      }
    }

    @Override
    public void onError(Call<?> call, Throwable error) {
      Timber.e(error);
    }
  };

  public void finishOnboarding() {
    sendAnalyticsEvent();
    updateUserPreferences();

    navigationPresenter.finishOnboarding(2);
  }

  /**
   * Keeps the loaded categories whose id is in the saved set, in fetch order, and appends a comma
   * after each title, so selected "News" and "Sports" give "News,Sports,". Saved ids with no
   * loaded category are ignored.
   */
  private String getTopicsList() {
    Set<String> userTopics = preferences.getCategories();
    List<String> topicsList = new ArrayList<>();

    for (CategoryModel model : categories) {
      if (userTopics.contains(model.getId())) {
        topicsList.add(model.getTitle());
      }
    }

    StringBuilder stringBuilder = new StringBuilder();

    for (String topic : topicsList) {
      stringBuilder.append(topic);
      stringBuilder.append(",");

    }

    return stringBuilder.toString();
  }

  private void sendAnalyticsEvent() {
    Map<String, String> contextMap = new HashMap<>();

    // With zero selections all three values use the skip wording; with 3 selected they become "3",
    // the joined titles and "complete".
    String topicsLength = (numCategoriesSelected == 0) ? "no topics" : String.valueOf(numCategoriesSelected);
    String topicsList = (numCategoriesSelected == 0) ? "no topics" : getTopicsList();
    String onboardingAction = (numCategoriesSelected == 0) ? "skip" : "complete";

    contextMap.put(AdobeEventEvar.TOPICS_LENGTH.getKey(), topicsLength);
    contextMap.put(AdobeEventEvar.TOPICS_LIST.getKey(), topicsList);
    contextMap.put(AdobeEventEvar.ONBOARDING_ACTION.getKey(), onboardingAction);

    analytics.trackEvent(AnalyticsEvent.ONBOARDING_TOPICS, contextMap);
  }

  /**
   * Server calls pass null callbacks, so failures are not reported here. The full preferences
   * model is pushed only for a logged-in user.
   */
  private void updateUserPreferences() {
    Map<String, Boolean> onboardMap = new HashMap<>();
    onboardMap.put("onboarded", true);

    userRepository.postUserActions(onboardMap, null);
    preferences.setFueStage(AppPreferences.FueStage.FINISHED);
    preferences.setNotificationEnabled(true);

    if (preferences.isLoggedIn())  userRepository.patchUserPreferences(preferences.createPreferencesModel(), null);
  }

  @Override
  protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    analytics.trackEvent(AnalyticsEvent.ONBOARDING_STARTED, null);

    Map<String, String> map = new AdobeScreenContentBuilder()
        .setLevelOneVar("onboarding")
        .setLevelTwoVar("personalize")
        .buildMetadata("onboarding:personalize");

    analytics.trackScreen(AnalyticsScreen.YOUR_TOPICS, map);

    // Runs last; its result arrives later through categoryCallback.
    applicationRepository.fetchAppCategories(categoryCallback);
  }

  /**
   * isSelected is the topic's state before the tap, and the preference is toggled before any view
   * update. Trace: select 0 gives count 1, enables next and unselects every other topic; select 2
   * gives count 2 and marks 2 selected; deselect 0 gives count 1 and unselects 0; deselect 2 gives
   * count 0, resets all topics and disables next.
   */
  public void onTopicClicked(CategoryModel model, int index, boolean isSelected) {
    preferences.toggleCategory(model.getId());

    if (isSelected) {
      numCategoriesSelected--;

      if (numCategoriesSelected == 0) {
        getView().resetTopics();
        getView().setNextButtonDisabled();
      } else {
        getView().setTopicUnselected(index);
      }
    } else {
      numCategoriesSelected++;

      if (numCategoriesSelected == 1) {
        //First selection in a round
        getView().setNextButtonEnabled();

        // Skips the tapped index, so only the other topics are set unselected.
        for (int i = 0; i < getView().getTopicSize(); i++) {
          if (index == i) continue;

          getView().setTopicUnselected(i);
        }
      } else {
        getView().setTopicSelected(index);
      }
    }
  }
}
