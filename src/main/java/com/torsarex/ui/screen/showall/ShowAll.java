/*
 * Custom constraint-layout view for a list screen. It injects itself from the context's Dagger
 * component, binds its child views with ButterKnife and sets up a vertical RecyclerView. After
 * inflation it posts presenter.init with any restored pagination id. The presenter then drives the
 * view through the setters here: adapter, title, results count, indicator and scroll listeners.
 * The pagination id survives instance-state save and restore inside a Bundle that wraps the
 * superclass state.
 */
package com.torsarex.ui.screen.showall;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.PresentedConstraintLayout;
import com.torsarex.ui.adapter.CommonContentAdapter;
import com.torsarex.ui.screen.showall.screen.ShowAllScreenComponent;

@Segue(type = Segue.Type.SWIPE_LEFT)
public class ShowAll extends PresentedConstraintLayout<ShowAllPresenter> {

  /**
   * Pagination id restored from saved state; it is null on first creation and is read only when
   * the posted init runs.
   */
  String paginationId;
  @BindView(R.id.show_all_recycler) RecyclerView recyclerView;
  @BindView(R.id.show_all_title_label) TextView titleLabel;
  @BindView(R.id.list_count) TextView resultsCount;
  @BindView(R.id.indicator) View indicator;

  public ShowAll(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Skipped in the layout editor, where no Dagger component can be reached from the context.
    if (!isInEditMode()) {
      ((ShowAllScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }
  }

  public void addRecyclerScrollListener(RecyclerView.OnScrollListener recyclerScrollListener) {
    recyclerView.addOnScrollListener(recyclerScrollListener);
  }

  @OnClick public void onBack() {
    // Navigation is delegated to the presenter's NavigationPresenter; this is the target of the
    // back button click wired in ShowAll_ViewBinding.
    presenter.getNavPresenter().goBack();
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Change margins for show all grid.
    int margin = getResources().getDimensionPixelOffset(R.dimen.show_all_horizontal_margin);
    // Only the left and right padding change; the top and bottom values are read back from the
    // view so they stay as they were.
    recyclerView.setPadding(margin,
        recyclerView.getPaddingTop(),
        margin,
        recyclerView.getPaddingBottom());
    margin = getResources().getDimensionPixelOffset(R.dimen.show_all_indicator_margin);
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
    lp.setMarginStart(margin);
    // The params are set again so that the changed start margin takes effect in a new layout pass.
    indicator.setLayoutParams(lp);
  }

  /**
   * Init is posted to the message queue instead of called directly, so it runs on a later turn of
   * the loop, after this inflation has finished.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding must come before the RecyclerView is touched below; otherwise recyclerView is still
    // null.
    ButterKnife.bind(this);

    // Tells RecyclerView that adapter changes do not alter its own size, so item changes need not
    // trigger a full relayout.
    recyclerView.setHasFixedSize(true);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    // Set title and fetch content.
    post(() -> presenter.init(paginationId));
  }

  /**
   * Only the Bundle built by onSaveInstanceState is unpacked, and any other state goes straight to
   * the superclass. The inner super state is unwrapped before delegating, since the superclass
   * expects its own Parcelable.
   */
  @Override protected void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      paginationId = bundle.getString("STATE_PAGINATION_ID");
      state = bundle.getParcelable("STATE_SUPER_STATE");
    }
    super.onRestoreInstanceState(state);
  }

  @Override protected Parcelable onSaveInstanceState() {
    // The presenter's current id is copied first, so the saved value reflects how far the list has
    // paged, not the value this view started with.
    paginationId = presenter.getPaginationId();
    Parcelable parcelable = super.onSaveInstanceState();
    Bundle bundle = new Bundle();
    bundle.putString("STATE_PAGINATION_ID", paginationId);
    bundle.putParcelable("STATE_SUPER_STATE", parcelable);
    return bundle;
  }

  public void removeOnScrollListener(RecyclerView.OnScrollListener recyclerScrollListener) {
    recyclerView.removeOnScrollListener(recyclerScrollListener);
  }

  public void setAdapter(CommonContentAdapter adapter) {
    recyclerView.setAdapter(adapter);
  }

  public void setIndicatorVisible() {
    indicator.setVisibility(View.VISIBLE);
  }

  /**
   * The count is both the plural quantity selector and the format argument, so a count of 1 and a
   * count of 5 can pick different wording.
   */
  public void setResultsCount(int resultsCount) {
    this.resultsCount.setText(getResources().getQuantityString(R.plurals.results, resultsCount,
        resultsCount));
  }

  public void setTitleLabel(String title) {
    this.titleLabel.setText(title);
  }
}
