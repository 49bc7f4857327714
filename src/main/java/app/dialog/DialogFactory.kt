/*
 * Shows the app's modal dialogs through the given FragmentManager, with one method per dialog
 * kind. Each method asks the manager for a fragment under a fixed tag and returns it if it is a
 * ModalDialogFragment. Otherwise it builds a non-cancelable dialog of the matching Type, shows it
 * under that tag and returns the new dialog. Because the lookup and the show use the same tag,
 * repeated calls return the dialog already added rather than adding a second one.
 */
package app.dialog

import androidx.fragment.app.FragmentManager
import com.evtetec.ui.widgets.dialog.Type

class DialogFactory(private val fragmentManager: FragmentManager) {

    fun showConfirmation(title: String?, message: String?, positiveButtonText: String, negativeButtonText: String? = null): ModalDialogFragment {
        // If a dialog already exists under this tag, it is returned unchanged, so the title,
        // message and button texts passed to this call are not applied to it.
        val fragment = fragmentManager.findFragmentByTag("confirmation_item")
                as? ModalDialogFragment ?: ModalDialogFragment.Builder()
                .setType(Type.CONFIRMATION)
                .setCancelable(false)
                .setPositiveButtonText(positiveButtonText)
                .setNegativeButtonText(negativeButtonText)
                .setTitle(title)
                .setMessage(message)
                .build().also {
            // This runs only on the newly built dialog, because also binds to build() on the right
            // of the elvis operator, so a dialog that was found is not shown again.
            it.show(fragmentManager, "confirmation_item")
        }

        return fragment
    }

    fun showDownloadPermission(): ModalDialogFragment {
        val fragment = fragmentManager.findFragmentByTag("download_permission")
                as? ModalDialogFragment ?: ModalDialogFragment.Builder()
                .setType(Type.DOWNLOAD_SIZE)
                .setCancelable(false)
                .build().also {
            it.show(fragmentManager, "download_permission")
        }

        return fragment
    }

    fun showMultipleChoice(
        title: String?,
        message: String?,
        messageAsList: Boolean,
        positiveButtonText: String,
        negativeButtonText: String,
        firstOptionText: String,
        secondOptionText: String
    ): ModalDialogFragment {
        val fragment = fragmentManager.findFragmentByTag("multiple_choice_dialog")
                as? ModalDialogFragment ?: ModalDialogFragment.Builder()
                .setType(Type.MULTIPLE_CHOICE)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setMessageAsList(messageAsList)
                .setPositiveButtonText(positiveButtonText)
                .setNegativeButtonText(negativeButtonText)
                .setOptions(firstOptionText, secondOptionText)
                .build().also {
            it.show(fragmentManager, "multiple_choice_dialog")
        }

        return fragment
    }

    fun showStorageFull(): ModalDialogFragment {
        val fragment = fragmentManager.findFragmentByTag("storage_full")
                as? ModalDialogFragment ?: ModalDialogFragment.Builder()
                .setType(Type.STORAGE_FULL)
                .setCancelable(false)
                .build().also {
            it.show(fragmentManager, "storage_full")
        }

        return fragment
    }
}
