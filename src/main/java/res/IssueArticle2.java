package res;

/**
 * The drawables that this code reads under these names.
 */
public final class IssueArticle2 {
    public static final int activeFrame1 = R.drawable.active_frame1;
    public static final int activeFrame2 = R.drawable.active_frame2;
    public static final int activeFrame3 = R.drawable.active_frame3;
    public static final int activeFrame4 = R.drawable.active_frame4;
    public static final int activeFrame5 = R.drawable.active_frame5;
    public static final int activeFrame6 = R.drawable.active_frame6;
    public static final int progressFrame1 = R.drawable.progress_frame1;
    public static final int progressFrame2 = R.drawable.progress_frame2;
    public static final int progressFrame3 = R.drawable.progress_frame3;
    public static final int progressFrame4 = R.drawable.progress_frame4;
    public static final int progressFrame5 = R.drawable.progress_frame5;
}
