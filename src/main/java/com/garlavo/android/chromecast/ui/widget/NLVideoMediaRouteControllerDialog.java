/*
 * Adds team-logo display to the media route controller dialog. On every update, updateVideoInfo
 * asks the cast provider what is playing. For a game it hides the art view, shows the team
 * container and loads the two logos through setIcon, ordered by isSportHomeFirst; otherwise the
 * team container is hidden. Each logo loads in its own NLCastImageTask, which is skipped when the
 * URI matches the last one that loaded. Pending tasks are destroyed when the dialog leaves the
 * window.
 */
package com.garlavo.android.chromecast.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.mediarouter.app.NLMediaRouteControllerDialog;

import com.garlavo.android.chromecast.NLCast;
import com.garlavo.android.chromecast.R;
import com.garlavo.android.chromecast.provider.NLCastImageTask;
import com.garlavo.android.chromecast.provider.NLCastProvider;
import com.garlavo.android.chromecast.utils.CastUtil;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class NLVideoMediaRouteControllerDialog extends NLMediaRouteControllerDialog {

  private NLCastImageTask leftTask;
  private NLCastImageTask rightTask;

  /**
   * The last URIs whose bitmaps loaded, or null after a failure, which lets setIcon skip reloading
   * an unchanged logo.
   */
  protected String mLeftUri;
  protected String mRightUri;

  private ImageView artView;
  private ViewGroup teamContainer;
  private ImageView leftIcon;
  private ImageView rightIcon;

  private boolean enableCastTargetActivity;

  public NLVideoMediaRouteControllerDialog(Context context, int theme) {
    super(context, theme);
  }

  /**
   * Does nothing for a null view; otherwise changes the height in the view's existing layout
   * params and reapplies them.
   */
  protected static void setLayoutHeight(View view, int height) {
    if (view == null) {
      return;
    }
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.height = height;
    view.setLayoutParams(layoutParams);
  }

  public boolean isEnableCastTargetActivity() {
    return enableCastTargetActivity;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    artView = (ImageView) findViewById(R.id.mr_art);
    teamContainer = (ViewGroup) findViewById(R.id.icon_container_team);

    // The icons are only looked up when the container exists; otherwise they stay null and setIcon
    // loads nothing.
    if (teamContainer != null) {
      teamContainer.setOnClickListener(artClickListener);

      leftIcon = (ImageView) teamContainer.findViewById(R.id.icon_view_left);
      rightIcon = (ImageView) teamContainer.findViewById(R.id.icon_view_right);

      CastUtil.setText(teamContainer, R.id.vs_view, R.string.nl_cast_vs);
    }
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    if (leftTask != null) {
      leftTask.destroy();
    }
    if (rightTask != null) {
      rightTask.destroy();
    }
  }

  public void setEnableCastTargetActivity(boolean enableCastTargetActivity) {
    this.enableCastTargetActivity = enableCastTargetActivity;
  }

  protected void setIcon(final String leftUri, final String rightUri) {
    // Reloads when the URI differs or nothing has loaded yet. The previous task is destroyed
    // before it is replaced.
    if (leftIcon != null && (mLeftUri == null || !mLeftUri.equals(leftUri))) {
      if (leftTask != null) {
        leftTask.destroy();
      }
      leftTask = new NLCastImageTask(getContext(), leftUri, new NLCastImageTask.OnImageLoadedListener() {
        @Override public void onImageLoaded(Bitmap bitmap) {
          if (bitmap != null) {
            mLeftUri = leftUri;
            leftIcon.setImageBitmap(bitmap);
          }
          else {
            // Clearing the URI on failure means the next call with the same URI tries again rather
            // than keeping the placeholder.
            mLeftUri = null;
            leftIcon.setImageResource(R.drawable.cast_icon_controller_dialog_team_placeholder);
          }
        }
      });
      NLCastImageTask task = leftTask;
      Void[] params = new Void[0];
      // AsyncTask instances are started through the instrumentation helper; any other task type is
      // executed directly with empty params.
      if (!(task instanceof AsyncTask)) {
        task.execute(params);
      }
      else {
        AsyncTaskInstrumentation.execute((AsyncTask) task, params);
      }
    }

    if (rightIcon != null && (mRightUri == null || !mRightUri.equals(rightUri))) {
      if (rightTask != null) {
        rightTask.destroy();
      }
      rightTask = new NLCastImageTask(getContext(), rightUri, new NLCastImageTask.OnImageLoadedListener() {
        @Override public void onImageLoaded(Bitmap bitmap) {
          if (bitmap != null) {
            mRightUri = rightUri;
            rightIcon.setImageBitmap(bitmap);
          }
          else {
            mRightUri = null;
            rightIcon.setImageResource(R.drawable.cast_icon_controller_dialog_team_placeholder);
          }
        }
      });
      NLCastImageTask task = rightTask;
      Void[] params = new Void[0];
      if (!(task instanceof AsyncTask)) {
        task.execute(params);
      }
      else {
        AsyncTaskInstrumentation.execute((AsyncTask) task, params);
      }
    }
  }

  @Override protected void update(boolean animate) {
    super.update(animate);
    updateVideoInfo();
  }

  @Override protected void updateArtIconIfNeeded() {
    NLCastProvider provider = NLCast.getManager().getCastProvider();
    // For games the art view is hidden in favour of team logos, so the superclass art update is
    // skipped, as it is when there is no provider.
    if (provider == null || provider.isGame()) {
      return;
    }
    super.updateArtIconIfNeeded();
  }

  @Override protected void updateLayoutHeightInternal(boolean animate) {
    super.updateLayoutHeightInternal(animate);

    View volumeControl = findViewById(R.id.mr_default_control);
    if (volumeControl == null) {
      return;
    }
    // Hides the team container when the configured volume height exceeds the control's content
    // height, that is its layout height minus vertical padding. For example, a layout height of 56
    // with 8+8 padding gives 40, and a dimension of 48 hides the container.
    int res = getContext().getResources().getDimensionPixelOffset(R.dimen.cast_controller_dialog_volume_height);
    int height = volumeControl.getLayoutParams().height;
    height -= volumeControl.getPaddingTop()+volumeControl.getPaddingBottom();
    if (res > height) {
      teamContainer.setVisibility(View.GONE);
    }
  }

  protected void updateVideoInfo() {
    NLCastProvider provider = NLCast.getManager().getCastProvider();
    if (provider == null) {
      if (teamContainer != null) {
        teamContainer.setVisibility(View.GONE);
      }
      return;
    }

    if (provider.isGame()) {
      final String awayTeamUri = provider.getAwayTeamLogo();
      final String homeTeamUri = provider.getHomeTeamLogo();
      if (artView != null) {
        artView.setImageDrawable(null);
        artView.setVisibility(View.GONE);
      }
      if (teamContainer != null) {
        teamContainer.setVisibility(View.VISIBLE);
      }
      if (provider.isSportHomeFirst()) {
        setIcon(homeTeamUri, awayTeamUri);
      }
      else {
        setIcon(awayTeamUri, homeTeamUri);
      }
    }
    else {
      if (teamContainer != null) {
        teamContainer.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Forwards clicks on the team logos to the art view, so the art view's click handling also
   * serves the logos.
   */
  private final View.OnClickListener artClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      artView.performClick();
    }
  };
}
