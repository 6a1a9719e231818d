package app.data2;

/**
 * Plain mutable holder. Every field is public and written directly, with no checks on range.
 */
public class Settings {
    public int maxEntries;
    public int defaultValue;
    public int reminderHour;
    public boolean remindersEnabled;
    public boolean darkMode;
    public boolean notifyHigh;
    public boolean notifyLow;
    public boolean autoBackup;
    public boolean showHints;
    public boolean reviewPrompted;
    public boolean useMgDl;

    /**
     * Arguments are positional and nine of them are booleans, so swapping two still compiles. Keep
     * call sites in the declared field order.
     */
    public Settings(
            int maxEntries,
            int defaultValue,
            int reminderHour,
            boolean remindersEnabled,
            boolean darkMode,
            boolean notifyHigh,
            boolean notifyLow,
            boolean autoBackup,
            boolean showHints,
            boolean reviewPrompted,
            boolean useMgDl
    ){
        this.maxEntries = maxEntries;
        this.defaultValue = defaultValue;
        this.reminderHour = reminderHour;
        this.remindersEnabled = remindersEnabled;
        this.darkMode = darkMode;
        this.notifyHigh = notifyHigh;
        this.notifyLow = notifyLow;
        this.autoBackup = autoBackup;
        this.showHints = showHints;
        this.reviewPrompted = reviewPrompted;
        this.useMgDl = useMgDl;
    }
}
