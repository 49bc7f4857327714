/*
 * Shows a feed card that gathers the posts of several social networks into one horizontally
 * scrolling list, with a post count and a show-all action. bind flattens every network's data into
 * one list and builds a fresh adapter around it. That adapter gets a click listener that finds the
 * clicked post's index and opens the pager screen there. onShowAll rebuilds the flat list from the
 * last bound model and opens the pager at the first post. Subclasses only choose the feed action
 * returned by getAction.
 */
package com.torsarex.ui.view.social;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.model.SocialCompositionModel;
import com.torsarex.model.SocialModel;
import com.torsarex.model.SocialNetworkModel;
import com.torsarex.ui.activity.RootActivityComponent;
import com.torsarex.ui.adapter.CommonAdapter;
import com.torsarex.ui.adapter.CommonContentModelViewHolder;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.screen.social.screen.SocialPagerScreen;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.BaseNavigationPresenter;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

public abstract class SocialCompositionHolder extends CommonContentModelViewHolder<SocialCompositionModel> {

    /**
     * Injected from the activity-level component in the constructor; both click paths navigate
     * through it.
     */
    @Inject BaseNavigationPresenter navigationPresenter;

    @BindView(R.id.social_grid_num_photos) TextView numPhotos;
    @BindView(R.id.social_composition_recycler) RecyclerView recycler;

    @BindString(R.string.instagram_posts) String instagramPosts;

    private CommonAdapter<SocialModel> adapter;
    private ModelViewFactory factory;
    /**
     * Holds the last model whose elements were non-null; onShowAll does nothing until this is set.
     */
    private SocialCompositionModel model;

    public SocialCompositionHolder(View itemView, ModelViewFactory modelViewFactory, ModelOnClickListener listener, boolean isRtl) {
        super(itemView, null, isRtl);

        this.factory = modelViewFactory;

        ButterKnife.bind(this, itemView);
        DaggerService.<RootActivityComponent>getDaggerComponent(itemView.getContext()).inject(this);

        boolean isTablet = itemView.getContext().getResources().getBoolean(R.bool.isTablet);
        recycler.setLayoutManager(getLayoutManager(isTablet));

        // Add margin between items in recycler.
        RecyclerView.ItemDecoration horizontalItemDecoration = new RecyclerView.ItemDecoration() {
            @Override public void getItemOffsets(
                    Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each side gets half the margin, so two neighbouring items sit one full margin
                // apart and the outer edges keep a half margin.
                int marginHalf = view.getContext().getResources()
                        .getDimensionPixelOffset(R.dimen.instagram_margin_half);

                outRect.left = marginHalf;
                outRect.right = marginHalf;
                outRect.top = marginHalf;
                outRect.bottom = marginHalf;
            }
        };

        recycler.addItemDecoration(horizontalItemDecoration);
        recycler.setAdapter(adapter);

        itemView.setContentDescription(itemView.getResources().getString(R.string.instagram_label));
    }

    /**
     * Tablets get a single horizontal row, and phones get a horizontal grid two rows tall.
     * GridLayoutManager extends LinearLayoutManager, so both fit the return type.
     */
    private LinearLayoutManager getLayoutManager(boolean isTablet) {
        if (isTablet) {
            return new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            return new GridLayoutManager(itemView.getContext(), 2, LinearLayoutManager.HORIZONTAL, false);
        }
    }

    @Override
    protected void bind(SocialCompositionModel compositionModel) {
        // A null model or null elements leaves the previous items, count and model in place.
        if (compositionModel == null || compositionModel.elements == null) return;

        final ArrayList<SocialModel> allData = new ArrayList<>();
        int numPhotos = 0;

        // Example: two networks with 3 and 2 posts give numPhotos 5, and allData holds the first
        // network's three posts followed by the second network's two.
        for (SocialNetworkModel networkModel : compositionModel.elements) {
            numPhotos += networkModel.getData().size();

            allData.addAll(networkModel.getData());
        }

        // Finds the clicked post by id by counting the posts before it; a match at the third entry
        // gives position 2. If no id matches, position ends equal to allData.size(). The lambda
        // captures allData, so each bind's listener points into that bind's own list.
        ModelOnClickListener listener = (ModelOnClickListener<SocialModel>) (socialModel) -> {
            int position = 0;

            Iterator<SocialModel> iterator = allData.iterator();
            while (iterator.hasNext()) {
                SocialModel model = iterator.next();
                if (!model.getId().equals(socialModel.getId())) {
                    position++;
                } else {
                    break;
                }
            }
            navigationPresenter.goTo(new SocialPagerScreen(allData, position));
        };
        // A new adapter is built on every bind, so the listener always matches the list being
        // shown.
        this.adapter = new CommonAdapter<>(factory, listener, ModelViewType.SOCIAL_CAROUSEL, false);

        adapter.setItems(allData);
        this.model = compositionModel;

        // The count is passed as the single format argument of the posts string.
        this.numPhotos.setText(String.format(instagramPosts, numPhotos));
        recycler.setAdapter(adapter);
    }

    /**
     * The flat list is rebuilt from model.getElements() instead of reusing the one from bind, and
     * the pager always opens at index 0.
     */
    @OnClick public void onShowAll(View view) {
        if (model != null) {
            ArrayList<SocialModel> data = new ArrayList<>();
            for (SocialNetworkModel networkModel : model.getElements()) {
                data.addAll(networkModel.getData());
            }
            navigationPresenter.goToSocialPagerScreen(data, 0);
        }
    }
}
