package resources;

/**
 * The styleable attribute arrays and their indexes that this code reads under these names.
 */
public final class Styleables {
    public static final int[] EspnIconView = R.styleable.EspnIconView;
    public static final int EspnIconView_icon = R.styleable.EspnIconView_icon;
    public static final int EspnIconView_iconColor = R.styleable.EspnIconView_iconColor;
    public static final int[] EspnImageView = R.styleable.EspnImageView;
    public static final int EspnImageView_cornerRadius = R.styleable.EspnImageView_cornerRadius;
    public static final int EspnImageView_fallbackImage = R.styleable.EspnImageView_fallbackImage;
}
