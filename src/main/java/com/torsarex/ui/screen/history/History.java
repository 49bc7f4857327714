/*
 * Single-column list screen that shows history items in a RecyclerView and is annotated with a
 * SWIPE_LEFT segue. The view gets its HistoryPresenter and NavigationPresenter from the Dagger
 * component held by its Context, then ButterKnife binds the child views and dimensions. The
 * presenter later supplies an adapter through setAdapter and pushes pages through setItems and
 * appendItems. The presenter also toggles the empty-state panel, either as a plain empty list or
 * as a guest state with a different message.
 */
package com.torsarex.ui.screen.history;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.model.CommonContentModel;
import com.torsarex.mortar.InfiniteGridView;
import com.torsarex.ui.adapter.CommonContentAdapter;
import com.torsarex.ui.screen.history.screen.HistoryScreenComponent;
import com.torsarex.util.StartSnapHelper;
import com.torsarex.util.ViewUtilKt;

import java.util.List;

@Segue(type = Segue.Type.SWIPE_LEFT)
public class History extends InfiniteGridView<HistoryPresenter> {

    @BindView(R.id.no_history)
    LinearLayout noHistory;
    @BindView(R.id.no_history_text_1)
    TextView noHistoryTextFirst;
    @BindView(R.id.no_history_text_2)
    TextView noHistoryTextSecond;
    @BindView(R.id.history_items)
    RecyclerView historyItems;
    @BindView(R.id.back_button)
    AppCompatImageView backButton;
    @BindDimen(R.dimen.grid_progress_offset)
    int gridHeaderHeight;
    @BindDimen(R.dimen.back_arrow_margin)
    int backArrowExtraPadding;

    CommonContentAdapter historyAdapter;

    public History(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        // Layout preview tools run in edit mode without a Dagger component in the Context, so
        // injection is skipped there.
        if (!isInEditMode()) {
            HistoryScreenComponent component = (HistoryScreenComponent) DaggerService.getDaggerComponent(ctx);
            component.inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            // On tablets the pull-to-refresh spinner settles below the grid header offset, and a
            // StartSnapHelper is attached to the list.
            if (navPresenter.isTablet()) {
                setProgressViewEndTarget(true, gridHeaderHeight);
                new StartSnapHelper().attachToRecyclerView(getRecyclerView());
            }
            // Widens the back button's touch area by backArrowExtraPadding pixels.
            ViewUtilKt.expandTouchArea(backButton, backArrowExtraPadding);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On tablets every item is rebound so cards are laid out again for the new configuration.
        if (navPresenter.isTablet()) {
            historyItems.getAdapter().notifyDataSetChanged();
        }
        setHistoryItemMargins();
    }

    /**
     * Reapplies start and end margins from common_card_margin, which can resolve to a different
     * value after a configuration change; setLayoutParams makes the list take the new margins.
     */
    private void setHistoryItemMargins() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) historyItems.getLayoutParams();
        layoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.common_card_margin));
        layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.common_card_margin));
        this.historyItems.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.back_button)
    public void onClose(View v) {
        navPresenter.goBack();
    }

    @Override
    public void setAdapter(CommonContentAdapter adapter) {
        // Keeps its own reference so appendItems, setItems and hasNoContent all work on the
        // adapter the presenter supplied.
        this.historyAdapter = adapter;
        historyItems.setAdapter(historyAdapter);
    }

    @Override
    public void appendItems(List<CommonContentModel> models) {
        historyAdapter.appendItems(models);
    }

    @Override
    public void setItems(List<CommonContentModel> models) {
        historyAdapter.setItems(models);
    }

    @Override
    public int getGridColumns() {
        return 1;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return historyItems;
    }

    @Override
    public boolean hasNoContent() {
        // A null adapter counts as empty, so the presenter can ask this before setAdapter has run.
        return historyAdapter == null || historyAdapter.getItemCount() == 0;
    }

    public void setnoHistoryGone() {
        noHistory.setVisibility(View.GONE);
    }

    public void setNoHistoryVisible() {
        noHistory.setVisibility(View.VISIBLE);
    }

    /**
     * Guest state: blanks the first line, shows the guest message in the second and makes the
     * panel visible; the presenter uses it for guests and forbidden responses.
     */
    public void setHistoryGuestState() {
        noHistoryTextFirst.setText("");
        noHistoryTextSecond.setText(R.string.no_history_guest);
        noHistory.setVisibility(View.VISIBLE);
    }
}
