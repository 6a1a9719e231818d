package app.notification;

import com.zalsario.bloodsugar.ui.notification.NotificationFragment;

import app.data2.Settings;

import f.p.p;

import java.util.List;

/**
 * Replaces the adapter's whole list with each delivered value and redraws every row.
 */
public class NotificationListObserver
        implements p {
    public final NotificationFragment fragment;

    public NotificationListObserver(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(Object o) {
        // The delivered value must be a List of Settings or the cast fails.
        List<Settings> notifications = (List<Settings>) o;
        fragment.adapter.notifications = notifications;
        fragment.adapter.notifyDataSetChanged();
    }
}
