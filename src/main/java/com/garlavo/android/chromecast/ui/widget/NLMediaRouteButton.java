package com.garlavo.android.chromecast.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.mediarouter.app.MediaRouteButton;

import com.garlavo.android.chromecast.NLCast;
import com.garlavo.android.chromecast.R;

/**
 * Description: support change the remote indicator drawable of cast button
 */
public class NLMediaRouteButton extends MediaRouteButton {

  private boolean supported = true;

  public NLMediaRouteButton(Context context) {
    super(context);
  }

  public NLMediaRouteButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NLMediaRouteButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * set chromecast connect indicator icon style
   * @param color can be white or black or a specific color.
   */
  public void setCastButtonStyle(int color) {
    // mutate() gives this button its own drawable state, so the color filter does not tint other
    // users of the same resource.
    Drawable drawable = getResources().getDrawable(R.drawable.mr_button_dark).mutate();
    drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    setRemoteIndicatorDrawable(drawable);
  }

  /**
   * set chromecast connect indicator icon style
   * @param isWhite chromecast indicator is white or black
   */
  @Deprecated
  public void setCastButtonStyle(boolean isWhite) {
    setCastButtonStyle(isWhite ? Color.WHITE : Color.BLACK);
  }

  /**
   * indicate than you are full support Cast.
   * You can direct invoke this method in your Activity or Fragment's onCreate method.
   */
  public void setSupport(boolean supported) {
    // Stays hidden when no cast device is available, even if supported is true. Call this again to
    // show the button once a device appears.
    if (supported && NLCast.getManager().isCastDeviceAvailable()) {
      this.supported = true;
      setVisibility(View.VISIBLE);
    }
    else {
      this.supported = false;
      setVisibility(View.GONE);
    }
  }

  @Override public void setVisibility(int visibility) {
    super.setVisibility(!supported && visibility == View.VISIBLE ?
        View.GONE : visibility);
  }
}
