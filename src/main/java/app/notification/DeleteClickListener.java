/*
 * Handles a tap on a notification row's delete button. It deletes that row's Settings through a
 * repository task built from the adapter view model's DAO, passes the same Settings to
 * Prefs.saveSettings with false, and logs a delete event.
 */
package app.notification;

import android.view.View;

import app.data.viewmodel.NotificationRepository;
import app.data.summary.BloodSugarUtils;
import app.prefs.Prefs;

// The delete button click listener class, binds to an NotificationAdapter Object
public class DeleteClickListener implements View.OnClickListener {

    public final NotificationAdapter adapter;
    public final NotificationAdapter.NotificationViewHolder holder;

    public DeleteClickListener(NotificationAdapter adapter,
                            NotificationAdapter.NotificationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        new NotificationRepository.DeleteNotificationTask(adapter.viewModel.repository.dao)
                .execute(holder.notification);

        // The flag is false here, while NotificationCreateDialog passes true after it inserts or
        // updates an entry.
        Prefs.saveSettings(holder.notification, false);
        BloodSugarUtils.logContentSelected("EVENT_NOTIFICATION",
                "EVENT_NOTIFICATION_DELETE");
    }
}
