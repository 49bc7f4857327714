/*
 * Binds a content model to a card view: the mapper turns it into a card model that supplies the
 * title, category, action text, icon, accessibility description and image URL. ButterKnife binds
 * the views, and the root activity's Dagger component injects UrlHelper when the holder is built.
 * Texts are set through PrecomputedTextCompat futures. The image is loaded with Picasso only after
 * a pre-draw pass, so the view's measured size can go into the URL.
 */
package com.torsarex.ui.view.commoncard

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.torsarex.R
import com.torsarex.api.FullCardMapper
import com.torsarex.dagger.DaggerService
import com.torsarex.di.RootComponent
import com.torsarex.model.CommonCardModel
import com.torsarex.model.CommonContentModel
import com.torsarex.ui.adapter.ModelOnClickListener
import com.torsarex.ui.adapter.ModelViewHolder
import com.torsarex.ui.view.factory.ModelViewFactory
import com.torsarex.util.UrlHelper
import com.torsarex.util.findRootActivity
import com.squareup.picasso.Picasso

import javax.inject.Inject

class FullCardHolder (itemView: View, onClickListener: ModelOnClickListener<*>) : ModelViewHolder<CommonContentModel>(itemView, onClickListener) {
    @BindView(R.id.feed_title) lateinit var title : AppCompatTextView
    @BindView(R.id.category) lateinit var category : AppCompatTextView
    @BindView(R.id.action_text) lateinit var actionText : AppCompatTextView
    @BindView(R.id.image) lateinit var image: ImageView
    @BindView(R.id.action_icon) lateinit var actionIcon : ImageView

    /**
     * This must be set before bind is first called, because bind uses it straight away.
     */
    lateinit var mapper: FullCardMapper
    /**
     * This is replaced on every bind. The pre-draw listener reads this property when it fires, so
     * it loads the image of the most recently bound model.
     */
    lateinit var cardModel: CommonCardModel
    @Inject lateinit var urlHelper: UrlHelper

    init {
        ButterKnife.bind(this, itemView)

        val context= itemView.context
        // Injection runs only when a root activity is found. Otherwise urlHelper stays unset.
        val rootActivity = context.findRootActivity()
        if(rootActivity != null){
            (DaggerService.getDaggerComponent(rootActivity) as RootComponent).inject(this)
        }
    }

    override fun bind(model: CommonContentModel) {
        cardModel=mapper.map(model)

        val resources = itemView.resources
        var actionTextValue = mapper.getActionText(model, resources)
        // Both cardModel.contentDescription and cardModel.action are string resource ids, resolved
        // here through the item view's resources.
        var contentDescription = resources.getString(cardModel.contentDescription)

        // A null title is shown as empty text.
        val title=cardModel.title?:""

        // The params are read from the target view itself, so the precomputed layout matches its
        // font and size. The null executor leaves the choice of thread to PrecomputedTextCompat.
        val params = TextViewCompat.getTextMetricsParams(this.title)

        this.title.setTextFuture(PrecomputedTextCompat.getTextFuture(
            title,
            params,
            null
        ))

        val category = resources.getString(cardModel.action)

        this.category.setTextFuture(PrecomputedTextCompat.getTextFuture(
            category,
            TextViewCompat.getTextMetricsParams(this.category),
            null
        ))

        this.actionText.setTextFuture(PrecomputedTextCompat.getTextFuture(
            actionTextValue,
            TextViewCompat.getTextMetricsParams(actionText),
            null
        ))

        this.actionIcon.setImageResource(cardModel.actionIcon)

        this.itemView.contentDescription=contentDescription


        // A recycled holder may still show, or still be loading, a previous image, so both are
        // cleared.
        if (cardModel.imageUrl==null) {
            Picasso.get().cancelRequest(image)
            image.setImageDrawable(null)
        }

        if (cardModel.imageUrl!=null) {
            // Before its first draw the view may not be laid out yet. Waiting gives its real size,
            // so a height of 300 and a width of 600 reach the helper as "300" and "600".
            this.image.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener{
                override fun onPreDraw(): Boolean {
                    itemView.viewTreeObserver.removeOnPreDrawListener(this)

                    // now that we know our sizes we can find the appropriate image
                    cardModel.imageUrl?.let {
                        Picasso.get()
                            .load(urlHelper.getUrlWithHeightAndWidth(it, image.height.toString(), image.width.toString()))
                            .fit()
                            .tag("imageTag")
                            .centerCrop()
                            .into(image)
                    }
                    // Returning true lets the pending draw go ahead.
                    return true
                }
            })
        }
    }

    /**
     * The factory, parent and showCallout arguments are ignored.
     */
    class Builder : ModelViewHolder.Builder<CommonContentModel>() {
        override fun build(
            modelViewFactory: ModelViewFactory,
            itemView: View,
            parent: ViewGroup,
            showCallout: Boolean,
            onClickListener: ModelOnClickListener<*>
        ): ModelViewHolder<CommonContentModel> {
            return FullCardHolder(
                itemView,
                onClickListener
            )
        }
    }
}
