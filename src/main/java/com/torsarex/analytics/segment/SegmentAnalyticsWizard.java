/*
 * Sends analytics events, screen views and user identification to the Segment client. Each public
 * method first drops anything whose event or screen is not flagged for Segment, then builds a
 * Properties map from content or category fields plus filtered metadata, and hands it to
 * triggerEventTrack or triggerScreenTrack. The Segment client is built only when a Context is
 * supplied; without it, calls are logged through Timber and nothing is sent. validKeys is filled
 * once in the constructor and decides which metadata keys can reach Segment.
 */
package com.torsarex.analytics.segment;

import android.content.Context;

import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.AnalyticsTracking;
import com.torsarex.analytics.AuthenticationTracking;
import com.torsarex.analytics.EventTracking;
import com.torsarex.analytics.PropType;
import com.torsarex.analytics.ScreenTracking;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.application.CategoryModel;
import com.torsarex.model.user.AuthorizationModel;
import com.torsarex.util.SetupUtil;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.segment.analytics.internal.Utils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class SegmentAnalyticsWizard implements AnalyticsTracking, AuthenticationTracking, EventTracking, ScreenTracking {

    /**
     * Null when the constructor got a null Context; every send path checks it before calling
     * Segment.
     */
    private Analytics analytics;
    /**
     * String form of each PropType value, in enum order; applyMetadata rejects any metadata key
     * not in this list.
     */
    private List<String> validKeys;

    public SegmentAnalyticsWizard(Context context) {
        if (context != null) {
            analytics = SetupUtil.Companion.setupSegmentAnalytics(context);
        }
        // fromIterable over an in-memory list emits synchronously, so blockingGet returns the
        // finished list at once on the calling thread.
        validKeys = Observable.fromIterable(new ArrayList<>(Arrays.asList(PropType.values())))
                .map(PropType::toString)
                .toList()
                .blockingGet();
    }

    /**
     * Mutates and returns the same Properties instance; a null metadata map adds nothing.
     */
    private Properties applyMetadata(Properties properties, Map<String, String> metadata) {
        if (metadata == null) {
            return properties;
        }

        for (Map.Entry entry : metadata.entrySet()) {
            // Keeps an entry only if its value is non-null and its key matches a PropType string.
            // Because Map put replaces, an allowed key such as the CONTENT_TYPE string overwrites
            // the value set earlier from the model.
            if (entry.getValue() != null && validKeys.contains(entry.getKey())) {
                properties.put((String) entry.getKey(), (String) entry.getValue());
            }
        }
        return properties;
    }

    /**
     * Maps "issue" to "magazine" and "composition" to "gallery", and passes any other string
     * through; a null argument throws on equals. Example: "issue" yields property keys
     * "magazine_id" and "magazine_title".
     */
    private String getName(String modelType) {

        String name;
        if (modelType.equals("issue")) {
            name = "magazine";
        } else if (modelType.equals("composition")) {
            name = "gallery";
        } else {
            name = modelType;
        }

        return name;
    }

    private void triggerEventTrack(AnalyticsEvent analyticsEvent, Properties properties) {
        Timber.d("Analytics track event: %s", analyticsEvent.toString());
        if (analytics != null) {
            analytics.track(analyticsEvent.toString(), properties);
        }
    }

    private void triggerScreenTrack(AnalyticsScreen screen, Properties properties) {
        Timber.d("Analytics screen event: %s", screen.toString());
        if (analytics != null) {
            // The first argument is the screen category, passed as null; the screen's toString
            // becomes the name.
            analytics.screen(null, screen.toString(), properties);
        }
    }

    @Override public void trackAuthentication(AuthorizationModel authModel) {
        Timber.d("Identify event for user id: %s", authModel.getUserId());
        if (analytics != null) {
            // identify runs only when the user id passes Utils.isNullOrEmpty; otherwise only an
            // error is logged.
            if (!Utils.isNullOrEmpty(authModel.getUserId())) {
                analytics.identify(authModel.getUserId());
            } else {
                Timber.e("Identify event error! UserId is null.");
            }
        }
    }

    @Override public void trackEvent(AnalyticsEvent analyticsEvent, CommonContentModel commonContentModel, Map<String, String> metadata) {

        // Events not flagged for Segment return here, before any properties are built or logged.
        if (!analyticsEvent.isSegmentEvent()) {
            return;
        }

        Properties props = new Properties();
        if (commonContentModel != null) {
            String name = getName(commonContentModel.getModelType().name());

            props.put(PropType.CONTENT_TYPE.toString(), name);
            // Id and title keys are prefixed with the mapped name, for example "gallery_id" for a
            // composition.
            props.put(name + "_id", commonContentModel.getId());
            props.put(name + "_title", commonContentModel.getTitle());
            // EXCLUSIVE carries isLocal() from the model.
            props.put(PropType.EXCLUSIVE.toString(), commonContentModel.isLocal());
        }
        triggerEventTrack(analyticsEvent, applyMetadata(props, metadata));
    }

    @Override public void trackEvent(AnalyticsEvent analyticsEvent, CategoryModel categoryModel, Map<String, String> metadata) {

        if (!analyticsEvent.isSegmentEvent()) {
            return;
        }

        Properties props = new Properties();
        // CONTENT_TYPE is "topic" even when categoryModel is null; only the id and title are
        // skipped then.
        props.put(PropType.CONTENT_TYPE.toString(), "topic");

        if (categoryModel != null) {
            props.put("topic_id", categoryModel.getId());
            props.put("topic_title", categoryModel.getTitle());
        }
        triggerEventTrack(analyticsEvent, applyMetadata(props, metadata));
    }

    @Override public void trackEvent(AnalyticsEvent analyticsEvent, Map<String, String> metadata) {

        if (!analyticsEvent.isSegmentEvent()) {
            return;
        }

        Properties props = new Properties();
        triggerEventTrack(analyticsEvent, applyMetadata(props, metadata));
    }

    @Override public void trackNotificationEvent(AnalyticsEvent analyticsEvent, String modelType, String modelId) {

        if (!analyticsEvent.isSegmentEvent()) {
            return;
        }

        Properties props = new Properties();

        // A null modelType marks the notification as "non-content" and adds no id key; otherwise
        // the raw modelType is the type and the mapped name prefixes the id key.
        if (modelType == null) {
            props.put(PropType.NOTIFICATION_TYPE.toString(), "non-content");
        } else {
            props.put(PropType.NOTIFICATION_TYPE.toString(), modelType);
            props.put(getName(modelType) + "_id", modelId);
        }
        // No metadata is applied here; the properties hold only the notification fields.
        triggerEventTrack(analyticsEvent, props);
    }

    @Override public void trackScreen(AnalyticsScreen screen, CommonContentModel commonContentModel, Map<String, String> metadata) {

        // Screens not flagged for Segment are dropped before any logging.
        if (!screen.isSegmentScreen()) {
            return;
        }

        Properties props = new Properties();
        if (commonContentModel != null) {
            String name = getName(commonContentModel.getModelType().name());

            props.put(PropType.CONTENT_TYPE.toString(), name);
            props.put(name + "_id", commonContentModel.getId());
            props.put(name + "_title", commonContentModel.getTitle());
            props.put(PropType.EXCLUSIVE.toString(), commonContentModel.isLocal());
        }

        triggerScreenTrack(screen, applyMetadata(props, metadata));
    }

    @Override public void trackScreen(AnalyticsScreen screen, Map<String, String> metadata) {

        if (!screen.isSegmentScreen()) {
            return;
        }

        Properties props = new Properties();
        triggerScreenTrack(screen, applyMetadata(props, metadata));
    }
}
