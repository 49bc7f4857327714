/*
 * Binds SocialPager's views and resources. It looks up the counter text and the pager as required
 * views, and routes clicks on the back view to onBack through a debouncing listener. It also
 * copies a dimension, an integer and a format string from resources into the target's fields.
 * unbind clears the view fields and the click listener, and it can succeed only once.
 */
package com.torsarex.ui.screen.social;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class SocialPager_ViewBinding implements Unbinder {
  private SocialPager target;

  /**
   * Kept so unbind can detach the listener from the back view.
   */
  private View view2131296342;

  @UiThread
  public SocialPager_ViewBinding(SocialPager target) {
    this(target, target);
  }

  @UiThread
  public SocialPager_ViewBinding(final SocialPager target, View source) {
    this.target = target;

    View view;
    target.instagramPhotoNumber = Utils.findRequiredViewAsType(source, R.id.instagram_photo_number, "field 'instagramPhotoNumber'", TextView.class);
    target.photoPager = Utils.findRequiredViewAsType(source, R.id.instagram_photo_pager, "field 'photoPager'", ViewPager.class);
    // A required lookup throws if the id is absent from source, naming the given field or method
    // in the message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });

    Resources res = source.getContext().getResources();
    target.pagerMargin = res.getDimensionPixelSize(R.dimen.social_pager_margin);
    target.socialMaxLines = res.getInteger(R.integer.social_carousel_max_lines);
    target.postNumber = res.getString(R.string.instagram_post_number);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialPager target = this.target;
    // The target is cleared on the first call, so a second unbind throws. The resource-backed
    // fields are left as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.instagramPhotoNumber = null;
    target.photoPager = null;

    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
