/*
 * Zero-pads hour picker values to two digits, so 7 shows as "07".
 */
package app.notification;

import android.widget.NumberPicker;

public class HourFormatter implements NumberPicker.Formatter {

    public HourFormatter(NotificationCreateDialog notificationCreateDialog) {
    }

    @Override
    public String format(int value) {
        return String.format("%02d", value);
    }
}
