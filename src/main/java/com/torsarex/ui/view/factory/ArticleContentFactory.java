/*
 * Inflates and wraps one piece of article body content. build takes the layout from the content
 * type, inflates it under a light article theme, and returns the holder class matching that type.
 * Every holder gets the navigation presenter. The video listener, view factory and analytics are
 * passed only to the types that use them. The stored context is the base the theme is applied to,
 * and getContext exposes it.
 */
package com.torsarex.ui.view.factory;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.model.ArticleBodyPartModel;
import com.torsarex.ui.view.article.ArticleAuthorContentHolder;
import com.torsarex.ui.view.article.ArticleBlockquoteContentHolder;
import com.torsarex.ui.view.article.ArticleContentHolder;
import com.torsarex.ui.view.article.ArticleExcerptHolder;
import com.torsarex.ui.view.article.ArticleGalleryContentHolder;
import com.torsarex.ui.view.article.ArticleImageContentHolder;
import com.torsarex.ui.view.article.ArticleImageGroupHolder;
import com.torsarex.ui.view.article.ArticleImmersiveLeadHolder;
import com.torsarex.ui.view.article.ArticleListContentHolder;
import com.torsarex.ui.view.article.ArticleQuoteContentHolder;
import com.torsarex.ui.view.article.ArticleRelatedContentHolder;
import com.torsarex.ui.view.article.ArticleTextContentHolder;
import com.torsarex.ui.view.article.ArticleVideoContentHolder;
import com.torsarex.ui.view.nav.BaseNavigationPresenter;

public class ArticleContentFactory {

    /**
     * Assigned only in the constructor; every build wraps it in a fresh ContextThemeWrapper.
     */
    private Context context;

    public ArticleContentFactory(Context context) {
        this.context = context;
    }

    // Content views are always inflated with the light article theme
    public ArticleContentHolder build(ArticleBodyPartModel.ContentType contentType, ViewGroup parent, BaseNavigationPresenter navigationPresenter,
            ModelViewFactory viewFactory, TorsaRexAnalytics torsaRexAnalytics, ArticleVideoContentHolder.OnVideoClickListener onVideoClickListener) {
        // The layout resource comes from the content type itself. Passing parent with attachToRoot
        // false applies the parent's layout params but leaves attaching the view to the caller.
        View contentView = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme_ArticleContentLight)).inflate(contentType.layout, parent, false);
        // Only video uses onVideoClickListener, and only related uses viewFactory and
        // torsaRexAnalytics. The other types ignore them.
        switch (contentType) {
            case immersive_lead:
                return new ArticleImmersiveLeadHolder(contentView, navigationPresenter);
            case image:
                return new ArticleImageContentHolder(contentView, navigationPresenter);
            case image_group:
                return new ArticleImageGroupHolder(contentView, navigationPresenter);
            case composition:
                return new ArticleGalleryContentHolder(contentView, navigationPresenter);
            case video:
                return new ArticleVideoContentHolder(contentView, navigationPresenter, onVideoClickListener);
            case excerpt:
                return new ArticleExcerptHolder(contentView, navigationPresenter);
            case quote:
                return new ArticleQuoteContentHolder(contentView, navigationPresenter);
            case blockquote:
                return new ArticleBlockquoteContentHolder(contentView, navigationPresenter);
            case related:
                return new ArticleRelatedContentHolder(contentView, navigationPresenter, viewFactory, torsaRexAnalytics);
            case author:
                return new ArticleAuthorContentHolder(contentView, navigationPresenter);
            case list:
                return new ArticleListContentHolder(contentView, navigationPresenter);
            // Any content type without its own case gets the text holder, still inflated from that
            // type's own layout.
            default:
                return new ArticleTextContentHolder(contentView, navigationPresenter);
        }
    }

    /**
     * Returns the unthemed base context, not the wrapper used for inflation.
     */
    public Context getContext() {
        return context;
    }
}
