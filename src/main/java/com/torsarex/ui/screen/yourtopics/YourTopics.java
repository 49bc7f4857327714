/*
 * Shows the onboarding topic picker: nine topic holders, a done button, and portrait and landscape
 * ConstraintSets swapped on rotation. setCategories wires each holder's click to the presenter;
 * unlike the settings screen, the holder flips its own checked flag after the presenter call,
 * while setTopicSelected, setTopicUnselected and resetTopics change only the look. The done button
 * hands off to the presenter's finishOnboarding.
 */
package com.torsarex.ui.screen.yourtopics;

import android.content.Context;
import android.content.res.Configuration;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.model.application.CategoryModel;
import com.torsarex.mortar.PresentedConstraintLayout;
import com.torsarex.ui.screen.yourtopics.screen.YourTopicsScreenComponent;
import com.torsarex.ui.view.topics.TopicHolder;

import java.util.List;

public class YourTopics extends PresentedConstraintLayout<YourTopicsPresenter> {
  private ConstraintSet portraitConstraints;
  private ConstraintSet landscapeConstraints;
  /**
   * Starts as portrait, so a visible pass swaps the layout only if the orientation has changed
   * from this value.
   */
  private int currentScreenOrientation = Configuration.ORIENTATION_PORTRAIT;

  @BindView(R.id.root) ConstraintLayout root;
  @BindViews({R.id.topic1, R.id.topic2, R.id.topic3, R.id.topic4, R.id.topic5, R.id.topic6, R.id.topic7,
      R.id.topic8, R.id.topic9}) List<TopicHolder> topics;
  @BindView(R.id.done_button) AppCompatButton nextButton;

  public YourTopics(Context context, AttributeSet attrs) {
    super(context, attrs);
    YourTopicsScreenComponent component =
        (YourTopicsScreenComponent) DaggerService.getDaggerComponent(context);
    component.inject(this);
  }

  /**
   * Each set is cloned once from its layout resource and reused; orientations other than landscape
   * use the portrait set.
   */
  private void setConstraintsForConfiguration(Configuration newConfig) {
    if (portraitConstraints == null) {
      portraitConstraints = new ConstraintSet();
      portraitConstraints.clone(getContext(), R.layout.screen_your_topics);
    }
    if (landscapeConstraints == null) {
      landscapeConstraints = new ConstraintSet();
      landscapeConstraints.clone(getContext(), R.layout.screen_your_topics_landscape);
    }
    // Must come before applyTo for the swap to animate.
    TransitionManager.beginDelayedTransition(root);
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      landscapeConstraints.applyTo(root);
    } else {
      portraitConstraints.applyTo(root);
    }
  }

  public int getTopicSize() {
    return topics.size();
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    setConstraintsForConfiguration(newConfig);
  }

  @OnClick public void onDone(View view) {
    presenter.finishOnboarding();
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  @Override protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);

    if (visibility == VISIBLE) {
      // View is visible again, let's setup for current configuration.
      Configuration newConfig = getResources().getConfiguration();
      // Re-applies only when the orientation differs from the last one recorded here, which
      // onConfigurationChanged does not update.
      if (newConfig.orientation != currentScreenOrientation) {
        currentScreenOrientation = newConfig.orientation;
        setConstraintsForConfiguration(newConfig);
      }
    }
  }

  public void resetTopics() {
    // Only the look changes; each holder's checked flag is left as it was.
    for (TopicHolder topic : topics) {
      topic.setSelected();
    }
  }

  public void setCategories(List<CategoryModel> categories) {
    for (int i = 0; i < topics.size(); i++) {
      TopicHolder topic = topics.get(i);
      // Holder i gets category i, so the list needs at least one entry per holder.
      topic.setCategory(categories.get(i));
      final int index = i;
      topic.setOnClickListener(v -> {
        // The presenter sees the flag from before this click, and then it is flipped; for example,
        // an unchecked holder reports false and ends up checked.
        presenter.onTopicClicked(categories.get(index), index, topic.isChecked());
        topic.setChecked(!topic.isChecked());
      });
    }
  }

  public void setNextButtonDisabled() {
    nextButton.setEnabled(false);
  }

  public void setNextButtonEnabled() {
    nextButton.setEnabled(true);
  }

  public void setTopicSelected(int index) {
    topics.get(index).setSelected();
  }

  public void setTopicUnselected(int index) {
    topics.get(index).setUnselected();
  }
}
