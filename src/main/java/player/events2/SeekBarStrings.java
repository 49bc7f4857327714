package player.events2;

/**
 * The strings that this code reads under these names.
 */
public final class SeekBarStrings {
    public static final int captionsOff = R.string.captions_off;
    public static final int captionsOn = R.string.captions_on;
    public static final int controlsHiddenDescription = R.string.controls_hidden_description;
    public static final int controlsShownDescription = R.string.controls_shown_description;
    public static final int pauseButtonDescription = R.string.pause_button_description;
    public static final int pauseDescription = R.string.pause_description;
    public static final int playButtonDescription = R.string.play_button_description;
    public static final int playDescription = R.string.play_description;
    public static final int progressElapsed = R.string.progress_elapsed;
    public static final int progressElapsedAndRemaining = R.string.progress_elapsed_and_remaining;
    public static final int progressRemaining = R.string.progress_remaining;
    public static final int PAUSE = R.string.pause;
    public static final int PLAY = R.string.play;
    public static final int bookmark = R.string.bookmark;
    public static final int bookmarked = R.string.bookmarked;
}
