/*
 * Replaces the fragment adapter's list with each newly observed list, then calls
 * notifyDataSetChanged. This redraws every row and, through getItemCount, updates the empty-state
 * layout.
 */
package app.notification;

import androidx.lifecycle.Observer;

import com.zalsario.bloodsugar.ui.notification.NotificationFragment;

import app.data2.Settings;

import java.util.List;

public class NotificationListObserver
        implements Observer<List<Settings>> {
    public final NotificationFragment fragment;

    public NotificationListObserver(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Settings> notifications) {
        // fragment.adapter must already be assigned when the first list arrives.
        fragment.adapter.notifications = notifications;
        fragment.adapter.notifyDataSetChanged();
    }
}
