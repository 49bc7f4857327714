package com.garlavo.android.chromecast.provider;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.garlavo.android.chromecast.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Follows which activity is in front and remembers each activity's options menu, so the cast
 * manager can refresh the cast menu item and point its first-use overlay at it. Activities and
 * menus are held weakly.
 */
public class NLCastActivityManager implements Application.ActivityLifecycleCallbacks {

    private final WeakHashMap<Activity, Menu> activityMenus = new WeakHashMap<>();
    private final List<WeakReference<Activity>> createdActivities = new ArrayList<>();
    private WeakReference<Activity> visibleActivity;

    /**
     * @return the resumed activity, or null when none of the app's activities is in front.
     */
    public Activity getVisibleActivity() {
        return visibleActivity != null ? visibleActivity.get() : null;
    }

    /**
     * @return the options menu recorded for the visible activity, or null.
     */
    public Menu getVisibleActivityMenu() {
        Activity activity = getVisibleActivity();
        return activity != null ? activityMenus.get(activity) : null;
    }

    /**
     * @return the media route item of the visible activity's recorded menu, or null.
     */
    public MenuItem getVisibleActivityCastMenu() {
        Menu menu = getVisibleActivityMenu();
        return menu != null ? menu.findItem(R.id.media_route_menu_item) : null;
    }

    /**
     * Records the options menu that holds the activity's cast item.
     */
    public void setActivityMenuItem(Activity activity, Menu menu) {
        if (activity == null) {
            return;
        }
        if (menu == null) {
            activityMenus.remove(activity);
        } else {
            activityMenus.put(activity, menu);
        }
    }

    /**
     * @return true when another of the app's activities, not finishing, lives in the same task as
     * activity (so closing activity goes back to it).
     */
    public boolean hasBaseActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        for (WeakReference<Activity> reference : new ArrayList<>(createdActivities)) {
            Activity other = reference.get();
            if (other != null && other != activity && !other.isFinishing()
                    && other.getTaskId() == activity.getTaskId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdActivities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        visibleActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (getVisibleActivity() == activity) {
            visibleActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityMenus.remove(activity);
        for (int i = createdActivities.size() - 1; i >= 0; i--) {
            Activity other = createdActivities.get(i).get();
            if (other == null || other == activity) {
                createdActivities.remove(i);
            }
        }
        if (getVisibleActivity() == activity) {
            visibleActivity = null;
        }
    }
}
