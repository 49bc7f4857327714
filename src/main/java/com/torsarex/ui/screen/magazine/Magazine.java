/*
 * Magazine screen view that shows an issue's side header beside a recycler grid of items. It swaps
 * between portrait and landscape constraint sets and keeps the grid's scroll position across saved
 * state. Its presenter, injected from the screen's Dagger component outside the layout editor,
 * becomes the side header's delegate after inflation. The presenter is registered as a refresh
 * listener only while the view is attached. Orientation changes arrive through
 * onConfigurationChanged or, if they happened while the window was hidden,
 * onWindowVisibilityChanged. Both paths update the adapter's configuration and reapply
 * constraints.
 */
package com.torsarex.ui.screen.magazine;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.model.CommonContentModel;
import com.torsarex.mortar.ConstraintLayoutWithInfiniteGridView;
import com.torsarex.ui.adapter.MagazineAdapter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.screen.magazine.screen.MagazineScreenComponent;
import com.torsarex.ui.view.magazine.MagazineHeader;
import com.torsarex.ui.view.magazine.MagazineHeaderHolder;

@Segue(type = Segue.Type.SLIDE_OVER_UP)
public class Magazine extends ConstraintLayoutWithInfiniteGridView<MagazinePresenter> {
  public static final String PROMO_ROLE = "promo";
  public static final String COVER_ROLE = "cover";
  private static final String STATE_LAST_POSITION = "STATE_LAST_POSITION";
  private static final String STATE_SUPER_STATE = "STATE_SUPER_STATE";
  @BindView(R.id.magazine_items)
  RecyclerView magazineItems;
  @BindView(R.id.connection_error_text)
  View connectionError;
  @BindView(R.id.screen_magazine)
  ConstraintLayout root;
  @BindView(R.id.side_header)
  MagazineHeader sideHeader;
  private int lastPosition;
  private ConstraintSet portraitConstraints;
  private ConstraintSet landscapeConstraints;
  /**
   * Orientation last applied to the layout. It starts as portrait and lets
   * onWindowVisibilityChanged spot a rotation missed while hidden.
   */
  private int currentScreenOrientation = Configuration.ORIENTATION_PORTRAIT;

  public Magazine(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      ((MagazineScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }
  }

  /**
   * Tablets use 4 columns in portrait and 2 in landscape; every other device uses 2. For example,
   * a tablet rotated to landscape drops from 4 columns to 2.
   */
  private int getGridColumns(Configuration configuration) {
    if (navPresenter.isTablet()) {
      return configuration.orientation == Configuration.ORIENTATION_PORTRAIT ? 4 : 2;
    } else {
      return 2;
    }
  }

  /**
   * Both constraint sets are cloned lazily from their layout files on first use and reused
   * afterwards. Any orientation other than landscape gets the portrait set. After the constraints
   * are applied, the adapter rebinds all items and the presenter is asked to update grid columns.
   */
  private void setConstraintsForConfiguration(Configuration newConfig) {
    if (portraitConstraints == null) {
      portraitConstraints = new ConstraintSet();
      portraitConstraints.clone(getContext(), R.layout.screen_magazine);
    }
    if (landscapeConstraints == null) {
      landscapeConstraints = new ConstraintSet();
      landscapeConstraints.clone(getContext(), R.layout.screen_magazine_landscape);
    }
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      landscapeConstraints.applyTo(root);
    } else {
      portraitConstraints.applyTo(root);
    }

    if (magazineItems != null && magazineItems.getAdapter() != null) {
      magazineItems.getAdapter().notifyDataSetChanged();
    }
    presenter.updateGridColumns();
  }

  /**
   * Returns 0 when there is no LinearLayoutManager; GridLayoutManager is a subclass, so it also
   * passes the check. LinearLayoutManager gives -1 (NO_POSITION) when no item is completely
   * visible, and that value is returned as is.
   */
  protected int findFirstVisibleItemPosition() {
    if (getRecyclerView().getLayoutManager() != null
        && getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
      return ((LinearLayoutManager) getRecyclerView().getLayoutManager())
              .findFirstCompletelyVisibleItemPosition();
    }
    return 0;
  }

  /**
   * Reads the resources' current configuration rather than one handed in by a configuration
   * callback.
   */
  @Override public int getGridColumns() {
    return getGridColumns(getContext().getResources().getConfiguration());
  }

  public int getLastPosition() {
    return lastPosition;
  }

  @Override public RecyclerView getRecyclerView() {
    return magazineItems;
  }

  /**
   * Acts only when adapter position 0 has a bound MagazineHeaderHolder. If the header is scrolled
   * off or not yet laid out, findViewHolderForAdapterPosition returns null and nothing changes.
   * The same rule holds for the other header methods below.
   */
  public void hideRestorePurchaseContent() {
    RecyclerView.ViewHolder viewHolder = getRecyclerView().findViewHolderForAdapterPosition(0);
    if (viewHolder instanceof MagazineHeaderHolder) {
      MagazineHeader headerView = ((MagazineHeader) viewHolder.itemView);
      headerView.setRestorePurchasesHidden(true);
    }
  }

  public void hideSignInButton() {
    RecyclerView.ViewHolder viewHolder = getRecyclerView().findViewHolderForAdapterPosition(0);
    if (viewHolder instanceof MagazineHeaderHolder) {
      MagazineHeader headerView = ((MagazineHeader) viewHolder.itemView);
      headerView.setSignInButtonHidden(true);
    }
  }

  public void hideSubscribeButton() {
    RecyclerView.ViewHolder viewHolder = getRecyclerView().findViewHolderForAdapterPosition(0);
    if (viewHolder instanceof MagazineHeaderHolder) {
      MagazineHeader headerView = ((MagazineHeader) viewHolder.itemView);
      headerView.setSubscribeHidden(true);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.addRefreshListener();
  }

  /**
   * The new orientation is recorded first, so a later visibility change with the same orientation
   * does not apply the constraints a second time.
   */
  @Override protected void onConfigurationChanged(Configuration newConfig) {
    this.currentScreenOrientation = newConfig.orientation;
    super.onConfigurationChanged(newConfig);
    if (magazineItems.getAdapter() instanceof MagazineAdapter) {
      ((MagazineAdapter) magazineItems.getAdapter()).setConfiguration(newConfig);
    }
    setConstraintsForConfiguration(newConfig);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with addRefreshListener in onAttachedToWindow, so each attach registers the presenter
    // once and each detach removes it once.
    presenter.removeRefreshListener();
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // The presenter receives the side header's delegate callbacks, and the side header hides its
    // past-issues entry.
    sideHeader.setDelegate(presenter);
    sideHeader.setSeePastIssuesHidden(true);
  }

  /**
   * Only a Bundle carries the saved position; any other state goes to the superclass unchanged.
   * The restored lastPosition is what scrollToLastPosition scrolls to later.
   */
  @Override protected void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      lastPosition = bundle.getInt(STATE_LAST_POSITION);
      state = bundle.getParcelable(STATE_SUPER_STATE);
    }
    super.onRestoreInstanceState(state);
  }

  /**
   * Captures the first completely visible position at save time and wraps the superclass state
   * beside it. For example, position 7 is stored under STATE_LAST_POSITION and read back by
   * onRestoreInstanceState.
   */
  @Override protected Parcelable onSaveInstanceState() {
    lastPosition = findFirstVisibleItemPosition();
    Parcelable superState = super.onSaveInstanceState();
    Bundle bundle = new Bundle();
    bundle.putInt(STATE_LAST_POSITION, lastPosition);
    bundle.putParcelable(STATE_SUPER_STATE, superState);
    return bundle;
  }

  @Override protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    if (visibility == View.VISIBLE) {
      Configuration config =
          getResources().getConfiguration();

      // Orientation may have changed while the window was hidden
      if (config.orientation != currentScreenOrientation) {
        currentScreenOrientation = config.orientation;
        // The recycler may not be bound, or may have no MagazineAdapter yet; in that case only the
        // constraints are reapplied.
        if (getRecyclerView() != null
            && getRecyclerView().getAdapter() instanceof MagazineAdapter) {
          ((MagazineAdapter) getRecyclerView().getAdapter()).setConfiguration(config);
        }
        setConstraintsForConfiguration(config);
      }
    }
  }

  public void scrollToLastPosition() {
    getRecyclerView().scrollToPosition(lastPosition);
  }

  public void setHeaderDate(String issueDate) {
    sideHeader.setHeaderDate(issueDate);
  }

  public void setHeaderImage(String image) {
    sideHeader.setHeaderImage(image);
  }

  public void setHeaderTitle(String title) {
    sideHeader.setHeaderTitle(title);
  }

  public void setSideHeaderClickListener(ModelOnClickListener<CommonContentModel> listener) {
    sideHeader.setOnClickListener(listener);
  }

  public void showGeneralError() {
    new AlertDialog.Builder(getContext()).setMessage(R.string.not_valid_request_error)
        .setPositiveButton(R.string.label_button_ok, (dialog, which) -> dialog.dismiss())
        .show();
  }

  public void showRestoreError() {
    new AlertDialog.Builder(getContext()).setTitle(R.string.restore_unsuccessful)
        .setMessage(R.string.cannot_find_purchases)
        .setPositiveButton(R.string.label_button_ok, (dialog, which) -> dialog.dismiss())
        .create()
        .show();
  }

  public void showRestoreSuccess() {
    new AlertDialog.Builder(getContext()).setTitle(R.string.restore_successful)
        .setMessage(R.string.purchases_restored)
        .setPositiveButton(R.string.label_button_ok, (dialog, which) -> dialog.dismiss())
        .create()
        .show();
  }

  /**
   * Unlike the hide methods, this also shows the subscribe button on the side header, which is
   * null-checked first.
   */
  public void showSubscribeButton() {
    RecyclerView.ViewHolder viewHolder = getRecyclerView().findViewHolderForAdapterPosition(0);
    if (viewHolder instanceof MagazineHeaderHolder) {
      MagazineHeader headerView = ((MagazineHeader) viewHolder.itemView);
      headerView.setSubscribeHidden(false);
    }
    if (sideHeader != null) {
      sideHeader.setSubscribeHidden(false);
    }
  }
}
