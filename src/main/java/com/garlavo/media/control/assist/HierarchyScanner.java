/*
 * Reports each view that enters or leaves a subtree by installing itself as the hierarchy-change
 * listener on each ViewGroup within it, replacing any listener set before. An added child is
 * reported before its descendants, and a removed child after them. An AdapterView gets the
 * listener, but its current children are not walked.
 */
package com.garlavo.media.control.assist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public abstract class HierarchyScanner implements ViewGroup.OnHierarchyChangeListener {

    /**
     * With a null listener, the same walk detaches the listeners and reports each existing child
     * as removed.
     */
    private void scan(View view, ViewGroup.OnHierarchyChangeListener listener) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        final ViewGroup viewGroup = (ViewGroup) view;
        viewGroup.setOnHierarchyChangeListener(listener);
        if (viewGroup instanceof AdapterView<?>) {
            return;
        }
        View child;
        for (int i = 0, N = viewGroup.getChildCount(); i < N; i++) {
            child = viewGroup.getChildAt(i);
            if (listener != null) {
                // Add child to perform hierarchy analysis.
                onChildViewAdded(viewGroup, child);
            } else {
                // Remove child to perform hierarchy analysis.
                onChildViewRemoved(viewGroup, child);
            }
        }
    }

    public abstract void onDescendantViewAdded(View view);

    public abstract void onDescendantViewRemoved(View view);

    @Override
    public final void onChildViewAdded(View parent, View child) {
        onDescendantViewAdded(child);
        scan(child, this);
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        scan(child, null);
        onDescendantViewRemoved(child);
    }
}
