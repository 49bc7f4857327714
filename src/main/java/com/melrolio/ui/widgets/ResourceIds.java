package com.melrolio.ui.widgets;

/**
 * The styleable attribute arrays and their indexes that this code reads under these names.
 */
public final class ResourceIds {
    public static final int[] AnimatedImageView = R.styleable.AnimatedImageView;
    public static final int AnimatedImageView_loopAnimation = R.styleable.AnimatedImageView_loopAnimation;
    public static final int AnimatedImageView_vectorDrawableAnimator = R.styleable.AnimatedImageView_vectorDrawableAnimator;
    public static final int[] EspnIconView = R.styleable.EspnIconView;
    public static final int EspnIconView_iconColor = R.styleable.EspnIconView_iconColor;
    public static final int EspnIconView_iconFontText = R.styleable.EspnIconView_iconFontText;
    public static final int[] EspnImageView = R.styleable.EspnImageView;
    public static final int EspnImageView_defaultResourceId = R.styleable.EspnImageView_defaultResourceId;
    public static final int EspnImageView_roundCornerRadius = R.styleable.EspnImageView_roundCornerRadius;
    public static final int[] SearchView = R.styleable.SearchView;
    public static final int SearchView_editFrameBackground = R.styleable.SearchView_editFrameBackground;
}
