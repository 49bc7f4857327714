package com.evtetec.dtss.unid;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * Controller interfaces with the site configuration to set up the UNID session. This class takes the UNID session
 * behavior - starts, re-uses, or stops the session - based on the configuration parameters and the user's age band.
 */
public class Controller implements SendCallback
{
    // Enum of site audience values from the client config.
    protected enum Classification { UNKNOWN, FF, GA, PK }

    static final String TAG = "Controller";

    // The listener objects whose methods will be called based on UNID events.
    Listener listener;

    /**
     * Set only by ConfigListener after a successful load. Until then every task queued by
     * onAudienceChanged returns without touching the session.
     */
    boolean enabled = false;

    // Client ID.
    String clientId;

    // App name or identifier.
    String appName;

    // Locale.
    String locale = "en-US";

    // Age band object from the user config.
    String ageBand;

    // Audience (a.k.a. classification)
    Classification classification = Classification.UNKNOWN;

    /**
     * Reported whenever there is no session, or the session gives no reason. It becomes AUDIENCE
     * once an enabled audience change has been processed on the executor.
     */
    private Reason fallbackReason = Reason.DISABLED;


    // Single thread executor used for all UNID requests.
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    // The listener interface which client code must implement in order to receive callback events.
    public interface Listener {
        // Called after config initialization. True if UnknownID is enabled and the classification is not PK.
        public void onInit(boolean enabled);

        // Called when a UNID send fails.
        public void onSendFailure(String message);

        // Called when a UNID send succeeds.
        public void onSendSuccess(UnauthenticatedId unid);
    }

    /**
     * Creates a new Controller object used to interface with the UNID session.
     * @param clientId The client ID string used to configure UNID functionality.
     * @param appName App name or identifier for reporting.
     * @param listener The listener object which implements the callback events.
     */
    public Controller(String clientId, String appName, String usePrefLocale, Context context, Listener listener)
    {
        this.clientId = clientId;
        this.appName = appName;

        if (usePrefLocale != null) {
            locale = usePrefLocale;
        }

        this.listener = listener;

        // Passing true makes the listener receive onInit after this first load. Reloads triggered
        // by audience changes pass false.
        loadConfig(context, true);
    }

    // Set the age band value, load the config, and determine what UNID action should be taken.
    public void onAudienceChanged(final JSONObject userConfig, final Context context)
    {
        String newAgeBand = getAgeBand(userConfig);

        // The config is reloaded only when the age band changes, including null to a value and a
        // value to null. Null to null and equal values do not reload.
        if ((ageBand != null && !ageBand.equals(newAgeBand)) || (newAgeBand != null && ageBand == null)) {
            // Set the new age band before making the config fetch call.
            ageBand = newAgeBand;
            // Queued on the same single-thread executor before the session task below. The loader
            // blocks that thread until the config callback fires, so the task sees the enabled
            // flag and classification from this load.
            loadConfig(context, false);
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                if (!enabled) { return; }

                fallbackReason = Reason.AUDIENCE;

                switch (classification) {
                    case GA:
                        // For GA, a null userConfig is not a child, so it starts a session with a
                        // null swid.
                        if (isChild(userConfig)) {
                            // Dropping the session makes later reason and UNID reads fall back to
                            // fallbackReason.
                            session = null;
                        } else {
                            startSession(context, extractSwid(userConfig));
                        }
                        break;
                    case FF:
                        // FF needs a user config; without one no session is kept.
                        if (userConfig == null || isChild(userConfig)) {
                            session = null;
                        } else {
                            startSession(context, extractSwid(userConfig));
                        }
                        break;
                    // PK leaves any existing session exactly as it is.
                    case PK:
                        break;

                    default:
                        Log.d(TAG, "Unknown READ classification value.");
                }

            }
        });

    }

    private void loadConfig(Context context, boolean initializing) {
        // Each load gets a fresh lock. ConfigLoader waits on it until ConfigListener calls
        // notifyAll.
        final Object lock = new Object();
        executor.submit(new ConfigLoader(this, context, lock, initializing));
    }

    private boolean isChild(JSONObject userConfig) { return "CHILD".equals(getAgeBand(userConfig)); }

    private String getAgeBand(JSONObject userConfig)
    {
        if (userConfig == null) { return null; }
        JSONObject profile = userConfig.optJSONObject("profile");
        // optString returns "" for a missing ageBand, so a profile without one yields "" rather
        // than null.
        return profile == null ? null : profile.optString("ageBand");
    }

    private Reason resolveReason() {
        Reason reason = fetchReason();
        return reason == null ? fallbackReason : reason;
    }

    private String extractSwid(JSONObject userConfig) {
        if (userConfig == null) {return null;}

        JSONObject profile = userConfig.optJSONObject("profile");

        if(profile != null) {
            final String swid = profile.optString("swid");
            // An empty swid is treated as absent.
            if(!swid.isEmpty()) { return swid; }
        }

        return null;
    }

    // The UNID session object that keeps track of the UNID state.
    private volatile UnidSession session;
    /**
     * Creates the session once and only updates the swid afterwards. If permissions are missing,
     * session stays null and the next call tries again.
     */
    void startSession(Context context, String swid) {
        if (session == null) {
            try {
                session = UnidSession.create(context, clientId, swid, this, appName);
            }
            catch (PermissionMissingException exception) {
                Log.e(TAG, "Missing required permissions from manifest.", exception);
            }
        } else {
            session.updateSwid(swid);
        }
    }

    // Called on successful UNID send.
    @Override
    public void onSendSuccess(UnauthenticatedId currentUnid)
    {
        if (listener != null) {
            listener.onSendSuccess(currentUnid);
        }
    }

    // Called on UNID send failure.
    @Override
    public void onSendFailure(String errorMessage)
    {
        if (listener != null) {
            listener.onSendFailure(errorMessage);
        }
    }

    /**
     * Gets the UNID reason code value.
     * For use in situations where UNID can not be exposed.
     * @return The UNID reason code value.
     */
    @Deprecated
    public String getReasonCode()
    {
         return resolveReason().code();
    }

    /**
     * Runs on the executor so the lookup is ordered after pending config loads and session
     * changes. Called from the executor thread itself, it would wait on its own queue until the
     * 3-second timeout and return ERROR.
     */
    protected Reason fetchReason() {

        Reason reason;

        try {
            reason = executor.submit(new Callable<Reason>() {
                @Override
                public Reason call() throws InterruptedException, ExecutionException {
                    return session == null ? null : session.getReason().get();
                }
            }).get(3, TimeUnit.SECONDS);
        }
        catch (InterruptedException exception) {
            // Failures yield ERROR rather than null, so resolveReason uses the fallback only when
            // there is no session or no reason.
            reason = Reason.ERROR;
            Log.e(TAG, "UNID reason retrieval was interrupted.", exception);
        }
        catch (ExecutionException exception) {
            reason = Reason.ERROR;
            Log.e(TAG, "UNID reason retrieval failed.", exception);
        }
        catch (TimeoutException exception) {
            reason = Reason.ERROR;
            Log.e(TAG, "UNID reason took too long to retrieve. Waited 3 seconds.", exception);
        }

        return reason;
    }

    /**
     * Retrieves and returns the UNID if UNID can be exposed.
     * @return The UNID if present (not null).
     */
    @Deprecated
    public String getUnid()
    {
        String unid = null;

        // Blocks the caller up to 3 seconds for the reason, then up to 5 more for the UNID, about
        // 8 seconds worst case.
        if (resolveReason().canBeExposed) {
            try {
                UnidSession current = session;
                if (current != null) {
                    unid = current.getUnid().get(5, TimeUnit.SECONDS);
                }
            } catch (InterruptedException exception) {
                Log.e(TAG, "UNID value retrieval was interrupted.", exception);
            } catch (ExecutionException exception) {
                Log.e(TAG, "UNID value retrieval failed.", exception);
            } catch (TimeoutException exception) {
                Log.e(TAG, "UNID value retrieval timed out. Waited 5 seconds.", exception);
            }
        }

        return unid;
    }

    /**
     * Use this method to asynchronously retrieve a POJO containing the UNID (if permission exists
     * based on config and user), and the UNID reason code. Be sure to check that the UNID is not null
     * and not empty before attempting to read it.
     * @return A Future that will asynchronously retrieve the UnidResult object. Not null.
     */
    public Future<UnidResult> getUnidResultAsync()
    {
        // Submitted to the executor so the result reflects every audience change and config load
        // queued before it.
        return executor.submit(new Callable<UnidResult>() {
            @Override
            public UnidResult call() throws InterruptedException, ExecutionException {
                if (session == null) {
                    return new UnidResult(null, fallbackReason.code());
                }

                Reason currentReason = session.getReason().get();

                if (currentReason == null) {
                    currentReason = fallbackReason;
                }

                boolean isRecognizedUnid = currentReason.canBeExposed && session != null;

                return isRecognizedUnid ? new UnidResult(session.getUnid().get(), currentReason.code()) : new UnidResult(null, currentReason.code());
            }
        });
    }

}
