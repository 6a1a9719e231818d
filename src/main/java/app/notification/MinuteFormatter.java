/*
 * Zero-pads minute picker values to two digits, so 5 shows as "05".
 */
package app.notification;

import android.widget.NumberPicker;

public class MinuteFormatter implements NumberPicker.Formatter {

    public MinuteFormatter(NotificationCreateDialog notificationCreateDialog) {
    }

    @Override
    public String format(int value) {
        return String.format("%02d", value);
    }
}
