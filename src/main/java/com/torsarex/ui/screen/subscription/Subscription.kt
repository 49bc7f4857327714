/*
 * Shows the subscription offer screen, sends its button taps to the presenter or the navigation
 * presenter, and shows the prices and links that the presenter pushes in. After inflation it
 * attaches the click handlers, styles the restore label and then injects dependencies through the
 * Dagger component taken from the context. navigationPresenter is a lateinit field, so reading it
 * before it is set throws. A null price hides that purchase option. Once both subscription buttons
 * are hidden, the heading above them is hidden too. The two dialog methods report the outcome of a
 * restore.
 */
package com.torsarex.ui.screen.subscription

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.torsarex.R
import com.torsarex.dagger.DaggerService
import com.torsarex.model.setting.SettingModel
import com.torsarex.mortar.PresentedConstraintLayout
import com.torsarex.ui.screen.subscription.screen.SubscriptionScreenComponent
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.util.TorsaRexTypefaceSpan

@Suppress("VariableNaming", "MagicNumber")
@com.torsarex.flow.Segue(type = com.torsarex.flow.Segue.Type.FADE)
class Subscription

constructor(c: Context, attrs: AttributeSet) : PresentedConstraintLayout<SubscriptionPresenter>(c, attrs) {

    lateinit var navigationPresenter: NavigationPresenter

    // The heading goes only when both buttons are GONE. Each update method calls this after hiding
    // its own button, so the monthly and annual results may arrive in either order.
    private fun hideSubscriptionText() {
        if (findViewById<Button>(R.id.subscribe_year_button).visibility == View.GONE && findViewById<Button>(R.id.subscribe_month_button).visibility == View.GONE) {
            findViewById<TextView>(R.id.subscription_choose_text).visibility = View.GONE
        }
    }

    // The lambdas read presenter and navigationPresenter only when a tap happens, which is why the
    // handlers can be attached before injection runs.
    private fun setEvents() {
        findViewById<Button>(R.id.close_button).setOnClickListener { navigationPresenter.goBack() }
        findViewById<Button>(R.id.subscribe_month_button).setOnClickListener { presenter.subscribeMonthly() }
        findViewById<Button>(R.id.subscribe_year_button).setOnClickListener { presenter.subscribeAnnually() }
        findViewById<AppCompatTextView>(R.id.restore_purchases).setOnClickListener { presenter.restorePurchases() }
        findViewById<Button>(R.id.subscribe_individual_button).setOnClickListener { presenter.purchaseItem() }
    }

    // Sets the medium font and an underline on the part of the label that matches the
    // restore_purchases string. For example, in "Already subscribed? Restore purchases" the match
    // "Restore purchases" spans indices 20 to 37. The label text is expected to contain that
    // string, because indexOf returns -1 when it is absent.
    private fun styleRestorePurchase() {
        val restoreString = resources.getString(R.string.restore_purchases)
        val thisStringAsCharSeq = findViewById<AppCompatTextView>(R.id.restore_purchases).text.toString()
        val indexOfRestoreString = thisStringAsCharSeq.indexOf(restoreString)
        val spanString = SpannableStringBuilder(thisStringAsCharSeq)
        // The font is loaded from app assets each time this runs, which is once per inflation.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/geographedit/GeographEditApp-Medium.ttf")
        spanString.setSpan(TorsaRexTypefaceSpan(typeface), indexOfRestoreString, indexOfRestoreString + restoreString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spanString.setSpan(UnderlineSpan(), indexOfRestoreString, indexOfRestoreString + restoreString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<AppCompatTextView>(R.id.restore_purchases).text = spanString
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Layout editor previews have no Dagger component, so wiring and injection are skipped
        // there.
        if (!isInEditMode) {
            setEvents()
            styleRestorePurchase()
            val component = DaggerService.getDaggerComponent<SubscriptionScreenComponent>(context)
            component.inject(this)
        }
    }

    // Entries are matched by id against string resources, and the first match wins. When an entry
    // is missing, its text view keeps its layout text and gets no click handler.
    fun setSupportLinks(list: List<SettingModel>) {
        val termsOfUseModel = list.firstOrNull { it.id == resources.getString(R.string.remoteconfig_tou_id) }
        if (termsOfUseModel != null) {
            findViewById<TextView>(R.id.subscription_terms).text = termsOfUseModel.title
            findViewById<TextView>(R.id.subscription_terms).setOnClickListener { navigationPresenter.goToSupportScreen(termsOfUseModel) }
        }
        val privacyPolicyModel = list.firstOrNull { it.id == resources.getString(R.string.remoteconfig_privacy_policy_id) }
        if (privacyPolicyModel != null) {
            findViewById<TextView>(R.id.subscription_privacy_policy).text = privacyPolicyModel.title
            findViewById<TextView>(R.id.subscription_privacy_policy).setOnClickListener { navigationPresenter.goToSupportScreen(privacyPolicyModel) }
        }
    }

    // Both buttons only close the dialog, so the user stays on this screen.
    fun showRestoreError() {
        AlertDialog.Builder(context).setTitle(R.string.restore_unsuccessful)
                .setMessage(R.string.cannot_find_purchases)
                .setNegativeButton(R.string.label_cancel) { d, _ ->
                    d.dismiss()
                }
                .setPositiveButton(R.string.label_button_ok) { d, _ ->
                    d.dismiss()
                }.create().show()
    }

    // Only OK also leaves the screen. Close just dismisses the dialog.
    fun showRestoreSuccess() {
        AlertDialog.Builder(context).setTitle(R.string.restore_successful)
                .setMessage(R.string.purchases_restored)
                .setNegativeButton(R.string.close) { d, _ ->
                    d.dismiss()
                }
                .setPositiveButton(R.string.label_button_ok) { d, _ ->
                    d.dismiss()
                    navigationPresenter.goBack()
                }.create().show()
    }

    // A price such as "4.99" is formatted into subscribe_year_price. A null price means there is
    // no annual product, so the button is removed.
    fun updateAnnualSubscription(price: String?) {
        if (price != null) {
            findViewById<Button>(R.id.subscribe_year_button).text = resources.getString(R.string.subscribe_year_price, price)
        } else {
            findViewById<Button>(R.id.subscribe_year_button).visibility = View.GONE
            hideSubscriptionText()
        }
    }

    // The item button shows the raw price string. When the price is null, the button and its
    // explanatory text are both hidden. A later non-null price only sets the text and does not
    // make the button visible again.
    fun updateIssue(price: String?) {
        if (price != null) {
            findViewById<Button>(R.id.subscribe_individual_button).text = price
        } else {
            findViewById<Button>(R.id.subscribe_individual_button).visibility = View.GONE
            findViewById<TextView>(R.id.subscription_purchase_individual_text).visibility = View.GONE
        }
    }

    fun updateMonthlySubscription(price: String?) {
        if (price != null) {
            findViewById<Button>(R.id.subscribe_month_button).text = resources.getString(R.string.subscribe_month_price, price)
        } else {
            findViewById<Button>(R.id.subscribe_month_button).visibility = View.GONE
            hideSubscriptionText()
        }
    }

}
