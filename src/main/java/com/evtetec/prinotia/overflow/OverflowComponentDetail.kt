package com.evtetec.prinotia.overflow

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evtetec.prism.card.ComponentDetail
import kotlinx.parcelize.Parcelize

/**
 * Detail object to populate the overflow item view.
 * @property uri the uri to fire on item click
 * @property titleResourceId the string resource id for the item title
 * @property icon the icon to display on the item
 * @property enabled true or false based on if the item is clickable
 * @property textColorOverride the color override for the text/icon to display on the item
 */
@Parcelize
data class OverflowComponentDetail(
    override val id: String,
    val uri: Uri,
    @StringRes val titleResourceId: Int,
    val icon: Icon,
    override val tags: List<String> = listOf(),
    val enabled: Boolean = true,
    @ColorRes val textColorOverride: Int? = null
) : ComponentDetail.Standard.PlainComponent(), Parcelable {

    /**
     * Sealed so the binder's when covers every variant. Both variants carry a drawable id, and
     * DrawableWithProgressIcon also shows the progress bar. Parcelable so the parcelized detail can
     * hold it.
     */
    sealed class Icon : Parcelable {

        @Parcelize
        data class DrawableIcon(@DrawableRes val resourceId: Int) : Icon()

        @Parcelize
        data class DrawableWithProgressIcon(@DrawableRes val resourceId: Int) : Icon()
    }
}
