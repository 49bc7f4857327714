/*
 * A caption selection panel for the video controller. bind(controlBar) must run after inflation.
 * It makes the bar's caption button toggle the panel and records radio choices in
 * closedCaptionNewState. It also makes the close button commit that choice to
 * closedCaptionCurrentState and apply it: as a subtitle track through the control bar when
 * setSubtitles gave a list, otherwise as a closed-caption state through the caption listener.
 * Dismissing by the background or the toggle reverts the radio buttons to the committed state.
 */
package com.torsarex.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.garlavo.media.control.VideoController;
import com.garlavo.media.core.DataType;

import java.util.List;

import timber.log.Timber;

public class TorsaRexCaptionPanel extends FrameLayout implements VideoController.ClosedCaptionSelector, VideoController.ControlBar {

  @BindView(R.id.button_group_captions) RadioGroup radioButtons;
  @BindView(R.id.button_close_caption_panel) View closeCaptionPanelButton;
  @BindView(R.id.button_captions_off) RadioButton captionsOffButton;
  @BindView(R.id.button_captions_on) RadioButton captionsOnButton;

  // 0 = captions off, 1 = captions on
  int closedCaptionCurrentState;
  /**
   * Pending choice from the radio group. It becomes closedCaptionCurrentState only when the close
   * button is pressed while a selector listener is set.
   */
  int closedCaptionNewState;
  /**
   * When non-null the panel works in subtitle mode and uses only the first entry as the "on"
   * track; null means closed-caption mode.
   */
  private List<DataType.IdLanguage> subtitles;

  TorsaRexControlBar torsaRexControlBar;
  private VideoController.Selector.OnSelectorChangeListener selectorListener;
  private VideoController.ClosedCaptionSelector.OnClosedCaptionChangeListener captionListener;

  public TorsaRexCaptionPanel(Context context) {
    super(context);
  }

  public TorsaRexCaptionPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Discards an uncommitted choice and re-checks the button matching the committed state; e.g.
   * committed 0 with pending 1 re-checks captions off and resets pending to 0.
   */
  private void revertState() {
    hide(true);

    closedCaptionNewState = closedCaptionCurrentState;
    radioButtons.check(closedCaptionCurrentState == 0 ? R.id.button_captions_off : R.id.button_captions_on);
  }

  @OnClick
  void backgroundClick() {
    revertState();
  }

  public void bind(TorsaRexControlBar controlBar) {
    torsaRexControlBar = controlBar;
    torsaRexControlBar.setOnCaptionClickListener(new OnClickListener() {
      @Override
      public void onClick(View pView) {
        Timber.d("Show captions panel.");
        // The caption button toggles the panel: a second press closes it the same way as a
        // background tap, dropping any pending change.
        if (getVisibility() == View.VISIBLE) {
          revertState();
        } else {
          show(true);
        }
      }
    });

    radioButtons.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup pGroup, int checkedId) {
        // Choices are recorded only once a caption listener is set; before that, checking a button
        // changes nothing but the UI.
        if (captionListener != null) {
          switch (checkedId) {
            case R.id.button_captions_off:
              Timber.d("Turn off captions.");
              closedCaptionNewState = 0;
              break;
            case R.id.button_captions_on:
              Timber.d("Turn on captions.");
              closedCaptionNewState = 1;
              break;
            default:
              Timber.w("Unknown caption radio button: %d", checkedId);
              break;
          }
        }
      }
    });

    closeCaptionPanelButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (selectorListener != null) {
          Timber.d("Selection finished.");
          // The pending choice becomes current before it is applied, so closedCaptionsOn and
          // subtitlesOn already report the new state.
          closedCaptionCurrentState = closedCaptionNewState;

          if (subtitles != null && torsaRexControlBar != null) {
            Timber.d("Using subtitles");
            // Off is sent as an IdLanguage with id 0 labeled "Off". On always picks
            // subtitles.get(0), so the list needs at least one entry and only its first track is
            // ever used.
            torsaRexControlBar.setSubtitles(closedCaptionCurrentState == 0 ?
                new DataType.IdLanguage(0, "Off", "Off") : subtitles.get(0));
          } else {
            Timber.d("Using closed captions");
            captionListener.onClosedCaptionSelected(closedCaptionCurrentState);
          }

          // The controller is told the selection is finished only after the choice has been
          // applied.
          selectorListener.onFinishSelecting(TorsaRexCaptionPanel.this);
        }

        // Runs even without a selector listener, so the panel closes either way, but in that case
        // nothing is committed.
        hide(true);
      }
    });
  }

  /**
   * True only in closed-caption mode with captions committed on; subtitlesOn is its subtitle-mode
   * counterpart, and the two are never both true.
   */
  public boolean closedCaptionsOn() {
    return closedCaptionCurrentState == 1 && subtitles == null;
  }

  public boolean subtitlesOn() {
    return closedCaptionCurrentState == 1 && subtitles != null;
  }

  /**
   * Re-applies a committed "on" choice in whichever mode is active; when captions are committed
   * off, neither branch runs and nothing is sent.
   */
  public void enableCaptions() {
    if (subtitlesOn() && torsaRexControlBar != null) {
      torsaRexControlBar.setSubtitles(subtitles.get(0));
    } else if (closedCaptionsOn() && captionListener != null) {
      captionListener.onClosedCaptionSelected(closedCaptionCurrentState);
    }
  }

  /**
   * The animate flag is ignored; hiding is immediate.
   */
  @Override public void hide(boolean pAnimate) {
    setVisibility(GONE);
  }

  @Override public boolean isShowable() {
    return true;
  }

  @Override public boolean isSupported() {
    return true;
  }

  @OnClick
  public void onCloseCloseCaptions() {
    setVisibility(GONE);
  }

  @Override
  public void onClosedCaptionDetected(int pState) {
    Timber.d("onClosedCaptionDetected(%d)", pState);

    // Detected captions only make the bar's caption button visible; pState is only logged.
    if (torsaRexControlBar != null) {
      torsaRexControlBar.setClosedCaptionVisible(true);
    }
  }

  @Override
  public void onClosedCaptionSwitched(int pState) {
    Timber.d("onClosedCaptionSwitched(%d)", pState);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();

    // Skipping binding in the layout editor's preview keeps the bound fields null there.
    if (!isInEditMode()) {
      ButterKnife.bind(this);
    }
  }

  @Override public void onReset() {
    // Subtitle mode is cleared only when a control bar is bound; without one, an earlier subtitle
    // list stays set.
    if (torsaRexControlBar != null) {
      torsaRexControlBar.setClosedCaptionVisible(false);
      subtitles = null;
    }
  }

  @Override
  public void setOnClosedCaptionChangeListener(VideoController.ClosedCaptionSelector.OnClosedCaptionChangeListener pCaptionChangeListener) {
    captionListener = pCaptionChangeListener;
    // Setting the listener sends state 0 at once, whatever closedCaptionCurrentState holds; the
    // listener must not be null.
    captionListener.onClosedCaptionSelected(0);
  }

  @Override
  public void setOnSelectorChangeListener(VideoController.Selector.OnSelectorChangeListener pListener) {
    Timber.d("setOnSelectorChangeListener()");
    selectorListener = pListener;
  }

  @Override public void setRequestedVisible(boolean pIsVisible) { }

  public void setSubtitles(List<DataType.IdLanguage> subtitles) {
    // Switches later commits to subtitle mode. The list is stored as given, not copied.
    this.subtitles = subtitles;
  }

  @Override public void setSupported(boolean pSupported) { }

  @Override public void show(boolean pAnimate) {
    setVisibility(VISIBLE);
  }

}
