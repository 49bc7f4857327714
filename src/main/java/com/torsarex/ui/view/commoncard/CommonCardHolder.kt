/*
 * Renders one content model as a list card. The constructor binds views with ButterKnife and
 * injects the mapper and URL helper from the root activity's Dagger component. bind turns the
 * model into a CommonCardModel, applies tablet colour overrides, and then fills in the colours,
 * background, precomputed text and icons. Last, it loads the image through Picasso at the size the
 * view gets after layout. The nested Builder creates holders for the view factory.
 */
package com.torsarex.ui.view.commoncard

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.torsarex.R
import com.torsarex.api.CommonCardMapper
import com.torsarex.api.model.feed.Display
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

class CommonCardHolder(itemView: View, onClickListener: ModelOnClickListener<*>) : ModelViewHolder<CommonContentModel>(itemView, onClickListener) {

    @BindView(R.id.feed_title) lateinit var title: AppCompatTextView
    @BindView(R.id.category) lateinit var category: AppCompatTextView
    @BindView(R.id.feed_entry) lateinit var root: View
    @BindView(R.id.image) lateinit var image: ImageView
    /**
     * These optional views are looked up directly, so they are null when the layout lacks them,
     * and each use goes through a safe call.
     */
    private var playIcon: ImageView? = itemView.findViewById(R.id.play_icon)
    private var actionIcon: ImageView? = itemView.findViewById(R.id.action_icon)
    private var actionText: AppCompatTextView? = itemView.findViewById(R.id.action_text)
    @Inject lateinit var mapper: CommonCardMapper
    @Inject lateinit var urlHelper: UrlHelper

    /**
     * Set on each bind; the pre-draw listener reads this field when it fires, so a rebind before
     * that draw loads the newer model's image.
     */
    private lateinit var cardModel: CommonCardModel

    init {
        ButterKnife.bind(this, itemView)
        val activity = itemView.context.findRootActivity()

        // bind uses mapper, so the holder must be created where findRootActivity returns an
        // activity, or injection never happens.
        if (activity != null) {
            DaggerService.getDaggerComponent<RootComponent>(activity).inject(this)
        }
    }

    override fun bind(model: CommonContentModel) {
        // modify model
        if(itemViewType == 10) {
            model.categoryId = "9af83c1e-1fdc-3710-b252-c42eedb1b7c1"
        }

        cardModel = mapper.map(model)

        // adjust tablet switch color
        if (itemView.resources.getBoolean(R.bool.isTablet)) {
            // Runs after mapping so the white colours override the mapper's choice, only for large
            // cards on tablets.
            if (itemViewType == Display.large_card.ordinal) {
                cardModel.categoryColor = R.color.white
                cardModel.titleColor = R.color.white
            }
        }

        // An action of -1 skips every view update, leaving whatever this recycled view showed
        // before.
        if (cardModel.action == -1) {
            return
        }

        // Resource ids are positive, so 0 means no description.
        if (cardModel.contentDescription > 0) {
            itemView.contentDescription = itemView.resources.getString(cardModel.contentDescription)
        }

        title.setTextColor(ContextCompat.getColor(itemView.context, cardModel.titleColor))
        category.setTextColor(ContextCompat.getColor(itemView.context, cardModel.categoryColor))

        root.setBackgroundResource(cardModel.background)

        // Text layout is measured off the main thread and applied when the view measures; a null
        // executor uses the library's default.
        title.setTextFuture(PrecomputedTextCompat.getTextFuture(
            cardModel.title ?: "",
            TextViewCompat.getTextMetricsParams(title),
            null
        ))

        // The category label shows the action's string resource.
        category.setTextFuture(PrecomputedTextCompat.getTextFuture(
            itemView.resources.getString(cardModel.action),
            TextViewCompat.getTextMetricsParams(category),
            null
        ))

        // The !! matches the safe call: this argument is only evaluated when actionText is
        // non-null.
        actionText?.setTextFuture(PrecomputedTextCompat.getTextFuture(
                mapper.getActionText(model, itemView.resources),
                TextViewCompat.getTextMetricsParams(actionText!!),
                null
        ))

        playIcon?.visibility = when(cardModel.isPlayButtonShown) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        if (cardModel.actionIcon > 0) {
            actionIcon?.setImageResource(cardModel.actionIcon)
        }

        // The image size is only known once layout is done,
        // so the load waits for the first pre-draw pass.
        if (cardModel.imageUrl != null){
            // The listener removes itself on the first pass, so one load runs per bind; a 300×200
            // view requests height "200" and width "300".
            image.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            image.viewTreeObserver.removeOnPreDrawListener(this)
                            cardModel.imageUrl?.let {
                                Picasso.get()
                                        .load(urlHelper.getUrlWithHeightAndWidth(it, image.height.toString(), image.width.toString()))
                                        .fit()
                                        .tag("imageTag")
                                        .centerCrop()
                                        .into(image)
                            }

                            // Returning true lets the current draw proceed.
                            return true
                        }
                    })
        } else {
            // Cancels any pending load for this recycled view and clears it, so an earlier card's
            // image does not show.
            Picasso.get().cancelRequest(image)
            image.setImageDrawable(null)
        }
    }

    fun setHeight(height: Int) {
        val layoutParams = itemView.layoutParams
        layoutParams.height = height
        // Reassigning the params, not just editing the field, makes the view lay out again at the
        // new height.
        itemView.layoutParams = layoutParams
    }

    class Builder : ModelViewHolder.Builder<CommonContentModel>() {

        /**
         * Only itemView and onClickListener are used; the factory, parent and callout flag are
         * ignored.
         */
        override fun build(modelViewFactory: ModelViewFactory,
                           itemView: View,
                           parent: ViewGroup,
                           showCallout: Boolean,
                           onClickListener: ModelOnClickListener<*>): ModelViewHolder<CommonContentModel> =

                CommonCardHolder(itemView, onClickListener)
    }
}
