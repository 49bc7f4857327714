package com.evtetec.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.evtetec.widget.expandabletext.ExpandableTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed access to the views of {@code R.layout.activity_image_gallery}.
 */
public final class ActivityImageGalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ExpandableTextView caption;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ErrorViewBinding errorView;

    @NonNull
    public final ViewPager2 galleryViewPager;

    @NonNull
    public final TextView photoTitle;

    @NonNull
    public final TextView contributor;

    @NonNull
    public final View contributorDivider;

    @NonNull
    public final TextView disclaimer;

    @NonNull
    public final View captionOverlayView;

    @NonNull
    public final NestedScrollView scrollableCaptionArea;

    @NonNull
    public final Guideline middleScreenGuideline;

    @NonNull
    public final TextView photoCountText;

    @NonNull
    public final LinearLayout galleryProgressIndicatorView;

    @NonNull
    public final MaterialCardView bannerCard;

    @NonNull
    public final BannerLayoutBinding bannerLayout;

    @NonNull
    public final FrameLayout snackContainer;

    private ActivityImageGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull ExpandableTextView caption, @NonNull MaterialToolbar toolbar, @NonNull ErrorViewBinding errorView, @NonNull ViewPager2 galleryViewPager, @NonNull TextView photoTitle, @NonNull TextView contributor, @NonNull View contributorDivider, @NonNull TextView disclaimer, @NonNull View captionOverlayView, @NonNull NestedScrollView scrollableCaptionArea, @NonNull Guideline middleScreenGuideline, @NonNull TextView photoCountText, @NonNull LinearLayout galleryProgressIndicatorView, @NonNull MaterialCardView bannerCard, @NonNull BannerLayoutBinding bannerLayout, @NonNull FrameLayout snackContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.caption = caption;
        this.toolbar = toolbar;
        this.errorView = errorView;
        this.galleryViewPager = galleryViewPager;
        this.photoTitle = photoTitle;
        this.contributor = contributor;
        this.contributorDivider = contributorDivider;
        this.disclaimer = disclaimer;
        this.captionOverlayView = captionOverlayView;
        this.scrollableCaptionArea = scrollableCaptionArea;
        this.middleScreenGuideline = middleScreenGuideline;
        this.photoCountText = photoCountText;
        this.galleryProgressIndicatorView = galleryProgressIndicatorView;
        this.bannerCard = bannerCard;
        this.bannerLayout = bannerLayout;
        this.snackContainer = snackContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageGalleryBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.caption;
            ExpandableTextView caption = ViewBindings.findChildViewById(view, id);
            if (caption == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.error_view;
            View errorViewView = ViewBindings.findChildViewById(view, id);
            if (errorViewView == null) {
                break missingId;
            }
            ErrorViewBinding errorView = ErrorViewBinding.bind(errorViewView);
            id = R.id.gallery_view_pager;
            ViewPager2 galleryViewPager = ViewBindings.findChildViewById(view, id);
            if (galleryViewPager == null) {
                break missingId;
            }
            id = R.id.photo_title;
            TextView photoTitle = ViewBindings.findChildViewById(view, id);
            if (photoTitle == null) {
                break missingId;
            }
            id = R.id.contributor;
            TextView contributor = ViewBindings.findChildViewById(view, id);
            if (contributor == null) {
                break missingId;
            }
            id = R.id.contributor_divider;
            View contributorDivider = ViewBindings.findChildViewById(view, id);
            if (contributorDivider == null) {
                break missingId;
            }
            id = R.id.disclaimer;
            TextView disclaimer = ViewBindings.findChildViewById(view, id);
            if (disclaimer == null) {
                break missingId;
            }
            id = R.id.caption_overlay_view;
            View captionOverlayView = ViewBindings.findChildViewById(view, id);
            if (captionOverlayView == null) {
                break missingId;
            }
            id = R.id.scrollable_caption_area;
            NestedScrollView scrollableCaptionArea = ViewBindings.findChildViewById(view, id);
            if (scrollableCaptionArea == null) {
                break missingId;
            }
            id = R.id.middle_screen_guideline;
            Guideline middleScreenGuideline = ViewBindings.findChildViewById(view, id);
            if (middleScreenGuideline == null) {
                break missingId;
            }
            id = R.id.photo_count_text;
            TextView photoCountText = ViewBindings.findChildViewById(view, id);
            if (photoCountText == null) {
                break missingId;
            }
            id = R.id.gallery_progress_indicator_view;
            LinearLayout galleryProgressIndicatorView = ViewBindings.findChildViewById(view, id);
            if (galleryProgressIndicatorView == null) {
                break missingId;
            }
            id = R.id.banner_card;
            MaterialCardView bannerCard = ViewBindings.findChildViewById(view, id);
            if (bannerCard == null) {
                break missingId;
            }
            id = R.id.banner_layout;
            View bannerLayoutView = ViewBindings.findChildViewById(view, id);
            if (bannerLayoutView == null) {
                break missingId;
            }
            BannerLayoutBinding bannerLayout = BannerLayoutBinding.bind(bannerLayoutView);
            id = R.id.snack_container;
            FrameLayout snackContainer = ViewBindings.findChildViewById(view, id);
            if (snackContainer == null) {
                break missingId;
            }
            return new ActivityImageGalleryBinding((ConstraintLayout) view, appBar, caption, toolbar, errorView, galleryViewPager, photoTitle, contributor, contributorDivider, disclaimer, captionOverlayView, scrollableCaptionArea, middleScreenGuideline, photoCountText, galleryProgressIndicatorView, bannerCard, bannerLayout, snackContainer);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
