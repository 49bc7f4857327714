/*
 * Binds a Credits view to its layout and resources: the two description TextViews, the back arrow,
 * click handlers for the back arrow and software credits, and the margin and six strings used for
 * the links. unbind releases the views and listeners once, and it leaves the int and string fields
 * as they are.
 */
package com.torsarex.ui.screen.credits;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class Credits_ViewBinding implements Unbinder {
  private Credits target;

  private View view2131296343;

  private View view2131297198;

  @UiThread
  public Credits_ViewBinding(Credits target) {
    this(target, target);
  }

  @UiThread
  public Credits_ViewBinding(final Credits target, View source) {
    this.target = target;

    View view;
    target.photoArkDescription = Utils.findRequiredViewAsType(source, R.id.photo_ark_description, "field 'photoArkDescription'", TextView.class);
    target.yourShotDescription = Utils.findRequiredViewAsType(source, R.id.your_shot_description, "field 'yourShotDescription'", TextView.class);
    // The back arrow serves as both field and click source, and its click passes the clicked view
    // on to onBack.
    view = Utils.findRequiredView(source, R.id.back_arrow, "field 'backArrow' and method 'onBack'");
    target.backArrow = Utils.castView(view, R.id.back_arrow, "field 'backArrow'", ImageView.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // software_credits has no field in Credits, only the openSoftwareCredits handler.
    view = Utils.findRequiredView(source, R.id.software_credits, "method 'openSoftwareCredits'");
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSoftwareCredits();
      }
    });

    // Resources come from the source view's context, so the strings follow its current
    // configuration, such as locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.backArrowExtraPadding = res.getDimensionPixelSize(R.dimen.back_arrow_margin);
    target.photoArkUri = res.getString(R.string.photo_ark_uri);
    target.yourShotUri = res.getString(R.string.your_shot_uri);
    target.photoArkDescriptionText = res.getString(R.string.label_photo_ark_description);
    target.photoArkDescriptionLink = res.getString(R.string.label_photo_ark_description_link);
    target.yourShotDescriptionText = res.getString(R.string.label_your_shot_description);
    target.yourShotDescriptionLink = res.getString(R.string.label_your_shot_description_link);
  }

  @Override
  @CallSuper
  public void unbind() {
    Credits target = this.target;
    // Throws if called twice, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoArkDescription = null;
    target.yourShotDescription = null;
    target.backArrow = null;

    // Removing the listeners releases the anonymous listeners, which hold target.
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
  }
}
