package app.data2;

/**
 * Plain mutable holder. Every field is public and written directly, with no checks on range.
 */
public class Settings {
    public int id;
    public int hour;
    public int minute;
    public boolean enable;
    public boolean monday;
    public boolean tuesday;
    public boolean wednesday;
    public boolean thursday;
    public boolean friday;
    public boolean saturday;
    public boolean sunday;

    /**
     * Arguments are positional and eight of them are booleans, so swapping two still compiles. Keep
     * call sites in the declared field order.
     */
    public Settings(
            int id,
            int hour,
            int minute,
            boolean enable,
            boolean monday,
            boolean tuesday,
            boolean wednesday,
            boolean thursday,
            boolean friday,
            boolean saturday,
            boolean sunday
    ){
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.enable = enable;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
    }
}
