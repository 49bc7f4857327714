/*
 * Shows one social network row: an avatar, a username and a horizontal carousel of the network's
 * posts. The constructor binds views, injects the navigation presenter from the Dagger component
 * reached through the view's context, and sets up a nested adapter that creates SOCIAL_CAROUSEL
 * holders with the same click listener. bind fills these views and stores the model, which the
 * avatar click later reads to open the network's profile.
 */
package com.torsarex.ui.view.social;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.model.SocialModel;
import com.torsarex.model.SocialNetworkModel;
import com.torsarex.ui.activity.RootActivityComponent;
import com.torsarex.ui.adapter.CommonAdapter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.BaseNavigationPresenter;
import com.torsarex.util.ViewUtil;

import javax.inject.Inject;

public class SocialNetworkHolder extends ModelViewHolder<SocialNetworkModel> {

    @BindView(R.id.social_grid_avatar)
    ImageView avatar;

    @BindView(R.id.social_grid_username)
    TextView username;

    @BindView(R.id.social_network_images)
    RecyclerView socialNetworkImages;

    @Inject
    BaseNavigationPresenter navigationPresenter;

    private CommonAdapter<SocialModel> adapter;
    /**
     * Last model that passed bind's null checks; stays null until then, which disables the avatar
     * click.
     */
    private SocialNetworkModel model;

    public SocialNetworkHolder(View itemView, ModelViewFactory viewFactory, ModelOnClickListener onClickListener) {
        super(itemView, onClickListener);
        ButterKnife.bind(this, itemView);

        // The context's Dagger component must be a RootActivityComponent, otherwise this cast
        // throws.
        RootActivityComponent rootActivityComp = (RootActivityComponent) DaggerService.getDaggerComponent(itemView.getContext());
        rootActivityComp.inject(this);

        // Horizontal and not reversed, so posts run left to right.
        socialNetworkImages.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new CommonAdapter<>(viewFactory, onClickListener, ModelViewType.SOCIAL_CAROUSEL, false);
        socialNetworkImages.setAdapter(adapter);
    }

    @Override
    protected void bind(SocialNetworkModel model) {
        // On early return the views and stored model keep whatever the previous bind put there.
        if (model == null || model.network == null) {
            return;
        }

        // An empty or null URL skips loading, leaving the avatar's earlier image in place.
        if (model.network.avatarURL != null && !model.network.avatarURL.equals("")) {
            ViewUtil.circleImage(itemView.getContext(), model.network.avatarURL, avatar);
        }

        this.model = model;
        username.setText(model.network.username);
        // Replaces the carousel's items with this network's posts.
        adapter.setItems(model.data);
    }

    @OnClick
    public void onAvatarClicked(View V) {
        if (model != null) {
            // Opens the profile of the network stored by the last successful bind.
            navigationPresenter.goToSocialProfile(model.network);
        }
    }

    public static class Builder extends ModelViewHolder.Builder<SocialNetworkModel> {
        @Override
        public ModelViewHolder<SocialNetworkModel> build(ModelViewFactory modelViewFactory, View view, ViewGroup parent, boolean plain, ModelOnClickListener onClickListener) {
            // The view factory is passed on so the nested carousel adapter can build its own
            // holders.
            return new SocialNetworkHolder(view, modelViewFactory, onClickListener);
        }
    }
}
