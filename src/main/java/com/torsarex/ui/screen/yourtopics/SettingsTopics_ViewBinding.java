/*
 * Binds the SettingsTopics fields to views found under a source view, wires the back button's
 * click to onClose, and reads the back-arrow margin dimension; unbind reverses the view bindings,
 * and only once.
 */
package com.torsarex.ui.screen.yourtopics;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.topics.TopicHolder;

public class SettingsTopics_ViewBinding implements Unbinder {
  private SettingsTopics target;

  private View backButtonClickView;

  public SettingsTopics_ViewBinding(SettingsTopics target) {
    // Searches the view's own subtree, so SettingsTopics is both target and source.
    this(target, target);
  }

  public SettingsTopics_ViewBinding(SettingsTopics target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.yourTopics = Utils.findRequiredViewAsType(source, R.id.your_topics, "field 'yourTopics'", Group.class);
    target.noYourTopics = Utils.findRequiredView(source, R.id.no_your_topics, "field 'noYourTopics'");
    // A missing view throws here.
    view = Utils.findRequiredView(source, com.torsarex.R.id.back_button,
        "field 'backButton' and method 'onClose'");
    target.backButton = Utils.castView(view, com.torsarex.R.id.back_button, "field 'backButton'",
        ImageView.class);
    // Kept so unbind can clear the listener on the same view.
    backButtonClickView = view;
    // The debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread pass, guarding onClose against rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClose(p0);
      }
    });
    // Every lookup is required and throws when a view is missing, so the filtered list holds all
    // nine holders in id order.
    target.topics = Utils.listFilteringNull(
        Utils.<TopicHolder>findRequiredViewAsType(source, R.id.topic1, "field 'topics'", TopicHolder.class),
        Utils.<TopicHolder>findRequiredViewAsType(source, R.id.topic2, "field 'topics'", TopicHolder.class),
        Utils.<TopicHolder>findRequiredViewAsType(source, R.id.topic3, "field 'topics'", TopicHolder.class),
        Utils.<TopicHolder>findRequiredViewAsType(source, R.id.topic4, "field 'topics'", TopicHolder.class),
        Utils.<TopicHolder>findRequiredViewAsType(source, R.id.topic5, "field 'topics'", TopicHolder.class),
        Utils.<TopicHolder>findRequiredViewAsType(source, R.id.topic6, "field 'topics'", TopicHolder.class),
        Utils.<TopicHolder>findRequiredViewAsType(source, R.id.topic7, "field 'topics'", TopicHolder.class),
        Utils.<TopicHolder>findRequiredViewAsType(source, R.id.topic8, "field 'topics'", TopicHolder.class),
        Utils.<TopicHolder>findRequiredViewAsType(source, R.id.topic9, "field 'topics'", TopicHolder.class));
    // Converted to whole pixels for expandTouchArea.
    target.backArrowExtraPadding = source.getContext().getResources().getDimensionPixelSize(R.dimen.back_arrow_margin);
  }

  @Override
  public void unbind() {
    SettingsTopics target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.yourTopics = null;
    target.noYourTopics = null;
    target.backButton = null;
    target.topics = null;

    // Removes the listener so the button no longer holds a reference back to target.
    backButtonClickView.setOnClickListener(null);
    backButtonClickView = null;
  }
}
