/*
 * A swipe-to-refresh layout for one show's page. It is injected in its constructor, binds its
 * child views after inflation, and lists content in a vertical RecyclerView. ShowPresenter
 * supplies the adapter and hands over its two network calls through setShowLoading and
 * setRelatedLoading. isLoading and isLoaded combine the state of both calls. Click handlers
 * forward to the presenter, and scroll listeners added here are tracked so they can be removed on
 * detach.
 */
package com.torsarex.ui.screen.show;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.api.Loadable;
import com.torsarex.api.model.feed.FeedBodyResponse;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.model.ShowModel;
import com.torsarex.mortar.PresentedSwipeRefreshLayout;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.screen.show.screen.ShowScreenComponent;
import com.torsarex.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

@Segue(type = Segue.Type.SWIPE_LEFT)
public class Show extends PresentedSwipeRefreshLayout<ShowPresenter> {

    @BindView(R.id.content_recyclerview) protected RecyclerView contentRecyclerView;
    @BindView(R.id.heart_icon) AppCompatImageView heartIcon;
    @BindView(R.id.channel_name) TextView channelName;
    @BindDimen(R.dimen.grid_progress_offset) int gridHeaderHeight;
    @BindView(R.id.share_container) View shareContainer;

    /**
     * Holds exactly the listeners added through addOnScrollListener, so detaching removes those
     * and leaves any others on the RecyclerView.
     */
    private List<RecyclerView.OnScrollListener> onScrollListeners = new ArrayList<>();
    /**
     * One Loadable per request, so the show call and the related-feed call report their state
     * separately.
     */
    private Loadable showLoadable = new Loadable.Adapter<>();
    private Loadable relatedLoadable = new Loadable.Adapter<>();

    public Show(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor has no injection component, so injection is skipped in edit mode.
        if (!isInEditMode()) {
            ShowScreenComponent component = DaggerService.getDaggerComponent(context);
            component.inject(this);
        }
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        // Reading presenter.modelTitle relies on the constructor having injected the presenter,
        // and that also happens only outside edit mode.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            heartIcon.setImageDrawable(ViewUtil.tintDrawable(getContext(), heartIcon.getDrawable(), R.color.heart_icon_color));
            channelName.setText(presenter.modelTitle);
            contentRecyclerView.setLayoutManager(layoutManager);
            // Scales the refresh spinner and sets where it ends its pull to gridHeaderHeight
            // pixels.
            setProgressViewEndTarget(true, gridHeaderHeight);
        }
    }

    @Override protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            // Listeners are removed before the superclass detach runs, and the list is cleared so
            // a later attach starts empty.
            removeOnScrollListeners();
        }
        super.onDetachedFromWindow();
    }

    public void setAdapter(RecyclerView.Adapter<ModelViewHolder> showAdapter) {
        contentRecyclerView.setAdapter(showAdapter);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        contentRecyclerView.addOnScrollListener(listener);
        onScrollListeners.add(listener);
    }

    private void removeOnScrollListeners() {
        for (RecyclerView.OnScrollListener scrollListener : onScrollListeners) {
            contentRecyclerView.removeOnScrollListener(scrollListener);
        }
        onScrollListeners.clear();
    }

    public void setShowLoading(Call<ShowModel> call, Callback<ShowModel> callback) {
        showLoadable.setLoading(call, callback, true);
    }

    public void setRelatedLoading(Call<FeedBodyResponse> call, Callback<FeedBodyResponse> callback) {
        relatedLoadable.setLoading(call, callback, true);
    }

    public boolean isLoading() {
        // True if either request is running; isLoaded below needs both done. Example: show loaded
        // and related still running gives isLoading true and isLoaded false.
        return showLoadable.isLoading() || relatedLoadable.isLoading();
    }

    public boolean isLoaded() {
        return showLoadable.isLoaded() && relatedLoadable.isLoaded();
    }

    public void showShareIcon(boolean showShare) {
        shareContainer.setVisibility(showShare ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.heart_icon) void toggleHeart(View v) {
        // The icon is flipped before the presenter is told, so toggleLiked reports the new state
        // it reads back from the icon.
        heartIcon.setActivated(!heartIcon.isActivated());
        presenter.toggleLiked();
    }

    @OnClick(R.id.share_container) void share() {
        presenter.share();
    }

    @OnClick(R.id.back_arrow) void onBack(View v) {
        navPresenter.goBack();
    }
}
