/*
 * RecyclerView adapter that shows an article's images, inflating one item layout per row. Each
 * image is bound with a shared maximum height and the article title, and every holder gets the
 * navigation presenter passed at construction.
 */
package com.torsarex.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsarex.R;
import com.torsarex.model.image.ImageModel;
import com.torsarex.ui.view.article.ArticleImageHolder;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.List;

public class ArticleImageGroupAdapter extends RecyclerView.Adapter<ArticleImageHolder> {

    private int maxHeight;
    private List<ImageModel> images;
    private String articleTitle;
    private NavigationPresenter navigationPresenter;

    public ArticleImageGroupAdapter(NavigationPresenter npr) {
        navigationPresenter = npr;
    }

    @Override public int getItemCount() {
        // A null list, the state before setImages is called, shows zero rows.
        return images != null ? images.size() : 0;
    }

    @Override public void onBindViewHolder(ArticleImageHolder holder, int position) {
        holder.bind(images.get(position), maxHeight, articleTitle);
    }

    @Override public ArticleImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_article_content_image, parent, false);
        return new ArticleImageHolder(itemView, navigationPresenter);
    }

    /**
     * Setting the title or max height does not redraw. Set them before setImages, whose
     * notifyDataSetChanged rebinds the rows with the current values.
     */
    public void setArticleTitle(String title) {
        articleTitle = title;
    }

    public void setImages(List<ImageModel> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public void setMaxHeight(int height) {
        maxHeight = height;
    }
}
