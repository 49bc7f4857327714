/*
 * Static view helpers used across screens: image-load cancelling, one-shot layout callbacks, a
 * larger touch area, keyboard control, orientation checks and locks, gradient sizing for an
 * overlay image, and drawable tinting. It also holds a shared Retrofit callback that only logs,
 * and two text input filters. No state is kept, except the shared callback instance.
 */
package com.torsarex.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.torsarex.flow.FlowUtils;
import com.torsarex.ui.view.image.OverlayImageView;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ViewUtil {
  /**
   * For preference updates sent without a callback of their own: the outcome is only logged.
   */
  public static final Callback<Void> patchPrefsCallback = new Callback<Void>() {
    @Override public void onResponse(Call<Void> call, Response<Void> response) {
      // Any response outside the 2xx range is logged with its status code and then dropped.
      // Retrofit sends network and conversion errors to onFailure instead.
      if (!response.isSuccessful()) {
        Timber.w("Preferences update failed: %d", response.code());
      }
    }

    @Override public void onFailure(Call<Void> call, Throwable t) {
      Timber.w(t, "Preferences update failed");
    }
  };

  public static void cancelLoading(ImageView view) {
    // Stops a Picasso load still in flight, so its result does not land in a view that has since
    // been rebound.
    Picasso.get().cancelRequest(view);
  }

  public static void doOnGlobalLayout(
          final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
    // The anonymous wrapper removes itself before it calls the listener. This means the listener
    // fires on the first global layout only, even if its own work triggers another layout pass.
    view.getViewTreeObserver()
            .addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                      @Override
                      public void onGlobalLayout() {
                        // Call just once
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        listener.onGlobalLayout();
                      }
                    });
  }

  /**
   * Increases the touch hit area of a view.
   *
   * @param parent - The parent view for the child whose bounds to expand
   * @param child - The child view that should receive the expanded touch focus
   * @param extraPx - Amount of additional touch area in pixels
   */
  public static void expandTouchArea(final View parent, final View child, final int extraPx) {
    // The work is posted to the parent so the child's hit rect is read after layout. Before layout
    // it would be empty. The rect is in parent coordinates. For a child at (10,10,50,50) with
    // extraPx 8, the delegate area becomes (2,2,58,58). A parent holds only one TouchDelegate, so
    // calling this for a second child of the same parent replaces the first.
    parent.post(
            new Runnable() {
              @Override
              public void run() {
                Rect hitRect = new Rect();
                child.getHitRect(hitRect);
                hitRect.top -= extraPx;
                hitRect.left -= extraPx;
                hitRect.right += extraPx;
                hitRect.bottom += extraPx;

                parent.setTouchDelegate(new TouchDelegate(hitRect, child));
              }
            });
  }

  /**
   * Forces the keyboard to hide for a given view.
   *
   * @param context Context
   * @param view View to hide
   */
  public static void hideKeyboard(Context context, View view) {
    if (context != null && view != null) {
      InputMethodManager imm =
              (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
      // A flags value of 0 hides the keyboard regardless of how it was shown.
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public static boolean isLandscape(Context context) {
    // When the orientation is undefined, both this and isPortrait return false.
    return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  public static boolean isPortrait(Context context) {
    return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
  }

  public static void setImageGradientHeight(OverlayImageView overlayImage, View... views) {
    // The old heights are cleared first so the overlay reflects only the views passed in this
    // call. Each view's layout params must be MarginLayoutParams, or the cast throws. Once a view
    // is measured, its height plus its top and bottom margins is added. A 40px view with margins
    // of 8 and 4 contributes 52.
    overlayImage.clearGradientHeight();
    for (View view : views) {
      FlowUtils.waitForMeasure(
              view,
              true,
              (measuredView, width, height) -> {
                ViewGroup.MarginLayoutParams margins =
                        (ViewGroup.MarginLayoutParams) measuredView.getLayoutParams();
                overlayImage.addGradientHeight(height + margins.bottomMargin + margins.topMargin);
              });
    }
  }

  public static void setLandscape(Activity activity) {
    // The sensor variants allow either landscape or either portrait direction, following the
    // device's rotation. setSensor allows all four.
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
  }

  public static void setPortrait(Activity activity) {
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
  }

  public static void setSensor(Activity activity) {
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
  }

  /**
   * Forces the keyboard to show for a given view.
   *
   * @param context Context
   * @param view View to focus
   */
  public static void showKeyboard(Context context, View view) {
    // Unlike hideKeyboard there is no null check, so both context and view must be non-null. The
    // view normally needs focus for the keyboard to appear.
    InputMethodManager imm =
            (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
    imm.showSoftInput(view, 0);
  }

  /**
   * The drawable wrapped and tinted with the colour resource (a colour state list keeps its states,
   * so an activated heart can differ); null stays null.
   */
  public static Drawable tintDrawable(Context context, Drawable drawable, @ColorRes int colorRes) {
    if (drawable == null) {
      return null;
    }
    // mutate() gives this drawable its own state, so the tint does not spread to other drawables
    // loaded from the same resource.
    Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
    DrawableCompat.setTintList(wrapped, ContextCompat.getColorStateList(context, colorRes));
    return wrapped;
  }

  public static class AllLowerCaseFilter implements InputFilter {

    @Override
    public CharSequence filter(
            CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      // Only the inserted range [start, end) is scanned. If no uppercase character is found, null
      // is returned, which tells the framework to keep the input as typed. Otherwise the whole
      // range is lowercased with the default locale, so pasting "AbC" yields "abc". Spans are
      // copied when the source is styled.
      for (int i = start; i < end; i++) {
        if (Character.isUpperCase(source.charAt(i))) {
          String setText = source.subSequence(start, end).toString().toLowerCase(Locale.getDefault());
          if (source instanceof Spanned) {
            SpannableString sp = new SpannableString(setText);
            TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
            return sp;
          } else {
            return setText;
          }
        }
      }
      return null;
    }
  }

  /**
   * Remove emoji/non keyboard chars from set-able text strings
   */
  public static class NoEmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(
            CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      StringBuilder strBuilder = new StringBuilder();
      boolean hasEmoji = false;
      // Characters of type SURROGATE or OTHER_SYMBOL are dropped, which covers the halves of
      // supplementary-plane emoji and many symbol glyphs. All other characters are kept in order.
      // When nothing is dropped, null keeps the input unchanged.
      for (int index = start; index < end; index++) {
        int type = Character.getType(source.charAt(index));
        if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
          hasEmoji = true;
        } else {
          strBuilder.append(source.charAt(index));
        }
      }

      return hasEmoji ? strBuilder.toString() : null;
    }
  }
}
