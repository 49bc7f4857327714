/*
 * Base view for a grid screen. It binds a swipe-refresh layout and an optional connection-error
 * label. It also carries its presenter's pagination token through the view's saved state.
 * Subclasses supply the RecyclerView and column count that the presenter uses to build the grid.
 * Attaching to and detaching from the window register and unregister the presenter's
 * content-refresh listener, so the navigation presenter can start a refresh only while the view is
 * in a window.
 */
package com.torsarex.mortar;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.torsarex.R;

public abstract class ConstraintLayoutWithInfiniteGridView<P extends ConstraintLayoutWithInfiniteGridViewPresenter>
        extends PresentedConstraintLayout<P> {

    /**
     * The token is copied out of the presenter on save and pushed back into it on restore. Between
     * those two calls this field only mirrors the presenter's value.
     */
    private String paginationId;

    @BindView(R.id.swipe_refresh) protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.connection_error_text) View connectionError;
    @BindDimen(R.dimen.grid_progress_offset) int gridHeaderHeight;

    private static final String STATE_PAGINATION_ID = "STATE_PAGINATION_ID";
    private static final String STATE_SUPER_STATE = "STATE_SUPER_STATE";


    public ConstraintLayoutWithInfiniteGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor nothing is bound and navPresenter is never consulted.
        if (!isInEditMode()) {
            ButterKnife.bind(this);

            if (!navPresenter.isTablet()) {
                // On phones the refresh spinner's resting position moves down by the
                // grid_progress_offset dimension, with scaling turned on.
                swipeRefreshLayout.setProgressViewEndTarget(true, gridHeaderHeight);
            }
        }
    }

    @Override protected Parcelable onSaveInstanceState() {
        // The token is read from the presenter at save time. It is then stored with the superclass
        // state in one Bundle, under two separate keys.
        paginationId = presenter.getPaginationId();
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putString(STATE_PAGINATION_ID, paginationId);
        bundle.putParcelable(STATE_SUPER_STATE, parcelable);
        return bundle;
    }

    @Override protected void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle goes to the superclass unchanged. A Bundle has its token
        // pushed back into the presenter first, and then its wrapped superclass state is restored.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            paginationId = bundle.getString(STATE_PAGINATION_ID);
            presenter.setPaginationId(paginationId);
            state = bundle.getParcelable(STATE_SUPER_STATE);
        }
        super.onRestoreInstanceState(state);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.addContentRefreshListener();
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.removeContentRefreshListener();
    }

    public abstract RecyclerView getRecyclerView();
    public abstract int getGridColumns();

    public void showConnectionError() {
        // connectionError is null when the layout lacks that id, so both show and hide do nothing
        // in that case.
        if (connectionError != null)
            connectionError.setVisibility(View.VISIBLE);
    }

    public void hideConnectionError() {
        if (connectionError != null)
            connectionError.setVisibility(View.GONE);
    }
}
