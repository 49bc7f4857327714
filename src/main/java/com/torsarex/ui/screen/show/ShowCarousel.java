package com.torsarex.ui.screen.show;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.analytics.DelayedScreenTrackable;
import com.torsarex.model.EpisodeModel;
import com.torsarex.ui.adapter.EpisodeAdapter;
import com.torsarex.ui.adapter.ModelAdapter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.List;

/**
 * Displays a carousel of the episodes for this category
 */
public class ShowCarousel extends ConstraintLayout  {

    /**
     * Cap on episodes shown inline. For example, 8 episodes show only the first 5, while the
     * see-all screen still gets all 8.
     */
    private static final int MAX_SCROLL_ITEMS = 5;

    @BindView(R.id.season_title)
    TextView seasonTitle;

    @BindView(R.id.season_episodes)
    RecyclerView seasonEpisodes;

    NavigationPresenter navigationPresenter;

    private List<EpisodeModel> commonList;

    private ModelAdapter<EpisodeModel> adapter;
    private DelayedScreenTrackable screenEvent;

    public ShowCarousel(Context context) {
        this(context, null);
    }

    public ShowCarousel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are not bound in the layout editor preview.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this);
    }

    @OnClick
    public void onSeeAll() {
        // Passes the full, uncapped list and the current title text. setSeasonModelData must have
        // run first, or navigationPresenter and commonList are still null.
        navigationPresenter.gotoShowAllEpisodes(seasonTitle.getText()
                .toString(), commonList, screenEvent);
    }

    /**
     * Set the title of the carousel
     *
     * @param title Title string
     */
    public void setTitle(String title) {
        seasonTitle.setText(title);
        seasonTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Set the data to start with
     *
     * @param baseNavigationPresenter Presenter used to open the full episode list
     * @param categoryList     The ModelList
     * @param caller           Call to trigger onClick
     * @param delayedScreenTracking Screen event passed on to the full episode list
     */
    public void setSeasonModelData(
        NavigationPresenter baseNavigationPresenter, List<EpisodeModel> categoryList, ModelOnClickListener caller,
        DelayedScreenTrackable delayedScreenTracking) {
        this.navigationPresenter = baseNavigationPresenter;
        // A new adapter on every call replaces any earlier one; false, false selects the carousel
        // item layout.
        adapter = new EpisodeAdapter(caller, false, false);
        commonList = categoryList;
        seasonEpisodes.setAdapter(adapter);
        // Lists of 5 or fewer go in whole. subList is a view backed by commonList, not a copy, so
        // later changes to commonList show through.
        adapter.setItems(commonList.size() > MAX_SCROLL_ITEMS ? commonList.subList(0, MAX_SCROLL_ITEMS) : commonList);
        this.screenEvent = delayedScreenTracking;
    }
}
