package com.torsarex.ui.screen.favorites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.model.CommonContentModel;
import com.torsarex.mortar.InfiniteGridView;
import com.torsarex.ui.adapter.CommonContentAdapter;
import com.torsarex.ui.screen.favorites.screen.FavoritesScreenComponent;

import java.util.List;

/**
 * The content the user liked, one card per row, as History lists what was read and watched.
 */
@Segue(type = Segue.Type.SWIPE_LEFT)
public class Favorites extends InfiniteGridView<FavoritesPresenter> {

    @BindView(R.id.no_favorites)
    LinearLayout noFavorites;
    @BindView(R.id.no_favorites_text)
    TextView noFavoritesText;
    @BindView(R.id.favorites_items)
    RecyclerView favoritesItems;
    @BindView(R.id.back_button)
    AppCompatImageView backButton;

    CommonContentAdapter favoritesAdapter;

    public Favorites(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        if (!isInEditMode()) {
            FavoritesScreenComponent component = (FavoritesScreenComponent) DaggerService.getDaggerComponent(ctx);
            component.inject(this);
        }
    }

    @OnClick(R.id.back_button)
    public void onClose(View v) {
        navPresenter.goBack();
    }

    @Override
    public void setAdapter(CommonContentAdapter adapter) {
        this.favoritesAdapter = adapter;
        favoritesItems.setAdapter(favoritesAdapter);
    }

    @Override
    public void appendItems(List<CommonContentModel> models) {
        favoritesAdapter.appendItems(models);
    }

    @Override
    public void setItems(List<CommonContentModel> models) {
        favoritesAdapter.setItems(models);
    }

    @Override
    public int getGridColumns() {
        return 1;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return favoritesItems;
    }

    @Override
    public boolean hasNoContent() {
        return favoritesAdapter == null || favoritesAdapter.getItemCount() == 0;
    }

    public void setNoFavoritesGone() {
        noFavorites.setVisibility(View.GONE);
    }

    public void setNoFavoritesVisible() {
        noFavorites.setVisibility(View.VISIBLE);
    }

    public void setFavoritesGuestState() {
        noFavoritesText.setText(R.string.no_favorites_guest);
        noFavorites.setVisibility(View.VISIBLE);
    }
}
