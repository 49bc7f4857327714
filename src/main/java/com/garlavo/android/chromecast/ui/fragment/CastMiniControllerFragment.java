/*
 * Mini controller fragment that extends the Cast framework's own, adding a "casting to" line with
 * the device name under the title. onInflate reads a subtitle text appearance from the styled
 * attributes, and onCreateView applies it to that line and fills it in. A connection listener
 * added in onViewCreated and removed in onDestroyView refreshes the line whenever the cast
 * connection changes. The title's line limit is adjusted so the title and subtitle together use
 * two lines.
 */
package com.garlavo.android.chromecast.ui.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.garlavo.android.chromecast.NLCast;
import com.garlavo.android.chromecast.NLCastTextProvider;
import com.garlavo.android.chromecast.R;
import com.garlavo.android.chromecast.interfaces.OnCastConnectionChangeListener;
import com.garlavo.android.chromecast.utils.CastUtil;

public class CastMiniControllerFragment extends MiniControllerFragment {
    private TextView titleView;
    private TextView castingToView;
    /**
     * A resource id, where 0 means no appearance was configured and the layout's own style is
     * kept.
     */
    private int subtitleTextAppearance;

    private final OnCastConnectionChangeListener connectionChangeListener = new OnCastConnectionChangeListener() {
        @Override
        public void onConnectionChange(boolean isConnected) {
            refreshDeviceName();
        }
    };

    /**
     * When the device name is empty or null, the subtitle is hidden and the title may use 2 lines.
     * Otherwise the title is limited to 1 line and the subtitle shows the localized "casting to"
     * prefix, a space, then the name.
     */
    private void refreshDeviceName() {
        if (castingToView == null)
            return;

        String deviceName = NLCast.getManager().getDeviceName();
        if (TextUtils.isEmpty(deviceName)) {
            castingToView.setVisibility(View.GONE);
            titleView.setMaxLines(2);
        } else {
            castingToView.setVisibility(View.VISIBLE);
            CastUtil.setText(castingToView, NLCastTextProvider.getInstance().getString(getContext(), R.string.nl_cast_castingto) + " " + deviceName);
            titleView.setMaxLines(1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(layoutInflater, container, savedInstanceState);
        titleView = view.findViewById(R.id.title_view);
        castingToView = view.findViewById(R.id.casting_to_view);
        // Applied only when the view exists in the layout and onInflate found a non-zero
        // appearance.
        if (castingToView != null && subtitleTextAppearance != 0)
            castingToView.setTextAppearance(getActivity(), subtitleTextAppearance);

        refreshDeviceName();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Matches the addConnectionChangeListener in onViewCreated, so a destroyed view is not
        // refreshed later.
        NLCast.getManager().removeConnectionChangeListener(connectionChangeListener);
        super.onDestroyView();
    }

    @Override
    public void onInflate(Context context, AttributeSet attributeSet, Bundle savedInstanceState) {
        super.onInflate(context, attributeSet, savedInstanceState);
        // Values come from the XML attributes, then the castMiniControllerStyle theme attribute,
        // then the CastMiniController style as the final default.
        final TypedArray a = context.obtainStyledAttributes(attributeSet,
                R.styleable.CastMiniController, R.attr.castMiniControllerStyle,
                R.style.CastMiniController);

        subtitleTextAppearance =
                a.getResourceId(R.styleable.CastMiniController_castSubtitleTextAppearance, 0);
        // Returns the TypedArray to the system once the single value has been read.
        a.recycle();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NLCast.getManager().addConnectionChangeListener(connectionChangeListener);
    }
}
