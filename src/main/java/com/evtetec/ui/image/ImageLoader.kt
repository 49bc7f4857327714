/*
 * Resolves an image request into a url and aspect ratio, then loads it with Glide into an
 * ImageView. loadImage is the entry point. A successful resolve goes through loadResolvedImage,
 * which chains the private RequestBuilder extensions, turns disk caching off and delivers the
 * image into a CallbackImageViewTarget. A failed resolve goes to reportResolveFailure instead.
 * Both paths send every failure to the courier as an ImageErrorEvent. The nested listeners either
 * write the loaded image's ratio into ConstraintLayout params or pass failures to a caller's
 * callback.
 */
package com.evtetec.ui.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import app.bucket.Bucketer
import com.evtetec.courier.SendingCourier
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import ui.text2.ImageSource as DrawableResource
import java.io.IOException

/**
 * A RequestManager is built from the target view's context on each request, and
 * objectToLoadFactory turns the resolved url into the model Glide loads; by default that model is
 * the url string itself.
 */
class ImageLoader(
    private val glideRequestFactory: (Context) -> RequestManager,
    private val imageUrlResolver: ImageUrlResolver,
    private val bucketStrategy: Bucketer,
    private val objectToLoadFactory: (url: String) -> Any = { it },
    private val courier: SendingCourier) {

    /**
     * To load an image with unknown dimensions and retain the correct aspect ratio, we have to manually set
     * our [ImageView]'s dimensions to match the loaded image's dimensions. This allows bypassing the typical
     * [AspectRatio] approach in exchange for the need to set the referential aspect ratio before layout.
     *
     * This listener captures the loaded image's dimensions and applies its ratio to [ConstraintLayout.LayoutParams].
     */
    class DimensionRatioListener(private val layoutParams: ConstraintLayout.LayoutParams) : RequestListener<Drawable> {
        /**
         * Writes the drawable's intrinsic size as a ConstraintLayout ratio, so a 1200x800 image
         * gives "1200:800"; a null resource leaves the params untouched.
         */
        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            resource?.let {
                layoutParams.dimensionRatio = "${it.intrinsicWidth}:${it.intrinsicHeight}"
            }
            // Returning false lets Glide still hand the resource to the target, so the image is
            // shown as usual.
            return false
        }

        /**
         * Returning false leaves failure handling to Glide and to any other listeners on the
         * request.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            return false
        }
    }

    // Shows the loaded drawable and then runs an optional callback, so callers learn when the
    // image is on screen.
    class CallbackImageViewTarget(
            private val imageView: ImageView,
            private val callback: (() -> Unit)?
    ) : DrawableImageViewTarget(imageView) {

        override fun setResource(drawable: Drawable?) {
            // A LayerDrawable is set as the view background instead of its image; everything else,
            // including null when the target is cleared, goes to setImageDrawable.
            if (drawable is LayerDrawable) {
                imageView.background = drawable
            } else {
                imageView.setImageDrawable(drawable)
            }
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // The superclass call runs first so the drawable is displayed before the callback
            // runs.
            super.onResourceReady(resource, transition)
            callback?.invoke()
        }

    }

    // Chooses what happens on failure: either a fallback drawable is shown or a callback receives
    // the Throwable.
    sealed class Listener {
        data class Drawable(val value: DrawableResource) : Listener()
        data class CallBack(val value: (Throwable) -> Unit) : Listener()
    }
    class ErrorCallbackListener(private val callback: (Throwable) -> Unit) : RequestListener<Drawable> {
        override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            // A missing GlideException is replaced by a bare IOException, so the callback always
            // receives a non-null Throwable.
            callback(exception ?: IOException())

            // Returning true marks the failure as handled, which in Glide keeps the target from
            // applying its own error drawable.
            return true
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            return false
        }
    }

    /**
     * Where the width that the bucket strategy rounds comes from; NONE leaves the url as resolved.
     */
    enum class BucketingWidthSource {
        NONE
    }

    // Chooses which ratio applyDimensionRatioStrategy writes to the view: none, the one the caller
    // asked for, or the one the resolver returned.
    enum class DimensionRatioStrategy {
        NONE,
        MATCH_REQUESTED_ASPECT_RATIO,
        MATCH_RESOLVED_ASPECT_RATIO
    }

    // Maps this enum's single value to a Glide priority; HIGH becomes IMMEDIATE.
    enum class Priority(glidePriority: com.bumptech.glide.Priority) {
        HIGH(com.bumptech.glide.Priority.IMMEDIATE);

        internal val glidePriority = glidePriority
    }

    // addListener appends rather than replaces, so this ratio listener runs alongside any error
    // listeners on the same request.
    private fun RequestBuilder<Drawable>.applyLayoutRatio(layoutParams: ConstraintLayout.LayoutParams): RequestBuilder<Drawable> =
            addListener(DimensionRatioListener(layoutParams))

    private fun RequestBuilder<Drawable>.applyErrorCallback(callback: ((Throwable) -> Unit)): RequestBuilder<Drawable> =
        addListener(ErrorCallbackListener(callback))

    /**
     * Uses either the specified [aspectRatio] or the resolved ratio based on [ImageLoader.DimensionRatioStrategy]
     * set dimension ratio on the target view.
     */
    @SuppressLint("CheckResult")
    private fun RequestBuilder<Drawable>.applyAspectRatio(targetView: ImageView,
                                                          aspectRatio: AspectRatio): RequestBuilder<Drawable> {
        // Only ConstraintLayout params have a dimensionRatio, so views in any other parent just
        // get fitCenter.
        val layoutParams = targetView.layoutParams
        return when (layoutParams) {
            is ConstraintLayout.LayoutParams -> {
                when (aspectRatio) {
                    is AspectRatio.SizedRatio -> {
                        // Set fixed dimension ratio
                        aspectRatio.run { layoutParams.dimensionRatio = "$width:$height" }
                        // The view is locked to the given ratio, for example "16:9" from a 16 by 9
                        // SizedRatio, so centerCrop fills it and trims the overflow.
                        centerCrop()
                    }
                    is AspectRatio.Fit -> {
                        // Fit leaves the ratio unknown until load time; the listener then copies
                        // the image's own ratio, and fitCenter keeps the whole image visible.
                        applyLayoutRatio(layoutParams).fitCenter()
                    }
                }

            }
            else -> {
                fitCenter()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun RequestBuilder<Drawable>.applyDimensionRatioStrategy(
            dimensionRatioStrategy: DimensionRatioStrategy,
            targetView: ImageView,
            requestedAspectRatio: AspectRatio,
            resolvedAspectRatio: AspectRatio
    ): RequestBuilder<Drawable> {
        // NONE never touches the layout params and only scales with fitCenter.
        return when (dimensionRatioStrategy) {
            DimensionRatioStrategy.MATCH_REQUESTED_ASPECT_RATIO -> {
                applyAspectRatio(targetView, requestedAspectRatio)
            }
            DimensionRatioStrategy.MATCH_RESOLVED_ASPECT_RATIO -> {
                applyAspectRatio(targetView, resolvedAspectRatio)
            }
            DimensionRatioStrategy.NONE -> {
                fitCenter()
            }
        }
    }

    // A Drawable strategy becomes Glide's error drawable, whether it holds a resource id or a
    // Drawable instance; a CallBack adds a listener; null returns the builder unchanged.
    @SuppressLint("CheckResult")
    private fun RequestBuilder<Drawable>.applyErrorStrategy(errorStrategy: Listener?): RequestBuilder<Drawable> =
            when (errorStrategy) {
                is Listener.Drawable ->
                    errorStrategy.value.fold(
                            { error(it) },
                            { error(it) }
                    )
                is Listener.CallBack -> applyErrorCallback(errorStrategy.value)
                null -> this
            }

    /**
     * If [shouldSelectOriginalSize] is true, tell Glide to load image with native image size (which can be large).
     * Otherwise Glide uses target view's layout size.
     */
    private fun RequestBuilder<Drawable>.applyOriginalSize(shouldSelectOriginalSize: Boolean): RequestBuilder<Drawable> {
        // SIZE_ORIGINAL in both dimensions makes Glide decode at the image's native size instead
        // of the view's measured size.
        return if (shouldSelectOriginalSize) {
            override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        } else {
            this
        }
    }
    // A null placeholder returns the builder unchanged; otherwise the id or Drawable overload of
    // placeholder is picked.
    private fun RequestBuilder<Drawable>.applyPlaceholder(placeholder: DrawableResource?): RequestBuilder<Drawable> =
        placeholder?.let { resource ->
            whenDrawableResource(resource, isId = { this.placeholder(it) }, isReference = { this.placeholder(it) })
        } ?: this
    // A null priority leaves Glide's default priority in place.
    private fun RequestBuilder<Drawable>.applyPriority(priority: Priority?): RequestBuilder<Drawable> = priority?.let {
        this.priority(it.glidePriority)
    } ?: this

    // Builds one IllegalStateException naming the request. The fallback drawable, if any, is
    // loaded straight into the view. The event is sent to the courier whatever onError is.
    private fun reportResolveFailure(
        urlProvider: ImageUrlResolver.ImageRequest,
        onError: Listener?,
        intoView: ImageView
    ): Unit = IllegalStateException("Failed to resolve url for $urlProvider").let { exception ->
        when (onError) {
            is Listener.Drawable ->
                glideRequestFactory(intoView.context).loadDrawableResource(onError.value).into(intoView)
            is Listener.CallBack -> onError.value(exception)
            null -> Unit
        }
        courier.send(ImageErrorEvent(exception))
    }

    // Picks load(Int) for a resource id or load(Drawable) for a Drawable instance.
    private fun RequestManager.loadDrawableResource(drawableResource: DrawableResource) =
            whenDrawableResource(
                    drawableResource,
                    isId = { load(it) },
                    isReference = { load(it) }
            )

    // The view's theme becomes the default request option, so theme-dependent resources resolve as
    // they would in the view. Disk caching is off, so each load skips Glide's disk cache. The last
    // error listener reports every failure to the courier, whatever onError is.
    private fun loadResolvedImage(
            intoView: ImageView,
            requestedAspectRatio: AspectRatio,
            resolvedUrl: String,
            resolvedAspectRatio: AspectRatio,
            dimensionRatioStrategy: DimensionRatioStrategy,
            loadOriginalSize: Boolean,
            placeholder: DrawableResource?,
            onLoaded: (() -> Unit)?,
            onError: Listener?,
            priority: Priority?
    ) =
        glideRequestFactory(intoView.context)
                .applyDefaultRequestOptions(RequestOptions().theme(intoView.context.theme))
                .load(objectToLoadFactory(resolvedUrl))
                .applyPlaceholder(placeholder)
                .applyErrorStrategy(onError)
                .applyDimensionRatioStrategy(dimensionRatioStrategy, intoView, requestedAspectRatio, resolvedAspectRatio)
                .applyOriginalSize(loadOriginalSize)
                .applyPriority(priority)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .applyErrorCallback { throwable ->
                    throwable.asSequence()
                        .map(::ImageErrorEvent)
                        .forEach(courier::send)
                }
                .into(CallbackImageViewTarget(intoView, callback = onLoaded))

    // Turns a failure into the errors that are reported: a GlideException with two root causes
    // yields two events, while one with null or empty root causes, or any other Throwable, yields
    // itself.
    private fun Throwable.asSequence(): Sequence<Throwable> =
        if (this is GlideException) {
            if (rootCauses?.isNotEmpty() == true) {
                rootCauses.asSequence()
            } else {
                sequenceOf(this)
            }
        } else {
            sequenceOf(this)
        }


    // Public entry point. The requested ratio comes from the request itself, and the resolved
    // ratio comes from the resolver's result.
    fun loadImage(
        imageView: ImageView,
        urlAndAspectRatioProvider: ImageUrlResolver.ImageRequest,
        bucketingWidthSource: BucketingWidthSource,
        imageSizingStrategy: DimensionRatioStrategy,
        loadOriginalSize: Boolean,
        placeholder: DrawableResource?,
        onLoaded: (() -> Unit)?,
        onError: Listener?,
        priority: Priority?
    ) {
        // A null resolve result skips Glide entirely and falls through to reportResolveFailure.
        imageUrlResolver.resolve(urlAndAspectRatioProvider)?.let { (url, resolvedAspectRatio) ->
            loadResolvedImage(
                imageView,
                urlAndAspectRatioProvider.aspectRatio,
                url,
                resolvedAspectRatio,
                imageSizingStrategy,
                loadOriginalSize,
                placeholder,
                onLoaded,
                onError,
                priority
            )
        } ?: reportResolveFailure(urlAndAspectRatioProvider, onError, imageView)
    }

    // Calls whichever lambda matches the resource's kind, with the receiver as this, so one helper
    // serves both RequestBuilder and RequestManager.
    private fun <T, R> T.whenDrawableResource(
            drawableResource: DrawableResource,
            isId: T.(resourceId: Int) -> R,
            isReference: T.(drawable: Drawable) -> R
    ): R = drawableResource.fold({ isId(this, it) }, { isReference(this, it) })
}
