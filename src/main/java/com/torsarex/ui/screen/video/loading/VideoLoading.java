/*
 * Drives the loading screen's view: a spinner shows while the video loads, and showError swaps it
 * for the error panel. The constructor injects the view from the screen component found in its
 * Context. Child views are bound only once inflation finishes, so showError needs onFinishInflate
 * to have run first.
 */
package com.torsarex.ui.screen.video.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.PresentedFrameLayout;
import com.torsarex.ui.screen.video.loading.screen.VideoLoadingScreenComponent;
import com.torsarex.ui.view.video.TorsaRexErrorPanel;

@Segue(type = Segue.Type.FADE)
public class VideoLoading extends PresentedFrameLayout<VideoLoadingPresenter> {

    @BindView(com.torsarex.R.id.video_error_popup)
    TorsaRexErrorPanel errorPanel;
    @BindView(R.id.loading_spinner)
    View spinner;

    public VideoLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor preview has no screen component in its context, so injection is
        // skipped there.
        if (!isInEditMode()) {
            DaggerService.<VideoLoadingScreenComponent>getDaggerComponent(getContext()).inject(this);
        }
    }

    @Override
    public void onFinishInflate() {
        // The child views exist only after inflation completes, so binding happens here and not in
        // the constructor.
        super.onFinishInflate();
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    /**
     * Shows the panel with both string resource ids and then removes the spinner from layout,
     * leaving only the error visible.
     */
    public void showError(int titleId, int messageId) {
        errorPanel.show(titleId, messageId);
        spinner.setVisibility(GONE);
    }
}
