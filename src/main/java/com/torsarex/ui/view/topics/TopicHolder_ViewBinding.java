/*
 * Binds TopicHolder's background image, topic text and checkmark image from a source view by id,
 * and nulls them on unbind. The one-argument constructor treats the target as its own source view,
 * so lookups search the holder's children. No click listeners are attached here.
 */
package com.torsarex.ui.view.topics;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public final class TopicHolder_ViewBinding implements Unbinder {
  private TopicHolder target;

  public TopicHolder_ViewBinding(TopicHolder target) {
    // Passing target as the source only compiles because TopicHolder is itself a View.
    this(target, target);
  }

  public TopicHolder_ViewBinding(TopicHolder target, View source) {
    this.target = target;

    target.background = Utils.findRequiredViewAsType(source, R.id.topic_selection_holder_topic_background, "field 'background'", AppCompatImageView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.topic_selection_holder_topic, "field 'topic'", AppCompatTextView.class);
    target.checked = Utils.findRequiredViewAsType(source, R.id.topic_selection_holder_checkmark, "field 'checked'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    TopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind throw at the check above rather than
    // clearing fields twice.
    this.target = null;

    target.background = null;
    target.topic = null;
    target.checked = null;
  }
}
