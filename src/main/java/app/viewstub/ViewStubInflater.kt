/*
 * Declares three ViewStub steps; implementations decide what each step does.
 */
package app.viewstub

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import androidx.viewbinding.ViewBinding

/**
 * Provides functions to prepare/inflate/release a [ViewStub].
 */
interface ViewStubInflater {

    fun prepareViewStub(viewStub: ViewStub)

    /**
     * Yields a ViewBinding; parent may be null, and attachToParent chooses attachment.
     */
    fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding

    fun releaseViewStub(viewStub: ViewStub)
}
