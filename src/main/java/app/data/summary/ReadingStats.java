/*
 * Holds computeStats results as display strings; a group with no readings leaves its three fields
 * null.
 */
package app.data.summary;

public class ReadingStats {
    public String avgBefore;
    public String maxBefore;
    public String minBefore;
    public String avgAfter;
    public String maxAfter;
    public String minAfter;
}
