package com.torsarex.mortar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.torsarex.R;
import com.torsarex.model.CommonContentModel;
import com.torsarex.ui.adapter.CommonContentAdapter;

import java.util.List;

/**
 * Base view for a pull-to-refresh grid that its presenter fills page by page.
 */
public abstract class InfiniteGridView<P extends InfiniteGridViewPresenter>
    extends PresentedSwipeRefreshLayout<P> {

  @BindDimen(R.dimen.grid_progress_offset) int gridHeaderHeight;

  @Nullable @BindView(R.id.connection_error_text) View connectionError;

  public InfiniteGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Skipped in the layout editor, where no presenter has been injected and binding would fail.
    if (!isInEditMode()) {
      ButterKnife.bind(this);
    }
  }

  public abstract void setAdapter(CommonContentAdapter adapter);

  public abstract void appendItems(List<CommonContentModel> models);

  public abstract void setItems(List<CommonContentModel> models);

  public abstract int getGridColumns();

  public abstract RecyclerView getRecyclerView();

  public abstract boolean hasNoContent();
}
