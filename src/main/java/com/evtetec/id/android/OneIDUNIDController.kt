/*
 * Wraps an unauthenticated-ID Controller built from injected config, passes guest changes to it,
 * and fetches its UNID and reason code on one background thread. Each fetch waits up to ten
 * seconds on the Controller's async result and copies the values into unidHandler.
 * getUnidAndReason also reports to a callback and can finish a tracker event. The Controller calls
 * back into onInit, which logs the init and, when enabled, starts a fetch. Dagger injection must
 * finish in init before any injected field is read.
 */
package com.evtetec.id.android

import android.content.Context
import com.evtetec.dtss.unid.Controller
import com.evtetec.dtss.unid.UnauthenticatedId
import com.evtetec.id.android.dagger.OneIDDagger
import com.evtetec.id.android.lightbox.InjectedExclusionStrategy
import com.evtetec.id.android.tracker.EventAction
import com.evtetec.id.android.tracker.Tracker
import com.evtetec.id.android.tracker.TrackerEventKey
import com.google.gson.GsonBuilder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONObject

/**
 * Acts as its Controller's listener, so the Controller's callbacks (onInit, send results) come
 * back here.
 */
internal class OneIDUNIDController(appContext: Context) : UNIDController, Controller.Listener {

    @Inject
    internal lateinit var configHandler: ConfigHandler

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var swid: SWID

    @Inject
    internal lateinit var unidHandler: UNIDHandler

    private var controller: Controller

    // Single worker thread so UNID lookups run one after another
    private val serialExecutor: ExecutorService = Executors.newFixedThreadPool(1)

    /**
     * inject must run before configHandler.get(), or reading the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    init {
        OneIDDagger.getComponent().inject(this)
        val config = configHandler.get()
        controller = Controller(
            config.clientId,
            config.environment.toString(),
            config.language,
            appContext,
            this
        )
    }

    /**
     * Reads the Controller's current value directly, without waiting on the async result the fetch
     * methods use.
     */
    override val unid: String?
        get() = controller.unid

    override val unidReason: String?
        get() = controller.reasonCode

    override fun onSendSuccess(unauthenticatedId: UnauthenticatedId) {

    }

    override fun onSendFailure(error: String) {

    }

    override fun setGuest(guest: Guest?, context: Context) {
        var guestJsonObj: JSONObject? = null
        if (guest != null) {
            val gson = GsonBuilder()
                    .setExclusionStrategies(InjectedExclusionStrategy())
                    .serializeNulls()
                    .create()

            // The guest goes to JSON text through Gson, then is parsed into a JSONObject.
            // serializeNulls keeps null fields as explicit JSON nulls.
            guestJsonObj = JSONObject(gson.toJson(guest))
        }

        // A null guest is forwarded as a null JSONObject.
        controller.onAudienceChanged(guestJsonObj, context)
        // Queued after the audience change. If the wait times out or fails, unidHandler keeps its
        // previous values.
        serialExecutor.submit {
            try {
                val unidResult = controller.unidResultAsync.get(10, TimeUnit.SECONDS)
                unidHandler.unid = unidResult.unid
                unidHandler.reason = unidResult.reason
            } catch (ignored: Exception) { /* Not a fatal Error */
            }
        }
    }

    /**
     * Runs on the worker thread, so the callback is invoked there, not on the caller's thread.
     */
    override fun getUnidAndReason(trackerEventKey: TrackerEventKey?, callback: OneIDCallback<UnidCallbackData>) {
        serialExecutor.submit {
            try {
                val unidResult = controller.unidResultAsync.get(10, TimeUnit.SECONDS)
                val data = HashMap<String, String>(4)
                data["unid"] = unidResult.unid
                data["unidReason"] = unidResult.reason

                unidHandler.unid = unidResult.unid
                unidHandler.reason = unidResult.reason

                // A tracker event is finished only when a key is supplied; with a null key only
                // the callback fires.
                trackerEventKey?.let {
                    tracker.finishEvent(trackerEventKey, false)
                }

                callback.onSuccess(UnidCallbackData(true, null, data))
            } catch (e: Exception) {
                // A timeout after ten seconds also lands here and finishes the event with the
                // missing-value codes.
                trackerEventKey?.let {
                    tracker.finishEvent(trackerEventKey, false,
                            "MISSING_VALUE",
                            "FAILURE_BY_DESIGN",
                            "missing(unidValue)")
                }

                callback.onFailure(UnidCallbackData(
                        false,
                        OneIDError("MISSING_VALUE", "Unable to retrieve UNID", e)
                ))
            }
        }
    }

    override fun onInit(enabled: Boolean) {
        tracker.trackInstantEvent(null,
                false,
                EventAction.LOG_INIT_UNID,
                swid.get(),
                null,
                null,
                String.format("enabled(%s)", if (enabled) "true" else "false"),
                null,
                false)

        if (enabled) {
            // Passes a null key, so no tracker event is finished. The success branch writes the
            // same values that getUnidAndReason already stored.
            getUnidAndReason(null, object : OneIDCallback<UnidCallbackData> {
                override fun onSuccess(data: UnidCallbackData) {
                    unidHandler.unid = data.result?.get("unid")
                    unidHandler.reason = data.result?.get("unidReason")
                }

                override fun onFailure(data: UnidCallbackData) {

                }
            })
        }
    }
}
