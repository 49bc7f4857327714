package com.torsarex.mortar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.torsarex.R;
import com.torsarex.api.Loadable;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Base view for a grid that its presenter fills from one call; it tracks that call's state
 * (Loadable) and shows its optional error text when the call fails.
 */
public abstract class GridHeaderView<P extends GridHeaderViewPresenter>
    extends PresentedRelativeLayout<P> implements Loadable {

  @Nullable @BindView(R.id.connection_error_text) View connectionError;

  private final Loadable loadable = new Loadable.Adapter<>();

  public GridHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Skipped in the layout editor, where no presenter has been injected and binding would fail.
    if (!isInEditMode()) {
      ButterKnife.bind(this);
    }
  }

  public abstract int getGridColumns();

  public abstract RecyclerView getRecyclerView();

  @Override public boolean isLoaded() {
    return loadable.isLoaded();
  }

  @Override public boolean isLoading() {
    return loadable.isLoading();
  }

  @Override public void cancelLoad() {
    loadable.cancelLoad();
  }

  @Override public <T> void setLoading(Call<T> call, Callback<T> callback) {
    loadable.setLoading(call, callback);
  }

  @Override public <T> void setLoading(Call<T> call, Callback<T> callback, boolean useQueue) {
    loadable.setLoading(call, callback, useQueue);
  }
}
