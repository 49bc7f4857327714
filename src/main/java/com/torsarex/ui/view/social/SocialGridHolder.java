/*
 * Shows a social card with one horizontal list entry per network, a total post count, the post age
 * and a show-all action. bind gives the adapter the networks themselves as items but also keeps
 * every post in one flat list for navigation. The click listener maps a clicked post to its index
 * in that flat list and opens the pager there. onShowAll rebuilds the flat list from the last
 * bound model and opens the pager at the start.
 */
package com.torsarex.ui.view.social;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.BaseNavigationPresenter;
import com.torsarex.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

public class SocialGridHolder extends ModelViewHolder<SocialCompositionModel> {

    @Inject BaseNavigationPresenter navigationPresenter;

    @BindView(R.id.social_grid_num_photos) TextView numPhotos;
    @BindView(R.id.social_network_recycler) RecyclerView networkRecycler;
    @BindView(R.id.age_textview) TextView age;

    @BindString(R.string.instagram_posts) String instagramPosts;

    private CommonAdapter<SocialNetworkModel> adapter;
    private ModelViewFactory factory;
    private SocialCompositionModel model;

    public SocialGridHolder(View itemView, ModelViewFactory modelViewFactory, ModelOnClickListener listener) {
        super(itemView, null);

        this.factory = modelViewFactory;

        ButterKnife.bind(this, itemView);
        DaggerService.<RootActivityComponent>getDaggerComponent(itemView.getContext()).inject(this);

        // Network entries scroll horizontally in a single row.
        networkRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        networkRecycler.setAdapter(adapter);
    }

    @Override protected void bind(SocialCompositionModel compositionModel) {
        // A null model or null elements leaves the card untouched, including the age text and the
        // stored model.
        if (compositionModel == null || compositionModel.elements == null) return;

        final ArrayList<SocialModel> photos = new ArrayList<>();
        age.setText(DateTimeUtil.elapsedTime(compositionModel.published, itemView.getContext()));
        int numPhotos = 0;
        // Example: networks with 4 and 1 posts give numPhotos 5, and photos holds the four posts
        // followed by the one.
        for (SocialNetworkModel networkModel : compositionModel.elements) {
            numPhotos += networkModel.data.size();

            photos.addAll(networkModel.data);
        }

        // Position counts the posts before the first id match, so a post that is third in photos
        // yields 2 and an unknown id yields photos.size(). The listener captures this bind's
        // photos list.
        ModelOnClickListener listener = new ModelOnClickListener<SocialModel>() {
            @Override public void onClicked(SocialModel socialModel) {
                int position = 0;

                Iterator<SocialModel> iterator = photos.iterator();
                while (iterator.hasNext()) {
                    SocialModel model = iterator.next();
                    if (!model.id.equals(socialModel.id)) {
                        position++;
                    } else {
                        break;
                    }
                }
                navigationPresenter.goToSocialPagerScreen(photos, position);
            }
        };
        // A new adapter is built on every bind so that its listener refers to the current photos
        // list.
        this.adapter = new CommonAdapter<>(factory, listener, ModelViewType.SOCIAL_NETWORK, false);

        this.model = compositionModel;

        this.numPhotos.setText(String.format(instagramPosts, numPhotos));

        // Adapter items are the network models, while the count and the listener use the flat list
        // of posts.
        adapter.setItems(compositionModel.elements);
        networkRecycler.setAdapter(adapter);
    }

    /**
     * Reads model.elements directly and always opens the pager at index 0.
     */
    @OnClick public void onShowAll(View view) {
        if (model != null) {
            ArrayList<SocialModel> data = new ArrayList<>();
            for (SocialNetworkModel networkModel : model.elements) {
                data.addAll(networkModel.data);
            }
            navigationPresenter.goToSocialPagerScreen(data, 0);
        }
    }

    public static class Builder extends ModelViewHolder.Builder<SocialCompositionModel> {
        @Override
        public ModelViewHolder<SocialCompositionModel> build(ModelViewFactory factory, View view, ViewGroup parent, boolean isRtl, ModelOnClickListener listener) {
            return new SocialGridHolder(view, factory, listener);
        }
    }
}
