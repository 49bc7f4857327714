/*
 * Hosts one CenterLayout and scrolls so that a chosen child of it stays centered in the visible
 * area. The bar rejects a second child and any child that is not a CenterLayout. CenterLayout
 * watches its own children through an internal hierarchy listener and takes the first child added
 * with layout gravity CENTER as its target. After every layout it scrolls its parent so that the
 * target's midpoint, or its own midpoint when there is no target, sits at the parent's midpoint.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

public class CommonCenterControlBar extends CommonControlBar {

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The check runs before the child is attached, so a rejected child throws without being
        // added.
        onAddingView(child);
        super.addView(child, index, params);
    }

    private void onAddingView(View child) throws IllegalStateException {
        if (getChildCount() > 0) {
            throw new IllegalStateException("Only supports one direct child");
        }

        if (!(child instanceof CenterLayout)) {
            throw new IllegalStateException("Child must be CenterLayout.");
        }
    }

    public CommonCenterControlBar(Context context) {
        super(context);
    }

    public CommonCenterControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public static class CenterLayout extends LinearLayout {

        private View mTarget;
        /**
         * Listener set by outside code; it still receives every add and remove event because the
         * internal listener forwards them to it.
         */
        private OnHierarchyChangeListener mOnHierarchyChangeListener_Stub;
        private OnHierarchyChangeListener mOnHierarchyChangeListener = new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (mOnHierarchyChangeListener_Stub != null) {
                    mOnHierarchyChangeListener_Stub.onChildViewAdded(parent, child);
                }

                // Only the first qualifying child becomes the target, and its gravity must equal
                // CENTER exactly, so combined gravity flags do not qualify.
                if (mTarget == null) {
                    ViewGroup.LayoutParams lp = child.getLayoutParams();
                    if (lp instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) lp;
                        if (llp.gravity == Gravity.CENTER) {
                            setTarget(child);
                        }
                    }
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (mOnHierarchyChangeListener_Stub != null) {
                    mOnHierarchyChangeListener_Stub.onChildViewRemoved(parent, child);
                }
                // Removing the target clears it, which recenters on the whole layout.
                if (mTarget == child) {
                    setTarget(null);
                }
            }
        };

        public CenterLayout(Context context) {
            super(context);
            initialize(context);
        }

        public CenterLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            initialize(context);
        }

        private void fix() {
            ViewParent parent = getParent();
            if (!(parent instanceof View)) {
                return;
            }
            View shadowParent = (View) parent;
            View shadowTarget = mTarget;
            if (getOrientation() == HORIZONTAL) {
                int left;
                int right;
                if (shadowTarget != null) {
                    // The target's left edge is relative to this layout, so adding getLeft() puts
                    // it in the parent's coordinates.
                    left = getLeft() + shadowTarget.getLeft();
                    right = left + shadowTarget.getWidth();
                } else {
                    left = getLeft();
                    right = getRight();
                }
                // Scroll offset that puts the span's midpoint at the parent's midpoint: a parent
                // width of 400 and a span of 500..600 give (500 + 600 - 400) / 2 = 350, which
                // places the span at 150..250 on screen, centered on 200.
                int center = (left + right - shadowParent.getWidth()) / 2;

                shadowParent.scrollTo(center, 0);
            } else {
                int top;
                int bottom;
                if (shadowTarget != null) {
                    top = getTop() + shadowTarget.getTop();
                    bottom = top + shadowTarget.getHeight();
                } else {
                    top = getTop();
                    bottom = getBottom();
                }
                // Same centering as the horizontal case, applied to the vertical span and the
                // parent's height.
                int center = (top + bottom - shadowParent.getHeight()) / 2;

                shadowParent.scrollTo(0, center);
            }
        }

        private void initialize(Context context) {
            // Goes to the superclass directly, since the override below only stores the outside
            // listener.
            super.setOnHierarchyChangeListener(mOnHierarchyChangeListener);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // Runs after the superclass has positioned the children, so fix reads current bounds.
            fix();
        }

        @Override
        public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
            mOnHierarchyChangeListener_Stub = listener;
        }

        public void setTarget(View target) {
            // When the target is unchanged, returning early skips a needless scroll.
            if (mTarget == target) {
                return;
            }

            mTarget = target;
            fix();
        }
    }
}
