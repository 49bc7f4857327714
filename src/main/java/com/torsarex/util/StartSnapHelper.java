/*
 * LinearSnapHelper variant that snaps the chosen item's leading edge to the padded start instead
 * of centring it. findSnapView picks the first visible item while its trailing edge stays at least
 * half its size inside the list, otherwise the next item. It picks nothing once the last item is
 * fully shown. calculateDistanceToFinalSnap then measures from that item's decorated start to the
 * padded start, optionally replaced by a DistanceCalculator.
 */
package com.torsarex.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps items to the start of the RecyclerView.
 */

public class StartSnapHelper extends LinearSnapHelper {

    /**
     * Created on first use and kept, so each helper stays tied to the layout manager it was first
     * built for.
     */
    private OrientationHelper mVerticalHelper;
    private OrientationHelper mHorizontalHelper;
    /**
     * Set in attachToRecyclerView and handed to the calculator; it is null before attaching or
     * after attaching null.
     */
    private RecyclerView recyclerView;
    private DistanceCalculator distanceCalculator;

    public StartSnapHelper() {
        this(null);
    }

    public StartSnapHelper(DistanceCalculator distanceCalculator) {
        this.distanceCalculator = distanceCalculator;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        // For a horizontal list only out[0] is set. For example, a view starting 30 px after the
        // padded start gives {30, 0}, so the list scrolls 30 px forward.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    private int distanceToStart(View targetView, OrientationHelper helper) {
        // This is negative when the view is partly scrolled off the start, so the snap scrolls
        // backward to reveal it.
        int distance = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        if (distanceCalculator == null) {
            return distance;
        }
        return distanceCalculator.distanceToStart(distance, targetView, helper, recyclerView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Other layout managers fall back to the parent's centre snapping.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return getStartView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return getStartView(layoutManager, getVerticalHelper(layoutManager));
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    private View getStartView(RecyclerView.LayoutManager layoutManager,
                              OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            int firstVisibleChild = linearManager.findFirstVisibleItemPosition();
            // Once the last item is completely visible, returning null leaves the list where it
            // stopped instead of pulling it back.
            int lastVisibleChild = linearManager.findLastCompletelyVisibleItemPosition();
            final boolean isLastItem =
                    lastVisibleChild == layoutManager.getItemCount() - 1;
            if (firstVisibleChild == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }
            View firstChild = layoutManager.findViewByPosition(firstVisibleChild);
            // Example: a 200 px item whose end is at 120 px stays the snap target (120 >= 100); if
            // its end is at 80 px, the next item is chosen instead.
            if (helper.getDecoratedEnd(firstChild) >= helper.getDecoratedMeasurement(firstChild) / 2
                    && helper.getDecoratedEnd(firstChild) > 0) {
                return firstChild;
            } else {
                if (linearManager.findLastCompletelyVisibleItemPosition()
                        == layoutManager.getItemCount() - 1) {
                    return null;
                } else {
                    // If that next position has no attached view, the null result means no snap.
                    return layoutManager.findViewByPosition(firstVisibleChild + 1);
                }
            }
        }
        return super.findSnapView(layoutManager);
    }

    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    private OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }

    /**
     * Lets callers replace the raw start offset with their own value, given the view, the
     * orientation helper and the attached RecyclerView.
     */
    public interface DistanceCalculator {
        int distanceToStart(int distance, View targetView, OrientationHelper helper, RecyclerView recyclerView);
    }

}
