/*
 * A ConstraintLayout row for one topic that shows its title, a background image and a checkmark,
 * and dims itself when unselected. Dagger injection runs in init through the root activity's
 * component, and the child views are bound in onFinishInflate, so setCategory and the other
 * setters only work after inflation. The checkmark's visibility is the only place the checked
 * state is stored.
 */
package com.torsarex.ui.view.topics

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.torsarex.R
import com.torsarex.dagger.DaggerService
import com.torsarex.di.RootComponent
import com.torsarex.model.application.CategoryModel
import com.torsarex.util.UrlHelper
import com.torsarex.util.findRootActivity
import com.squareup.picasso.Picasso
import javax.inject.Inject

class TopicHolder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var urlHelper: UrlHelper
    @BindView(R.id.topic_selection_holder_checkmark)
    lateinit var checked: AppCompatImageView
    @BindView(R.id.topic_selection_holder_topic_background)
    lateinit var background: AppCompatImageView
    @BindView(R.id.topic_selection_holder_topic)
    lateinit var topic: AppCompatTextView

    /**
     * Derived from the checkmark, so setChecked(false), which uses GONE, reads back as false.
     */
    val isChecked: Boolean
        get() = checked.visibility == View.VISIBLE

    init {
        // If no root activity is found, nothing is injected and urlHelper stays uninitialized.
        context.findRootActivity()?.let { (DaggerService.getDaggerComponent<RootComponent>(it)).inject(this) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        ButterKnife.bind(this)
    }

    /**
     * The image URL and the Picasso resize target both use the view's width and height at call
     * time.
     */
    fun setCategory(model: CategoryModel) {
        topic.text = model.title

        Picasso.get()
                .load(urlHelper.getUrlWithHeightAndWidth(model.assets?.images?.firstOrNull()?.uri ?: "", height.toString(), width.toString()))
                .resize(width, height)
                .centerCrop()
                .into(background)
    }

    fun setChecked(shouldCheck: Boolean) {
        checked.visibility = if (shouldCheck) View.VISIBLE else View.GONE
    }

    fun setSelected() {
        background.imageAlpha = 255
        topic.alpha = 1.0f
    }

    fun setUnselected() {
        // 127 of 255 is about half opacity, which matches the 0.5 text alpha.
        background.imageAlpha = 127
        topic.alpha = 0.5f
    }
}
