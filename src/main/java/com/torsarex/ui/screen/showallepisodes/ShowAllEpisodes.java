/*
 * Shows the full list of episodes as a vertical list with a title, result count and back button,
 * driven by ShowAllEpisodesPresenter. The constructor injects dependencies from the screen's
 * Dagger component; onFinishInflate binds views, sets up the list and posts presenter.init, which
 * then fills the view through the setters at the bottom. Saved state carries paginationId through
 * Icepick inside a SavedStateWithExtras, and configuration changes re-apply dimension-based
 * margins.
 */
package com.torsarex.ui.screen.showallepisodes;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.PresentedConstraintLayout;
import com.torsarex.ui.SavedStateWithExtras;
import com.torsarex.ui.adapter.ModelAdapter;
import com.torsarex.ui.screen.showallepisodes.screen.ShowAllEpisodesScreenComponent;

import icepick.Icepick;
import icepick.State;

@Segue(type = Segue.Type.SWIPE_LEFT)
public class ShowAllEpisodes extends PresentedConstraintLayout<ShowAllEpisodesPresenter> {

    @BindView(R.id.show_all_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.show_all_title_label)
    TextView titleLabel;

    @BindView(R.id.list_count)
    TextView resultsCount;

    @BindView(R.id.indicator)
    View indicator;

    @State
    String paginationId;

    public ShowAllEpisodes(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection runs only outside the layout editor preview.
        if (!isInEditMode()) {
            DaggerService
                .<ShowAllEpisodesScreenComponent>getDaggerComponent(context)
                .inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(
            new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Each item gets the half default margin added above and below, so neighbours
                    // are spaced by twice it; at 8px that is 8px at the list ends and 16px between
                    // items.
                    int margin = view.getResources().getDimensionPixelOffset(R.dimen.margin_default_half);
                    outRect.top += margin;
                    outRect.bottom += margin;
                }
            }
        );

        // Posting defers init to a later pass of the UI thread, after inflation finishes; init
        // itself returns early if the presenter has no view by then.
        post(() -> presenter.init());
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Dimensions are re-read here because their resource values may differ under the new
        // configuration; top and bottom padding are kept as they were.
        int margin = getResources().getDimensionPixelOffset(R.dimen.show_all_horizontal_margin);
        recyclerView.setPadding(margin, recyclerView.getPaddingTop(), margin, recyclerView.getPaddingBottom());

        int indicatorMargin = getResources().getDimensionPixelOffset(R.dimen.show_all_indicator_margin);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
        params.setMarginStart(indicatorMargin);
        // Setting the params back is what makes the new start margin take effect in layout.
        indicator.setLayoutParams(params);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Extras hold the Icepick state (paginationId) and are restored onto this view before the
        // wrapped source state goes to the superclass; any other state type goes straight up.
        if (state instanceof SavedStateWithExtras) {
            SavedStateWithExtras savedState = (SavedStateWithExtras) state;
            Icepick.restoreInstanceState(this, savedState.getExtras());
            super.onRestoreInstanceState(savedState.getSource());
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @OnClick
    public void onBack() {
        presenter.getNavPresenter().goBack();
    }

    public void setAdapter(ModelAdapter modelAdapter) {
        recyclerView.setAdapter(modelAdapter);
    }

    public void setTitleLabel(String title) {
        titleLabel.setText(title);
    }

    public void setResultsCount(int count) {
        // count both picks the plural form and fills the format argument, so 1 and 3 can yield
        // different wording.
        resultsCount.setText(getResources().getQuantityString(R.plurals.results, count, count));
    }

    public void setIndicatorVisible() {
        indicator.setVisibility(View.VISIBLE);
    }
}
