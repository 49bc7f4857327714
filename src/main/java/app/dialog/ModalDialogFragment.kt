/*
 * Shows one of five modal dialog layouts, chosen by Type, and reports what the user did. Builder
 * writes every setting into the fragment's arguments Bundle, and onCreateDialog reads them back,
 * so they survive the fragment being recreated. onCreateDialog inflates the layout for the type,
 * wraps it in a MaterialAlertDialog and runs that type's setup method, which binds only the views
 * that layout uses. Button presses go out through actions, while checkbox and radio choices are
 * kept in BehaviorSubjects and read through isChecked and selectedOption. Arguments must be set
 * before the dialog is created, or reading type fails.
 */
package app.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.ui.widgets.dialog.Type
import com.evtetec.widget.styleabletext.CustomBulletSpan
import com.evtetec.widget.styleabletext.NumberBulletDrawer
import com.google.android.material.button.MaterialButton
import deviceinfo.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ModalDialogFragment : DialogFragment() {
    /**
     * lateinit and assigned only when arguments exist, so a fragment created without Builder
     * throws on its first read in onCreateDialog.
     */
    private lateinit var type: Type
    /**
     * These fields copy the Builder's settings and are refilled from arguments each time
     * onCreateDialog runs.
     */
    private var cancelable: Boolean = false
    private var messageAsList: Boolean = false
    private var message: String? = null
    private var title: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var firstOption: String? = null
    private var secondOption: String? = null

    /**
     * A PublishSubject does not replay, so a subscriber attached after a press never receives that
     * press.
     */
    private val actionSubject: PublishSubject<ModalAction> =
        PublishSubject.create()
    /**
     * Starts at 0, so selectedOption reports the first option before the user changes anything.
     */
    private val selectedOptionSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    /**
     * Starts at false, so isChecked reports unchecked until the checkbox fires its listener.
     */
    private val checkedState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private fun onCheckboxChanged(
        button: CompoundButton,
        isChecked: Boolean
    ) {
        checkedState.onNext(isChecked)
    }

    private fun bindMessage(v: View) {
        v.findViewById<TextView>(R.id.e).updateTextOrGone(message)
    }

    private fun bindNegativeButton(
        dialog: Dialog,
        v: View
    ) {
        // If negativeText is null, the button keeps the label from its layout and is still shown
        // and wired, unlike bindOptionalNegativeButton.
        val negativeButton = v.findViewById<MaterialButton>(R.id.i).apply {
            negativeText?.let {
                text = it
            }
        }
        negativeButton.setOnClickListener { clicked -> onNegativeClicked(dialog, clicked) }
    }

    private fun onNegativeClicked(dialog: Dialog, view: View) {
        actionSubject.onNext(ModalAction.NegativeAction)
        dialog.dismiss()
    }

    private fun bindOptionalNegativeButton(
        dialog: Dialog,
        v: View
    ) {
        // A null negativeText hides the button and attaches no listener, so NegativeAction can
        // only come from a visible button.
        v.findViewById<MaterialButton>(R.id.i).apply {
            negativeText?.let {
                visibility = View.VISIBLE
                text = it
                setOnClickListener { clicked -> onOptionalNegativeClicked(dialog, clicked) }
            } ?: run { visibility = View.GONE }
        }
    }

    private fun onOptionalNegativeClicked(dialog: Dialog, view: View) {
        actionSubject.onNext(ModalAction.NegativeAction)
        dialog.dismiss()
    }

    // Renders each line of the message as a numbered list item
    private fun bindMessageList(v: View) {
        // Copied to a local so the non-null smart cast from isNullOrBlank holds for the code
        // below.
        val text = message
        if (!text.isNullOrBlank()) {
            val indentPx = v.resources.getDimensionPixelSize(R.dimen.b)
            val builder = SpannableStringBuilder()
            // Each line gets its own number, blank lines included: "A\n\nB" gives items 1, 2 and
            // 3.
            text.lines().forEachIndexed { index, line ->
                val start = builder.length
                // Every line, the last one too, ends with '\n', so each span covers exactly one
                // paragraph.
                builder.append(line).append('\n')

                val span = CustomBulletSpan(
                    gapWidth = indentPx,
                    drawBullet = NumberBulletDrawer(index + 1)
                )
                // The span runs from the line's start through its newline, so each item gets the
                // indent gap and the number index + 1.
                builder.setSpan(span, start, builder.length, 0)
            }
            v.findViewById<TextView>(R.id.e).text = builder
        } else {
            // A null or blank message hides the text view instead of showing an empty list.
            v.findViewById<TextView>(R.id.e).visibility = View.GONE
        }
    }

    private fun bindOptions(v: View) {
        v.findViewById<RadioGroup>(R.id.j).setOnCheckedChangeListener { group, checkedId ->
            onOptionChanged(group, checkedId)
        }
        v.findViewById<TextView>(R.id.g).updateTextOrGone(firstOption)
        v.findViewById<TextView>(R.id.n).updateTextOrGone(secondOption)
    }

    // The first option maps to 0, any other choice to 1
    private fun onOptionChanged(group: RadioGroup, id: Int) {
        // Any other id, including -1 when the group is cleared, maps to 1. Example: checking
        // R.id.n emits 1.
        selectedOptionSubject.onNext(if (id == R.id.g) 0 else 1)
    }

    private fun bindPositiveButton(
        dialog: Dialog,
        v: View
    ) {
        val button = v.findViewById<MaterialButton>(R.id.k)
        // A null positiveText keeps the layout's label, but the click listener is always attached.
        positiveText?.let { text ->
            button.apply {
                this.text = text
            }
        }
        button.setOnClickListener { clicked -> onPositiveClicked(dialog, clicked) }
    }

    private fun onPositiveClicked(dialog: Dialog, view: View) {
        actionSubject.onNext(ModalAction.PositiveAction)
        dialog.dismiss()
    }

    private fun bindTitle(v: View) {
        v.findViewById<TextView>(R.id.f).updateTextOrGone(title)
    }

    private fun createDialog(themeContext: ContextThemeWrapper, v: View): AlertDialog {
        // Uses the same style as the inflating context, so the dialog frame and its content share
        // one theme.
        return MaterialAlertDialogBuilder(themeContext, R.style.a)
            .setView(v)
            .setBackgroundInsetTop(0)
            .setBackgroundInsetBottom(0)
            .setCancelable(cancelable)
            .create().apply {
                // Outside touches can only cancel the dialog when it is cancelable.
                setCanceledOnTouchOutside(cancelable)
                // Width comes from the R.dimen.a dimension and height wraps the content.
                // setupMultipleChoice later changes this width.
                WindowSizer.setSize(this, R.dimen.a, WRAP_CONTENT)
            }
    }

    /**
     * Confirmation is the only type whose negative button can be hidden.
     */
    private fun setupConfirmation(dialog: Dialog, v: View) {
        bindPositiveButton(dialog, v)
        bindOptionalNegativeButton(dialog, v)
        bindMessage(v)
        bindTitle(v)
    }

    private fun setupDownloadSize(dialog: Dialog, v: View) {
        bindPositiveButton(dialog, v)
        bindNegativeButton(dialog, v)
        // Reached only for DOWNLOAD_SIZE. Callers read the checkbox through isChecked after an
        // action.
        bindCheckbox(v)
    }

    private fun bindCheckbox(v: View) {
        v.findViewById<CheckBox>(R.id.d).apply {
            setOnCheckedChangeListener { button, isChecked ->
                onCheckboxChanged(button, isChecked)
            }
        }
    }
    private fun setupStorageFull(dialog: Dialog, v: View) {
        bindPositiveButton(dialog, v)
    }

    private fun setupInformation(dialog: Dialog, v: View) {
        bindMessage(v)
        bindPositiveButton(dialog, v)
    }

    /**
     * Binds the message as a numbered list or as plain text, depending on the Builder flag.
     */
    private fun setupMultipleChoice(dialog: Dialog, v: View) {
        bindTitle(v)
        if (messageAsList)
            bindMessageList(v)
        else
            bindMessage(v)
        bindPositiveButton(dialog, v)
        bindNegativeButton(dialog, v)
        bindOptions(v)
        (dialog as? AlertDialog)?.run {
            WindowSizer.setSize(this, R.dimen.c, WRAP_CONTENT)
        }
    }

    /**
     * The when must cover every Type. A new value needs a layout here and a setup branch in
     * onCreateDialog.
     */
    private fun getLayoutResId(type: Type): Int {
        return when (type) {
            Type.CONFIRMATION -> R.layout.a
            Type.DOWNLOAD_SIZE -> R.layout.b
            Type.STORAGE_FULL -> R.layout.e
            Type.INFORMATION -> R.layout.c
            Type.MULTIPLE_CHOICE -> R.layout.d
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            // API 33 and later use the typed getSerializable. Older versions use the untyped one
            // with a safe cast, and the outer cast throws if the key is missing.
            type = (if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("dialog_type", Type::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("dialog_type") as? Type
            }) as Type
            // Missing keys read as false or null, which matches the Builder's defaults.
            cancelable = it.getBoolean("dialog_cancelable")
            messageAsList = it.getBoolean("dialog_message_as_list")
            message = it.getString("dialog_message")
            title = it.getString("dialog_title")
            positiveText = it.getString("dialog_positive_text")
            negativeText = it.getString("dialog_negative_text")
            firstOption = it.getString("dialog_first_option")
            secondOption = it.getString("dialog_second_option")
        }

        val themeContext = ContextThemeWrapper(activity, R.style.a)
        // The cloned inflater applies the theme, so the views inflated below use R.style.a.
        val inflater = layoutInflater.cloneInContext(themeContext)
        // A null root means the layout's root size params are not used. The window size is set
        // through WindowSizer instead.
        val view = inflater.inflate(getLayoutResId(type), null)
        val dialog = createDialog(themeContext, view)
        // DialogFragment applies its own cancelable flag to the dialog, so it must match the
        // setting given to the builder. Otherwise the fragment's default of true would take over.
        isCancelable = cancelable

        // Runs after createDialog because every setup method needs both the dialog, for dismissal,
        // and the inflated view.
        when (type) {
            Type.CONFIRMATION -> {
                setupConfirmation(dialog, view)
            }
            Type.DOWNLOAD_SIZE -> {
                setupDownloadSize(dialog, view)
            }
            Type.STORAGE_FULL -> {
                setupStorageFull(dialog, view)
            }
            Type.INFORMATION -> {
                setupInformation(dialog, view)
            }
            Type.MULTIPLE_CHOICE -> {
                setupMultipleChoice(dialog, view)
            }
        }

        return dialog
    }

    /**
     * The default value keeps the subject holding a value. The throw is reached only if the
     * subject has no value.
     */
    val isChecked: Boolean
        get() = checkedState.value ?: throw IllegalArgumentException("Required value was null.")

    val selectedOption: Int
        get() = selectedOptionSubject.value ?: throw IllegalArgumentException("Required value was null.")

    /**
     * hide() gives callers an Observable they cannot cast back to push actions in.
     */
    val actions: Observable<ModalAction>
        get() = actionSubject.hide()


    /**
     * Every setting is optional except type, which build requires.
     */
    class Builder {
        private var type: Type? = null
        private var cancelable: Boolean = false
        private var messageAsList: Boolean = false
        private var message: String? = null
        private var title: String? = null
        private var positiveText: String? = null
        private var negativeText: String? = null
        private var firstOption: String? = null
        private var secondOption: String? = null

        fun setType(type: Type): Builder {
            this.type = type
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setMessageAsList(asList: Boolean): Builder {
            this.messageAsList = asList
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        // Takes a non-null String here, but the dialog still allows null and then falls back to
        // the layout's label.
        fun setPositiveButtonText(positiveButtonText: String): Builder {
            this.positiveText = positiveButtonText
            return this
        }

        fun setNegativeButtonText(negativeButtonText: String?): Builder {
            this.negativeText = negativeButtonText
            return this
        }

        // Only MULTIPLE_CHOICE layouts show these options. Other types store them but never read
        // them.
        fun setOptions(firstOption: String, secondOption: String): Builder {
            this.firstOption = firstOption
            this.secondOption = secondOption
            return this
        }

        // Checks type first, so a fragment without a type is never built.
        fun build(): ModalDialogFragment {
            val type = this.type

            if (type == null) {
                throw IllegalArgumentException("Setting a Type is mandatory to build a ModalDialogFragment")
            } else {
                val dialog = ModalDialogFragment()
                // These keys must match the ones onCreateDialog reads. Null strings are stored as
                // null and read back as null.
                dialog.arguments = Bundle().apply {
                    putSerializable("dialog_type", type)
                    putBoolean("dialog_cancelable", cancelable)
                    putString("dialog_positive_text", positiveText)
                    putString("dialog_negative_text", negativeText)
                    putString("dialog_message", message)
                    putBoolean("dialog_message_as_list", messageAsList)
                    putString("dialog_title", title)
                    putString("dialog_first_option", firstOption)
                    putString("dialog_second_option", secondOption)
                }
                return dialog
            }
        }
    }
}
