package com.evtetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed access to the views of {@code R.layout.activity_home}.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView homeBottomNavigation;

    @NonNull
    public final ViewPager homeViewPager;

    @NonNull
    public final FloatingActionButton settingsFAB;

    private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView homeBottomNavigation, @NonNull ViewPager homeViewPager, @NonNull FloatingActionButton settingsFAB) {
        this.rootView = rootView;
        this.homeBottomNavigation = homeBottomNavigation;
        this.homeViewPager = homeViewPager;
        this.settingsFAB = settingsFAB;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.home_bottom_navigation;
            BottomNavigationView homeBottomNavigation = ViewBindings.findChildViewById(view, id);
            if (homeBottomNavigation == null) {
                break missingId;
            }
            id = R.id.home_view_pager;
            ViewPager homeViewPager = ViewBindings.findChildViewById(view, id);
            if (homeViewPager == null) {
                break missingId;
            }
            id = R.id.settings_fab;
            FloatingActionButton settingsFAB = ViewBindings.findChildViewById(view, id);
            if (settingsFAB == null) {
                break missingId;
            }
            return new ActivityHomeBinding((ConstraintLayout) view, homeBottomNavigation, homeViewPager, settingsFAB);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
