package com.evtetec.ui.image.compose.loader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Size
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.ui.image.compose.ImageLoader2
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.ImageSource

/**
 * Implementation of the ImageLoader2 interface using the Glide library.
 */
class GlideImageLoader : ImageLoader2 {

    /**
     * Renders an instance of [ImageSource]. Handles the different ways the ImageOptions may not be defined.
     */
    @Composable
    private fun renderPlaceholder(modifier: Modifier, placeHolder: ImageSource?) {
        when (placeHolder) {
            is ImageSource.FromResourceId -> {
                // The background applies only when backgroundColor is set; otherwise the modifier
                // is passed through unchanged.
                val colorModifier = placeHolder.backgroundColor?.let {
                    modifier.background(it)
                } ?: modifier

                renderResourceId(colorModifier, placeHolder.resourceId, placeHolder.tintColor, placeHolder.scale)
            }
            is ImageSource.FromComposable -> Box(modifier) {
                placeHolder.composable(modifier)
            }
            null -> {
                // if explicitly set to null, render blank placeholder
                Box(modifier) {
                    //intentionally empty
                }
            }
        }
    }

    /**
     * Renders an image from an ImageBitmap or uses the placeholder of the ImageSource if one is not provided.
     */
    @Composable
    private fun renderImage(modifier: Modifier, imageBitmap: ImageBitmap?, imageOptions: ImageOptions, onSizeChanged: (Size) -> Unit) {
        imageBitmap?.let {
            renderImageBitmap(modifier, imageBitmap, imageOptions)
        } ?: run {
            // The size callback is attached only on the placeholder path, so the size is measured
            // before the first bitmap exists.
            renderPlaceholder(modifier.measureSize(onSizeChanged), imageOptions.placeholder)
        }
    }

    /**
     * Renders an ImageBitmap in a Column.
     */
    @Composable
    private fun renderImageBitmap(modifier: Modifier, imageBitmap: ImageBitmap, imageOptions: ImageOptions) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                bitmap = imageBitmap,
                contentDescription = imageOptions.contentDescription,
                modifier = Modifier,
                alignment = imageOptions.alignment,
                contentScale = imageOptions.contentScale
            )
        }
    }

    /**
     * Renders a resource image via the resourceId. Can optionally be tinted with the [tintColor] argument.
     */
    @Composable
    private fun renderResourceId(modifier: Modifier, resourceId: Int?, tintColor: Color?, scale: ContentScale) {
        // A null resourceId renders nothing, not even the background set by the caller.
        resourceId?.let {
            Box(modifier) {
                Image(
                    painterResource(resourceId),
                    contentDescription = "",
                    modifier = Modifier
                        .testTag("imagePlaceholder") //images do not have meaningful content
                        .align(Alignment.Center) then modifier,
                    contentScale = scale,
                    colorFilter = tintColor?.let {
                        ColorFilter.tint(it)
                    }
                )
            }
        }
    }

    @Composable
    override fun load(url: String?, modifier: Modifier, imageOptions: ImageOptions) {
        // Stays null until the placeholder reports its size; no Glide request is made before that.
        val size = remember { mutableStateOf<Size?>(null) }
        val imageBitmap = remember { mutableStateOf<ImageBitmap?>(null) }
        val context = LocalContext.current
        val loadFailed = remember { mutableStateOf(false) }

        // Previews never start a Glide request and always show the placeholder.
        if (LocalInspectionMode.current) {
            // display the placeHolder on preview
            renderImage(modifier, null, imageOptions, onSizeChanged = { })
        } else {
            // only perform glide load if size is not null
            if (size.value != null) {
                // Keyed on url only: a later size change does not restart the load, while a new
                // url disposes the previous target before starting again.
                DisposableEffect(url) {
                    // create a loader to load the url
                    val glide = Glide.with(context)

                    // Reading size.value here is safe only because this effect is composed solely
                    // when size is non-null; Glide decodes at the placeholder's measured width and
                    // height.
                    val target = object : CustomTarget<Bitmap>(requireNotNull(size.value).width, requireNotNull(size.value).height) {

                        // Drops the bitmap reference once Glide releases the resource, so it is no
                        // longer drawn.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            imageBitmap.value = null
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            loadFailed.value = true
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            imageBitmap.value = resource.asImageBitmap()
                            // A later success after a failure switches back from the error
                            // placeholder to the image.
                            loadFailed.value = false
                            imageOptions.onSuccess?.invoke()
                        }
                    }

                    glide.asBitmap().load(url).into(target)

                    object : DisposableEffectResult {
                        override fun dispose() {
                            // clear or unset anything related to url.load()
                            imageBitmap.value = null
                            loadFailed.value = false
                            // State is reset before clearing so a stale bitmap or failure from the
                            // old url is never drawn after the key changes or the composable
                            // leaves.
                            glide.clear(target)
                        }
                    }
                }
            }

            // The error placeholder gets no size listener, so size stays at its last value while
            // the error shows.
            if (loadFailed.value) {
                // url couldn't be found, so display the errorPlaceholder
                renderPlaceholder(modifier, imageOptions.errorPlaceholder)
            } else {
                // render image only if not null, otherwise render placeHolder
                // and set the size once the placeHolder is draw
                renderImage(modifier, imageBitmap.value, imageOptions, onSizeChanged = { newSize -> size.value = newSize })
            }
        }
    }
}
