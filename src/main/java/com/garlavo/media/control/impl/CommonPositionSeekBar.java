/*
 * Adds a position label, inside the seek bar's popup, to the marker seek bar. When the popup
 * content changes, a ViewStub in it is inflated, and the label is found by an id that XML can
 * configure. The latest position string is kept so that a newly found label is filled at once, and
 * it is written on each state update only while the label is visible.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;

public class CommonPositionSeekBar extends CommonMarkerSeekBar {
    private TextView mPosition;
    private int mPositionId;
    private CharSequence mPositionText;
    private View mPositionContentView;

    public CommonPositionSeekBar(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonPositionSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonPositionSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Without attributes, the default popup position id is used.
        if (context == null || attrs == null) {
            mPositionId = R.id.m_popup_position;
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.M_CommonPositionSeekBar, 0, 0);
        mPositionId = typedArray.getResourceId(R.styleable.M_CommonPositionSeekBar_m_popupPositionId, R.id.m_popup_position);
        typedArray.recycle();
    }

    protected View getPositionContentView() {
        return mPositionContentView;
    }

    @Override
    protected void onPopupContentChanged(View content) {
        super.onPopupContentChanged(content);
        if (getPopupContent() != null) {
            // ViewStub.inflate removes the stub, so only the first content change that still
            // contains it sets the position view.
            ViewStub viewStub = (ViewStub) getPopupContent().findViewById(R.id.m_popup_position_viewstub);
            if (viewStub != null) {
                setPositionContentView(viewStub.inflate());
            }
        }
    }

    @Override
    protected void onUpdatePopupState(VideoController.SeekState seekState) {
        mPositionText = seekState.positionString;
        // A label that is not visible is not updated here. Only mPositionText is refreshed.
        if (mPosition != null && mPosition.getVisibility() == VISIBLE) {
            mPosition.setText(mPositionText);
        }
        super.onUpdatePopupState(seekState);
    }

    protected void setPositionContentView(View views) {
        // Setting the same view again does nothing, which keeps the label lookup from being
        // repeated.
        if (mPositionContentView == views) {
            return;
        }

        mPosition = null;
        mPositionContentView = views;

        // An id of 0 turns the lookup off. A view with this id that is not a TextView fails the
        // cast.
        if (mPositionId != 0 && mPositionContentView != null) {
            mPosition = (TextView) mPositionContentView.findViewById(mPositionId);
            if (mPosition != null) {
                mPosition.setText(mPositionText);
            }
        }
    }
}
