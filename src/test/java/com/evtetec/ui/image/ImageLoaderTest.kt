package com.evtetec.ui.image

import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.bucket.BucketStrategy
import com.bumptech.glide.Glide
import com.evtetec.courier.NoOpCourier
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    @Test
    fun aFailedLoadReachesTheCallersErrorCallback() {
        var error: Throwable? = null
        ImageLoader({ Glide.with(it) }, ImageUrlResolver(), BucketStrategy.IdentityBucketer, courier = NoOpCourier).loadImage(
            ImageView(ApplicationProvider.getApplicationContext()),
            ImageUrlResolver.ImageRequest.FromUrlAndAspectRatio("file:///missing.png"),
            ImageLoader.BucketingWidthSource.NONE,
            ImageLoader.DimensionRatioStrategy.NONE,
            loadOriginalSize = true,
            placeholder = null,
            onLoaded = null,
            onError = ImageLoader.Listener.CallBack { error = it },
            priority = null
        )
        for (i in 1..100) {
            if (error != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertNotNull(error)
    }
}
