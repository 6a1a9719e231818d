/*
 * Shared constants. ratingActionThreshold gates the rating prompt, bannerViewLimit caps daily
 * banner views, and initialMinSentinel seeds minimum tracking in computeStats.
 */
package app.data.summary;

public class ReminderThresholds {
    public final static Integer ratingActionThreshold = 3;

    public final static Integer weekDays = 7;
    public final static Integer monthDays = 30;
    public final static Integer yearDays = 365;
    /**
     * Minimum tracking starts from this value, so only readings below 400 can replace it.
     */
    public final static Integer initialMinSentinel = 400;
    public final static Integer zeroValue = 0;
    public final static Integer normalGlucoseLimit = 150;
    public final static Integer highGlucoseLimit = 300;

    public final static Integer bannerViewLimit = 50;

    public final static Integer minValue = 0;
    public final static Integer maxValue = 600;
    public final static Integer defaultValue = 100;
}
