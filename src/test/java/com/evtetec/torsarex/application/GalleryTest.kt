package com.evtetec.torsarex.application

import android.os.SystemClock
import android.view.MotionEvent
import com.evtetec.gallery.ImageGalleryActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A gallery opened by link is fetched from the content server stand-in and shows its first photo, which zooms;
 * a link to a gallery the server lacks shows the gallery's error view.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryTest : ProgramTest() {
    @Test
    fun aGalleryLinkShowsItsFirstPhotoWhichZoomsOnADoubleTap() {
        val screen = StartTest.open("torsarex://gallery/g1")
        assertTrue(screen is ImageGalleryActivity)
        // g1's first photo (v1/gallery/id/g1.json, v1/photo/id/p-g1-1.json): its title and caption, 1 of 2.
        val texts = StartTest.texts(screen.window.decorView)
        assertTrue(texts.toString(), "Anemones in the north pool" in texts && "1 of 2" in texts)

        val photo = StartTest.photoViews(screen.window.decorView).first { it.isShown }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0L, MotionEvent.ACTION_UP to 50L, MotionEvent.ACTION_DOWN to 150L, MotionEvent.ACTION_UP to 200L)
            .forEach { (action, at) -> photo.dispatchTouchEvent(MotionEvent.obtain(time, time + at, action, photo.width / 2f, photo.height / 2f, 0)) }
        StartTest.settleUntil { photo.attacher.scale > 1f }
        assertTrue("scale ${photo.attacher.scale}", photo.attacher.scale > 1f)
    }

    @Test
    fun aGalleryWhoseSecondPhotoIsMissingStillShowsItsFirstPhoto() {
        val texts = StartTest.withoutContent(server, "v1/photo/id/p-g1-2.json") {
            StartTest.texts(StartTest.open("torsarex://gallery/g1").window.decorView)
        }
        assertTrue(texts.toString(), "Anemones in the north pool" in texts && "Something went wrong" !in texts)
    }

    @Test
    fun aLinkToAMissingGalleryShowsTheErrorView() {
        val screen = StartTest.open("torsarex://gallery/missing")
        assertTrue(screen is ImageGalleryActivity)
        val texts = StartTest.texts(screen.window.decorView)
        assertTrue(texts.toString(), "Something went wrong" in texts && "Anemones in the north pool" !in texts)
    }
}
