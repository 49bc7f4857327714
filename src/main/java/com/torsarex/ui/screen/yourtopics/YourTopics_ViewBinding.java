/*
 * Butter Knife binding for YourTopics. It finds the root layout, the done button and nine topic
 * holders in the source view and stores them in the target's fields. The done and skip buttons
 * both send clicks to onDone through debouncing listeners, which ignore repeated taps in quick
 * succession. unbind clears the fields and both listeners, and works only once.
 */
package com.torsarex.ui.screen.yourtopics;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.topics.TopicHolder;

public class YourTopics_ViewBinding implements Unbinder {
  private YourTopics target;

  /**
   * Done button kept so unbind can remove its listener.
   */
  private View view7f0900f1;

  /**
   * Skip button kept only for unbinding; the target has no field for it.
   */
  private View view7f090291;

  public YourTopics_ViewBinding(YourTopics target) {
    // Searches the target view itself for the child views.
    this(target, target);
  }

  public YourTopics_ViewBinding(final YourTopics target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or has the wrong type, so binding fails at once
    // rather than leaving null fields.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.done_button, "field 'nextButton' and method 'onDone'");
    target.nextButton = Utils.castView(view, R.id.done_button, "field 'nextButton'", AppCompatButton.class);
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_button, "method 'onDone'");
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone(p0);
      }
    });
    // Builds the list in order topic1 to topic9, so list positions run from 0 to 8.
    target.topics = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.topic1, "field 'topics'", TopicHolder.class), Utils.findRequiredViewAsType(source, R.id.topic2, "field 'topics'", TopicHolder.class), Utils.findRequiredViewAsType(source, R.id.topic3, "field 'topics'", TopicHolder.class), Utils.findRequiredViewAsType(source, R.id.topic4, "field 'topics'", TopicHolder.class), Utils.findRequiredViewAsType(source, R.id.topic5, "field 'topics'", TopicHolder.class), Utils.findRequiredViewAsType(source, R.id.topic6, "field 'topics'", TopicHolder.class), Utils.findRequiredViewAsType(source, R.id.topic7, "field 'topics'", TopicHolder.class), Utils.findRequiredViewAsType(source, R.id.topic8, "field 'topics'", TopicHolder.class), Utils.findRequiredViewAsType(source, R.id.topic9, "field 'topics'", TopicHolder.class));
  }

  @Override
  public void unbind() {
    YourTopics target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.nextButton = null;
    target.topics = null;

    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
  }
}
