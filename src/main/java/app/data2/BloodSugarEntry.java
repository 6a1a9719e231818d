package app.data2;

/**
 * One blood sugar reading, a row of the "data" table. Field names are the column names.
 */
public class BloodSugarEntry {
    public int id;
    public int sugar;
    public String unit;
    public boolean before;
    public boolean after;
    public boolean breakfast;
    public boolean lunch;
    public boolean dinner;
    public boolean other;
    public Long auditDate;

    public BloodSugarEntry(int sugar, String unit, boolean before, boolean after, boolean breakfast,
                           boolean lunch, boolean dinner, boolean other, Long auditDate) {
        this.sugar = sugar;
        this.unit = unit;
        this.before = before;
        this.after = after;
        this.breakfast = breakfast;
        this.lunch = lunch;
        this.dinner = dinner;
        this.other = other;
        this.auditDate = auditDate;
    }
}
