/*
 * Creates a GarrazoBottomSheet and stores the given header style, uuid, peek height, title and
 * origin in its arguments bundle.
 */
package garrazo

import android.os.Bundle
import com.evtetec.navigation.FragmentArguments
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Leaving peekHeight at 0 matches the sheet's FULL_HEIGHT, so the sheet opens expanded; null
 * origin values are stored as null.
 */
fun newInstance(garrazoStyle: FragmentArguments.Garrazo.GarrazoHeaderStyle,
                uuid: String,
                peekHeight: Int = 0,
                title: String = "",
                originType: String? = null,
                originId: String? = null): BottomSheetDialogFragment =
    GarrazoBottomSheet().apply {
        // The keys must match those GarrazoBottomSheet reads; arg_peek_height is read in
        // configureDialog.
        arguments = Bundle().apply {
            putString("arg_title", title)
            putInt("arg_peek_height", peekHeight)
            putString("arg_garrazo_uuid", uuid)
            putSerializable("arg_header_style", garrazoStyle)
            putString("arg_garrazo_origin_type", originType)
            putString("arg_garrazo_origin_id", originId)
        }
    }
