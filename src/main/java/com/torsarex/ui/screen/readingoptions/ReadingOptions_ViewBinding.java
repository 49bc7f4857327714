/*
 * Connects ReadingOptions to its inflated layout. The constructor looks up each required view by
 * id, assigns the typed fields, and wires debounced click listeners to onBack, onSmall, onMedium
 * and onLarge. It also reads two colors and a dimension from resources. unbind reverses this,
 * clearing the fields and listeners so the view tree is no longer referenced.
 */
package com.torsarex.ui.screen.readingoptions;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class ReadingOptions_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ReadingOptions target;

  private View backArrowView;

  /**
   * The small, medium and large click targets are container views separate from the radio buttons.
   * Only these containers receive listeners, and they are kept here solely so unbind can detach
   * them.
   */
  private View smallView;

  private View mediumView;

  private View largeView;

  public ReadingOptions_ViewBinding(ReadingOptions target) {
    // Searches the target view's own hierarchy.
    this(target, target);
  }

  public ReadingOptions_ViewBinding(final ReadingOptions target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.smallButton = Utils.findRequiredViewAsType(source, R.id.readingoptions_small_button, "field 'smallButton'", RadioButton.class);
    target.mediumButton = Utils.findRequiredViewAsType(source, R.id.readingoptions_medium_button, "field 'mediumButton'", RadioButton.class);
    target.largeButton = Utils.findRequiredViewAsType(source, R.id.readingoptions_large_button, "field 'largeButton'", RadioButton.class);
    target.smallText = Utils.findRequiredViewAsType(source, R.id.readingoptions_small_text, "field 'smallText'", TextView.class);
    target.mediumText = Utils.findRequiredViewAsType(source, R.id.readingoptions_medium_text, "field 'mediumText'", TextView.class);
    target.largeText = Utils.findRequiredViewAsType(source, R.id.readingoptions_large_text, "field 'largeText'", TextView.class);
    // The back arrow is both a field and a click target, so it is found once, then cast, and also
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.back_arrow, "field 'backArrow' and method 'onBack'");
    target.backArrow = Utils.castView(view, R.id.back_arrow, "field 'backArrow'", ImageView.class);
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.readingoptions_small, "method 'onSmall'");
    smallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSmall();
      }
    });
    view = Utils.findRequiredView(source, R.id.readingoptions_medium, "method 'onMedium'");
    mediumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMedium();
      }
    });
    view = Utils.findRequiredView(source, R.id.readingoptions_large, "method 'onLarge'");
    largeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLarge();
      }
    });

    // Colors and the dimension are read from the source view's context; getDimensionPixelSize
    // converts the dimension to a whole pixel count for the int field.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.yellow = ContextCompat.getColor(context, R.color.torsarex_yellow);
    target.highContrastTextColor = ContextCompat.getColor(context, R.color.adaptive_high_contrast);
    target.backArrowExtraPadding = res.getDimensionPixelSize(R.dimen.back_arrow_margin);
  }

  @Override
  public void unbind() {
    ReadingOptions target = this.target;
    // A second unbind fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallButton = null;
    target.mediumButton = null;
    target.largeButton = null;
    target.smallText = null;
    target.mediumText = null;
    target.largeText = null;
    target.backArrow = null;

    backArrowView.setOnClickListener(null);
    backArrowView = null;
    smallView.setOnClickListener(null);
    smallView = null;
    mediumView.setOnClickListener(null);
    mediumView = null;
    largeView.setOnClickListener(null);
    largeView = null;
  }
}
