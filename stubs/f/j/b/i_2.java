// Stand-in for a library class under a name no registry serves: builds the notification through
// androidx.core's NotificationCompat.Builder from the fields and calls the app sets.
package f.j.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class i_2 {

    public final Context context;
    /** The content intent. */
    public PendingIntent f_4;
    /** Holds the small icon, defaults and flags the caller sets. */
    public final Notification l = new Notification();
    /** The priority. */
    public int g;
    /** The channel id. */
    public String j_2;
    private CharSequence title;
    private CharSequence text;
    private boolean autoCancel;

    public i_2(Context context, String channelId) {
        this.context = context;
        this.j_2 = channelId;
    }

    public i_2 d(CharSequence title) {
        this.title = title;
        return this;
    }

    public i_2 c(CharSequence text) {
        this.text = text;
        return this;
    }

    public i_2 b(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public Notification a() {
        Notification notification = new NotificationCompat.Builder(context, j_2)
                .setContentIntent(f_4)
                .setSmallIcon(l.icon)
                .setDefaults(l.defaults)
                .setPriority(g)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(autoCancel)
                .build();
        notification.flags |= l.flags;
        return notification;
    }
}
