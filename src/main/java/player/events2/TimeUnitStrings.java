package player.events2;

/**
 * The plurals that this code reads under these names.
 */
public final class TimeUnitStrings {
    public static final int hours = R.plurals.time_hours;
    public static final int minutes = R.plurals.time_minutes;
    public static final int seconds = R.plurals.time_seconds;
}
