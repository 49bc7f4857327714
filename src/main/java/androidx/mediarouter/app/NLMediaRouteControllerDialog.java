/*
 * Adjusts the cast controller dialog's text after the base class has filled it in. onCreate runs
 * the superclass setup, then finds the title, subtitle and stop views and relabels the stop
 * button. On each update the superclass sets the title and subtitle first. This class then sets
 * how the title wraps and may swap the title for a provider string chosen by route, playback state
 * and metadata. Three overrides only call the superclass.
 */
package androidx.mediarouter.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;

import com.garlavo.android.chromecast.NLCastTextProvider;
import com.garlavo.android.chromecast.R;

/**
 * Lives in the media router's own package because it uses the package-private members of
 * MediaRouteControllerDialog (mRoute, mState, mDescription, update, ...).
 *
 * Cast controller dialog that replaces the stop button label and the title placeholders with
 * strings from NLCastTextProvider.
 */
public class NLMediaRouteControllerDialog extends MediaRouteControllerDialog {

    /**
     * These are found in onCreate and stay null until then, which update checks for.
     */
    private TextView titleView;
    private TextView subtitleView;
    private TextView stopCastingButton;

    public NLMediaRouteControllerDialog(Context context) {
        super(context);
    }

    public NLMediaRouteControllerDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = (TextView) findViewById(R.id.mr_control_title);
        subtitleView = (TextView) findViewById(R.id.mr_control_subtitle);
        stopCastingButton = (TextView) findViewById(android.R.id.button1);

        // This runs after super.onCreate so the layout exists, and the provider string replaces
        // the label the layout gave this view.
        stopCastingButton.setText(NLCastTextProvider.getInstance().getString(getContext(), R.string.nl_cast_stopcasting));
    }

    @Override
    protected void updateArtIconIfNeeded() {
        super.updateArtIconIfNeeded();
    }

    /**
     * Returns 0 before the default control layout exists; otherwise it returns the raw
     * layout-params height, which may be a constant such as MATCH_PARENT rather than a pixel
     * count.
     */
    protected int getContentViewHeight() {
        return mDefaultControlLayout == null ? 0 : mDefaultControlLayout.getLayoutParams().height;
    }

    @Override
    protected void update(boolean animate) {
        super.update(animate);

        if (titleView == null || subtitleView == null) {
            return;
        }

        // Allow the title to wrap onto two lines when there is no subtitle
        if (!TextUtils.isEmpty(titleView.getText()) && TextUtils.isEmpty(subtitleView.getText())) {
            // This is decided from the text that super.update set, before any replacement below.
            titleView.setSingleLine(false);
            titleView.setMaxLines(2);
        } else {
            // Undoes an earlier two-line wrap once a subtitle is present or the title is empty.
            titleView.setSingleLine(true);
        }

        boolean hasTitle = !TextUtils.isEmpty(mDescription == null ? null : mDescription.getTitle());
        boolean hasSubtitle = !TextUtils.isEmpty(mDescription == null ? null : mDescription.getSubtitle());

        // A presentation display takes precedence. The no-info text needs a playback state other
        // than NONE with both title and subtitle empty; in every other case the superclass title
        // stays.
        if (mRoute.getPresentationDisplayId() != MediaRouter.RouteInfo.PRESENTATION_DISPLAY_ID_NONE) {
            titleView.setText(NLCastTextProvider.getInstance().getString(getContext(), R.string.nl_cast_controller_castingscreen));
        } else {
            if (mState == null || mState.getState() == PlaybackStateCompat.STATE_NONE) {
                titleView.setText(NLCastTextProvider.getInstance().getString(getContext(), R.string.nl_cast_controller_nomediaselected));
            } else {
                if (!hasTitle && !hasSubtitle) {
                    titleView.setText(NLCastTextProvider.getInstance().getString(getContext(), R.string.nl_cast_controller_noinfoavailable));
                }
            }
        }
    }

    @Override
    protected void updateLayoutHeightInternal(boolean waitForNextUpdate) {
        super.updateLayoutHeightInternal(waitForNextUpdate);
    }

    @Override
    protected int getDesiredArtHeight(int imageWidth, int imageHeight) {
        return super.getDesiredArtHeight(imageWidth, imageHeight);
    }
}
