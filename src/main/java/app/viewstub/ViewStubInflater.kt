package app.viewstub

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import t4.a_2

/**
 * Provides functions to prepare/inflate/release a [ViewStub].
 */
interface ViewStubInflater {

    fun prepareViewStub(viewStub: ViewStub)

    /**
     * parent may be null, so the binding can be inflated without a container.
     */
    fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): a_2

    fun releaseViewStub(viewStub: ViewStub)
}
