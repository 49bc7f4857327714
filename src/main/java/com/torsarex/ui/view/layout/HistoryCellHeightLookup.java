/*
 * Cell height for the history grid: a quarter of the screen height in portrait, otherwise a
 * quarter of the screen width, ignoring the parent and the tablet flag.
 */
package com.torsarex.ui.view.layout;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.torsarex.ui.activity.RootActivity;
import com.torsarex.util.ViewUtil;

public class HistoryCellHeightLookup extends CellHeightLookup {
    public HistoryCellHeightLookup(RootActivity rootActivity, ViewGroup parent) {
        super(rootActivity, parent);
    }

    @Override
    public float getCellHeight() {
        DisplayMetrics displayMetrics = rootActivity.getResources().getDisplayMetrics();
        if (ViewUtil.isPortrait(rootActivity)) {
            return displayMetrics.heightPixels / 4f;
        } else {
            // A landscape screen 1920 px wide gives 480.
            return displayMetrics.widthPixels / 4f;
        }
    }
}
