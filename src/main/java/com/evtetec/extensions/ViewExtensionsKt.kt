package com.evtetec.extensions

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.evtetec.widget.expandabletext.ExpandableTextView
import com.google.android.material.chip.Chip
import com.evtetec.widget.styleabletext.StylingInfo
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks
import java.util.Locale
import java.util.concurrent.TimeUnit

private val defaultTimeUnit = TimeUnit.MILLISECONDS

/**
 * Will make this view visible or gone based on if the text is blank and add the given text to the
 * styled text view via [ExpandableTextView.setStyledText]
 *
 * @param text The text to add to the styled text view. If `null` or blank, the view will be gone
 * @param textStyles The list of styling attributes to add to [text]
 * @param whenShownBlock Optional block to invoke if the text is shown
 */
fun ExpandableTextView.updateExpandableText(
    text: CharSequence?,
    textStyles: List<StylingInfo> = emptyList(),
    whenShownBlock: (() -> Unit)? = null
) {
    // Visibility is set before the text, so the block below runs only when the text is non-blank.
    showOrGone(!text.isNullOrBlank())
    setStyledText(text.toString(), textStyles)
    if (visible) {
        whenShownBlock?.invoke()
    }
}

/**
 * Will make this view visible or gone based on if the text is blank
 *
 * @param text The text to add to the text view. If `null` or blank, the view will be gone
 * @param separator String to replace with a newline character when the text lines are more than 1
 * @param whenShownBlock Optional block to invoke if the text is shown
 */
fun TextView.updateTextOrGoneWithTwoLines(
    text: CharSequence?,
    separator: String,
    whenShownBlock: (() -> Unit)? = null
) {
    // The text is assigned even when the view is gone, unlike setTextOrGone, which leaves the old
    // text in place.
    showOrGone(!text.isNullOrBlank())
    this.text = text
    if (visible) {
        whenShownBlock?.invoke()
    }
    // Deferred until after layout, because lineCount is only known once the text has wrapped. For
    // example, "A | B" with separator " | " becomes "A\nB" if it wraps. Every occurrence is
    // replaced.
    this.post {
        if (lineCount > 1) {
            this.text = this.text.toString().replace(separator, "\n")
        }
    }
}

/**
 * Throttles clicks using the given [timeUnit]
 *
 * @param skipFor the time frame to ignore any subsequent events
 * @param timeUnit the time unit to use when throttling
 */
fun View.throttleClicks(
    skipFor: Long = 500L,
    timeUnit: TimeUnit = defaultTimeUnit
): Observable<Unit> {
    // By default, further clicks within 500 milliseconds are ignored.
    return this.clicks().throttleFirst(skipFor, timeUnit)
}

/**
 * Returns true if this view is visible
 */
val View.visible: Boolean
    get() = visibility == View.VISIBLE

/**
 * Sets [text] on this text view and shows it, or makes it gone when [text] is `null` or blank.
 */
fun TextView.bindText(text: String?) {
    this.text = text
    showOrGone(!text.isNullOrBlank())
}

/**
 * Sets [text] on this chip and shows it, or makes it gone when [text] is `null` or blank.
 */
fun Chip.setChipTextOrGone(text: String?) {
    this.text = text
    showOrGone(!text.isNullOrBlank())
}

/**
 * Makes this view gone
 */
fun View.setGone() {
    visibility = View.GONE
}

/**
 * Makes this view invisible
 */
fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Loads the image from the given [url] by invoking the [load] block and conditionally hide this view depending
 * upon if the [url] is `null` or not.
 */
fun ImageView.loadImageOrHide(url: String?, load: () -> Unit) {
    // A null url hides the view as INVISIBLE, so it keeps its layout space. An empty string still
    // counts as a url and calls load.
    visibility = if (url != null) {
        load()
        View.VISIBLE
    } else View.INVISIBLE
}

/**
 * Sets the accessibility action label for this view.
 */
fun View.setAccessibilityActionLabel(label: CharSequence) {
    ViewCompat.replaceAccessibilityAction(this, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, label, null)
}

/**
 * Sets the accessibility content description for checkable views.
 */
fun View.setAccessibilityCheckable(checkable: Boolean, text: CharSequence?) {
    // A view holds one delegate, so this replaces any role, button or spacer delegate set earlier.
    // The text is captured at call time.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setCheckable(true)
            info.setChecked(checkable)
            info.setContentDescription(text)
        }
    })
}

/**
 * Applies the [format] against the accessibility [args] and applies to this view.
 */
fun View.setFormattedContentDescription(format: String, vararg args: String) {
    // Arguments are formatted in the device locale. A placeholder without an argument throws, and
    // extra arguments are ignored.
    contentDescription = String.format(
        Locale.getDefault(),
        format, *args
    )
}

/**
 * Applies the Button accessibility role to a given view, treats it as a button but does not
 * actually change the actual view type
 */
fun View.setAccessibilityButtonRole(label: CharSequence? = contentDescription) {
    // The default label is the contentDescription at call time, so later changes to it are not
    // reflected.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setClassName(Button::class.java.name)
            info.setClickable(true)
            info.setContentDescription(label)
        }
    })
}

/**
 * Apply a role to a given view.
 */
fun View.setAccessibilityRole(role: String, label: CharSequence? = this.contentDescription) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setRoleDescription(role)
            info.setClickable(true)
            info.setContentDescription(label)
        }
    })
}

/**
 * Sets this view's accessibility role to a " " role, acts as a spacer on Android.
 */
fun View.setAccessibilitySpacer() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setRoleDescription(" ")
            info.setClickable(true)
        }
    })
}

/**
 * Makes this view visible
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Makes this view visible if [show] is `true`, gone if `false`
 *
 * If this view is made VISIBLE, [block] is invoked, which can do additional view
 * config.
 */
fun View.showOrGone(show: Boolean, block: () -> Unit = {}) {
    // The block runs only after the view has been made visible.
    if (show) {
        show()
        block()
    } else {
        setGone()
    }
}

/**
 * Makes this view visible if [show] is `true`, invisible if `false`
 */
fun View.showOrInvisible(show: Boolean) {
    if (show) {
        show()
    } else {
        setInvisible()
    }
}

/**
 * Sets this text view [text] and makes this view visible if [show] is `true`, gone otherwise
 */
fun TextView.setTextOrGone(text: String, show: Boolean) {
    // When hidden, the previous text is kept.
    if (show) {
        this.text = text
        show()
    } else {
        setGone()
    }
}

/**
 * Sets this text view [text] and makes this view visible when it has any, gone when it is null
 * or empty
 */
fun TextView.setTextOrHidden(text: CharSequence?) {
    this.text = text
    showOrGone(!text.isNullOrEmpty())
}

/**
 * Sets this text view [text] and makes it visible, or makes it gone when [text] is null or empty.
 */
fun TextView.setTextOrGone(text: String?) = setTextOrHidden(text)

/**
 * Sets this text view [text] and makes it visible, or makes it gone when [text] is null or empty.
 */
fun TextView.setTextOrHide(text: String?) = setTextOrHidden(text)

/**
 * Sets this text view [text] and makes it visible, or makes it gone when [text] is null or empty.
 */
fun TextView.applyText(text: String?) = setTextOrHidden(text)

/**
 * Shows a message from the given resource id
 */
fun Activity.showToast(@StringRes resId: Int) {
    Toast.makeText(this, getString(resId), Toast.LENGTH_LONG)
        .show()
}

/**
 * Converts a collection of TextViews into a String that should be used for a view's
 * content description.
 */
fun Collection<TextView>.toContentDescription(): String {
    val stringBuilder = StringBuilder()
    // Only visible views with non-blank text are used. For example, visible "A" and "B" plus a
    // gone "C" give "A. B.". An empty collection gives "".
    this.mapNotNull {
        if (it.visible) {
            it.text?.toString()
        } else null
    }.asSequence()
        .filter { !it.isBlank() }
        .forEach {
            stringBuilder.append("$it. ")
        }

    // Removes the trailing space left by the last ". ".
    return stringBuilder.toString().trim()
}

/**
 * Marks a view as a heading.  Will use [View.setAccessibilityHeading] if the device OS supports it,
 * otherwise will apply [androidx.core.view.AccessibilityDelegateCompat].
 */
fun View.setAccessibilityHeading() {
    // API 28 added a platform heading flag. Older versions need a delegate, which replaces any
    // existing one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        this.isAccessibilityHeading = true
    } else {
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                info.setHeading(true)
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })
    }
}

/**
 * Updates this text view's text based on if the text is blank or not
 *
 * @param text The text to show within this view
 * @param whenShownBlock Optional block to invoke if the text is shown
 */
fun TextView.updateTextOrGone(
    text: CharSequence?,
    whenShownBlock: (() -> Unit)? = null
) {
    showOrGone(!text.isNullOrBlank())
    this.text = text
    if (visible) {
        whenShownBlock?.invoke()
    }
}
