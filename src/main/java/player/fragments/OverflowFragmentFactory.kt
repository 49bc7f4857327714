/*
 * Creates an OverflowBottomSheetFragment, storing the title, tags and items under the keys the
 * sheet reads in onViewCreated and loadOverflowItems.
 */
package player.fragments

import android.os.Bundle
import com.evtetec.media.video.model.VideoPlayerOverflowComponent

fun newInstance(title: String, tags: String, overflowItems: List<VideoPlayerOverflowComponent>): OverflowBottomSheetFragment {
    val fragment = OverflowBottomSheetFragment()

    val args = Bundle()
    args.putString("ARGUMENT_OVERFLOW_TITLE", title)
    args.putString("ARGUMENT_OVERFLOW_TAGS", tags)
    // The list is copied into an ArrayList because the Bundle method takes only an ArrayList.
    args.putParcelableArrayList("ARGUMENT_OVERFLOW_ITEM_LIST", ArrayList(overflowItems))
    fragment.arguments = args

    return fragment
}
