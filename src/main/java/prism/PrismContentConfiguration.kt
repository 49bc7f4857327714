package prism

import android.os.Parcelable
import com.evtetec.model.prism.GroupStyle
import com.evtetec.model.prism.ItemWidth
import kotlinx.parcelize.Parcelize

/**
 * How a group of cards is laid out: linear or grid, in which orientation, and how wide each item
 * is. A null item width leaves the width to the layout.
 */
@Parcelize
data class PrismContentConfiguration(
    val groupStyle: GroupStyle,
    val itemWidth: ItemWidth? = null,
) : Parcelable
