package com.evtetec.store.image

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.evtetec.torsarex.application.injection.service.ImageStoreModule
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageFileStorageTest {
    @Test
    fun aStoredImageIsFoundByItsUriAndWidthUntilItsEntryIsCleared() {
        val module = ImageStoreModule()
        val images = module.provideImageFileLocalRepository(
            module.provideImageFileDatabase(ApplicationProvider.getApplicationContext<Application>(), null))
        val uri = Uri.parse("https://images.example/cover.jpg")
        val width = ImageFile.BucketedWidth.Bucket(400)

        images.insert(ImageFile(uri, width, "cover-400", null)).subscribeOn(Schedulers.io()).blockingGet()

        assertEquals("cover-400", images.observeImage(uri, width).subscribeOn(Schedulers.io()).blockingGet()!!.fileName)
        assertNull(images.observeImage(uri, ImageFile.BucketedWidth.Original).subscribeOn(Schedulers.io()).blockingGet())
        assertEquals(1L, images.countImages(uri, width).subscribeOn(Schedulers.io()).blockingGet())

        images.save(uri, width).subscribeOn(Schedulers.io()).blockingAwait()
        assertNull(images.observeImage(uri, width).subscribeOn(Schedulers.io()).blockingGet())
    }
}
