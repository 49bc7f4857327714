package resources;

/**
 * The styles and themes that this code reads under these names.
 */
public final class TextStyles {
    public static final int bodyEditorsNote = R.style.TextAppearance_Article_BodyEditorsNote;
    public static final int bodyListicle = R.style.TextAppearance_Article_BodyListicle;
    public static final int bodyStandard = R.style.TextAppearance_Article_BodyStandard;
    public static final int headlineDefault = R.style.TextAppearance_Article_HeadlineDefault;
    public static final int headlineEditorsNote = R.style.TextAppearance_Article_HeadlineEditorsNote;
    public static final int headlineMain = R.style.TextAppearance_Article_HeadlineMain;
}
