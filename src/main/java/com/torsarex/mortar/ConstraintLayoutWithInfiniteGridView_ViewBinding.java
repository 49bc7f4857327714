/*
 * Binds the grid view's swipe-refresh layout, connection-error view and header dimension from a
 * source view, and clears the view fields on unbind. The swipe-refresh layout is required, and
 * findRequiredViewAsType fails when it is absent. The connection-error view is looked up
 * optionally and may stay null.
 */
package com.torsarex.mortar;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public class ConstraintLayoutWithInfiniteGridView_ViewBinding implements Unbinder {
	private ConstraintLayoutWithInfiniteGridView target;

	public ConstraintLayoutWithInfiniteGridView_ViewBinding(ConstraintLayoutWithInfiniteGridView target) {
		// The single-argument form searches the target view itself for the child views.
		this(target, target);
	}

	public ConstraintLayoutWithInfiniteGridView_ViewBinding(ConstraintLayoutWithInfiniteGridView target, View source) {
		this.target = target;

		target.connectionError = source.findViewById(R.id.connection_error_text);
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.torsarex.R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.gridHeaderHeight = source.getContext().getResources().getDimensionPixelSize(com.torsarex.R.dimen.grid_progress_offset);
	}

	@Override
	public void unbind() {
		ConstraintLayoutWithInfiniteGridView target = this.target;
		// A second unbind throws, because the first one cleared the target reference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.connectionError = null;
		target.swipeRefreshLayout = null;
	}
}
