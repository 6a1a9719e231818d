package app.notification;

import android.view.View;

import f.b.c.i_2;
import androidx.fragment.app.FragmentManager;

/**
 * Opens the create dialog with the row's Settings, so saving edits that object instead of
 * inserting one.
 */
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
        // adapter.context must be an i_2 or this cast fails.
        FragmentManager fragmentManager = ((i_2) adapter.context).m();
        new NotificationCreateDialog(holder.notification)
                .I0(fragmentManager, "NotificationDialogFragmentCreate");
    }
}
