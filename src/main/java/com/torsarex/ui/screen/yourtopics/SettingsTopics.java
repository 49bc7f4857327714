/*
 * Shows the settings screen's grid of topic holders and swaps between portrait and landscape
 * ConstraintSets, animating the change. The presenter drives the screen: setCategories wires each
 * holder's click to the presenter, which answers through setTopicSelected, setTopicUnselected,
 * resetTopics and the two visibility methods. After each layout swap the view calls back into the
 * presenter so its logged-in visibility is restored.
 */
package com.torsarex.ui.screen.yourtopics;

import android.content.Context;
import android.content.res.Configuration;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.model.application.CategoryModel;
import com.torsarex.mortar.PresentedConstraintLayout;
import com.torsarex.ui.screen.yourtopics.screen.SettingsTopicsScreenComponent;
import com.torsarex.ui.view.topics.TopicHolder;
import com.torsarex.util.ViewUtilKt;

import java.util.List;

public class SettingsTopics extends PresentedConstraintLayout<SettingsTopicsPresenter> {
  @BindDimen(R.dimen.back_arrow_margin) int backArrowExtraPadding;
  @BindView(R.id.back_button) ImageView backButton;
  @BindView(R.id.root) ConstraintLayout root;
  @BindView(R.id.no_your_topics) View noYourTopics;
  @BindView(R.id.your_topics) Group yourTopics;
  /**
   * Filled by SettingsTopics_ViewBinding from the topic1 through topic9 views; its size bounds
   * setCategories and the presenter's loops.
   */
  @BindViews(R.id.topic1) List<TopicHolder> topics;
  private ConstraintSet portraitConstraints;
  private ConstraintSet landscapeConstraints;
  /**
   * Starts as portrait, so a first visible pass in portrait keeps the inflated layout and applies
   * no ConstraintSet.
   */
  private int currentScreenOrientation = Configuration.ORIENTATION_PORTRAIT;

  public SettingsTopics(Context context, AttributeSet attrs) {
    super(context, attrs);
    SettingsTopicsScreenComponent component =
        (SettingsTopicsScreenComponent) DaggerService.getDaggerComponent(context);
    component.inject(this);
  }

  /**
   * Both sets are cloned once, on first use, from their layout resources; any orientation other
   * than landscape gets the portrait set. beginDelayedTransition must come before applyTo for the
   * swap to animate, and applyTo also applies the visibilities stored in those layouts, which is
   * why updateVisibility runs afterwards.
   */
  private void setConstraintsForConfiguration(Configuration newConfig) {
    if (portraitConstraints == null) {
      portraitConstraints = new ConstraintSet();
      portraitConstraints.clone(getContext(), R.layout.screen_your_topics_settings);
    }
    if (landscapeConstraints == null) {
      landscapeConstraints = new ConstraintSet();
      landscapeConstraints.clone(getContext(), R.layout.screen_your_topics_settings_landscape);
    }
    TransitionManager.beginDelayedTransition(root);
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      landscapeConstraints.applyTo(root);
    } else {
      portraitConstraints.applyTo(root);
    }

    presenter.updateVisibility();
  }

  public int getTopicSize() {
    return topics.size();
  }

  @OnClick public void onClose(View view) {
    presenter.goBack();
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    setConstraintsForConfiguration(newConfig);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);

    // Needs the bind above to have set backButton; widens its touch area by the back_arrow_margin
    // size.
    ViewUtilKt.expandTouchArea(backButton, backArrowExtraPadding);
  }

  @Override protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);

    if (visibility == VISIBLE) {
      // View is visible again, let's setup for current configuration.
      Configuration newConfig = getResources().getConfiguration();
      // Re-applies only when the orientation differs from the last one recorded here;
      // onConfigurationChanged does not update that record.
      if (newConfig.orientation != currentScreenOrientation) {
        currentScreenOrientation = newConfig.orientation;
        setConstraintsForConfiguration(newConfig);
      }
    }
  }

  /**
   * Gives every holder the selected look while clearing its checked flag; the presenter uses this
   * when the last checked topic is turned off.
   */
  public void resetTopics() {
    for (TopicHolder topic : topics) {
      topic.setSelected();
      topic.setChecked(false);
    }
  }

  public void setCategories(List<CategoryModel> categories) {
    for (int i = 0; i < topics.size(); i++) {
      TopicHolder topic = topics.get(i);
      // Pairs holder i with category i, so categories must hold at least as many entries as there
      // are holders or get throws.
      topic.setCategory(categories.get(i));
      final int index = i;
      // Passes the holder's checked flag as it is at click time; the presenter, not the holder,
      // then sets the new look and flag.
      topic.setOnClickListener(
          v -> presenter.onTopicClicked(categories.get(index), index, topic.isChecked()));
    }
  }

  public void setNoTopicVisible() {
    yourTopics.setVisibility(INVISIBLE);
    noYourTopics.setVisibility(VISIBLE);
  }

  public void setNoTopicsGone() {
    yourTopics.setVisibility(VISIBLE);
    noYourTopics.setVisibility(GONE);
  }

  /**
   * Look and checked flag change together so the flag read on the next click matches what is
   * shown.
   */
  public void setTopicSelected(int index) {
    topics.get(index).setSelected();
    topics.get(index).setChecked(true);
  }

  public void setTopicUnselected(int index) {
    topics.get(index).setUnselected();
    topics.get(index).setChecked(false);
  }
}
