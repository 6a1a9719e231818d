/*
 * Opens NotificationCreateDialog prefilled with the tapped row's Settings, so Create there updates
 * that entry instead of inserting a new one. The dialog is shown through the support fragment
 * manager of the adapter's activity.
 */
package app.notification;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

public class EditClickListener implements View.OnClickListener {

    public final NotificationAdapter adapter;
    public final NotificationAdapter.NotificationViewHolder holder;

    public EditClickListener(NotificationAdapter adapter,
                             NotificationAdapter.NotificationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // adapter.context must be a FragmentActivity or this cast fails.
        FragmentManager fragmentManager = ((FragmentActivity) adapter.context).getSupportFragmentManager();
        // holder.notification is read at tap time, so the dialog gets whichever Settings the
        // adapter last bound to this holder.
        new NotificationCreateDialog(holder.notification)
                .show(fragmentManager, "NotificationDialogFragmentCreate");
    }
}
