/*
 * Binds a list of notification Settings to RecyclerView rows. Each row shows an HH:MM time, seven
 * weekday check boxes, and edit and delete buttons. NotificationListObserver swaps in each new
 * list and calls notifyDataSetChanged. Every bind attaches new delete and edit listeners, and
 * these read the holder's current Settings. The delete listener reaches the DAO through the
 * activity-scoped view model held here. getItemCount also shows or hides the host fragment's
 * empty-state layout.
 */
package app.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zalsario.bloodsugar.R;
import com.zalsario.bloodsugar.ui.notification.NotificationFragment;

import app.data.viewmodel.NotificationViewModel;
import app.data2.Settings;

import java.util.List;

public class NotificationAdapter
        extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    /**
     * Replaced wholesale by NotificationListObserver. It must not be null, since getItemCount
     * calls isEmpty on it.
     */
    public List<Settings> notifications;
    /**
     * This is scoped to the activity, so it is the same instance NotificationCreateDialog gets
     * from its own ViewModelProvider call.
     */
    public NotificationViewModel viewModel;
    public Context context;
    public NotificationHost host;

    /**
     * context must be a FragmentActivity and host a NotificationFragment, or the casts here and in
     * getItemCount fail.
     */
    public NotificationAdapter(List<Settings> notifications,
                        Context context,
                        NotificationHost host) {
        this.notifications = notifications;
        this.context = context;
        this.viewModel = new ViewModelProvider((FragmentActivity) this.context).get(NotificationViewModel.class);
        this.host = host;
    }

    @Override
    public int getItemCount() {
        // Besides returning the size, this updates the empty-state view on every count query, so
        // that view follows each list change. INVISIBLE hides the layout but keeps its space in
        // the layout.
        NotificationFragment notificationFragment = (NotificationFragment) host;
        if (notifications.isEmpty()) {
            notificationFragment.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            notificationFragment.noDataLayout.setVisibility(View.INVISIBLE);
        }
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // Storing the bound Settings on the holder lets the listeners attached below act on
        // whatever entry the holder currently shows.
        holder.notification = notifications.get(position);

        // Both parts are zero-padded, so hour 9 and minute 5 give "09:05".
        String hour = String.format("%02d", holder.notification.hour);
        String minute = String.format("%02d", holder.notification.minute);

        String clock = hour + ":" + minute;

        holder.clockView.setText(clock);

        // The check boxes only mirror the stored flags. Nothing here writes a box change back to
        // the Settings.
        boolean monday = holder.notification.monday;
        holder.mondayBox.setChecked(monday);
        boolean tuesday = holder.notification.tuesday;
        holder.tuesdayBox.setChecked(tuesday);
        boolean wednesday = holder.notification.wednesday;
        holder.wednesdayBox.setChecked(wednesday);
        boolean thursday = holder.notification.thursday;
        holder.thursdayBox.setChecked(thursday);
        boolean friday = holder.notification.friday;
        holder.fridayBox.setChecked(friday);
        boolean saturday = holder.notification.saturday;
        holder.saturdayBox.setChecked(saturday);
        boolean sunday = holder.notification.sunday;
        holder.sundayBox.setChecked(sunday);

        // New listener objects are made on every bind, replacing those from the holder's previous
        // binding.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, holder));

        holder.editButton.setOnClickListener(new EditClickListener(this, holder));
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.notification_fragment, parent,
                        false);
        return new NotificationViewHolder(view);
    }

    /**
     * This interface declares no methods. getItemCount casts the host to NotificationFragment to
     * reach its noDataLayout.
     */
    public interface NotificationHost {
    }

    /**
     * This is an inner (non-static) class, so each holder keeps a reference to its adapter. The
     * row's views are looked up once, when the holder is created.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView clockView;
        public final CheckBox mondayBox;
        public final CheckBox tuesdayBox;
        public final CheckBox wednesdayBox;
        public final CheckBox thursdayBox;
        public final CheckBox fridayBox;
        public final CheckBox saturdayBox;
        public final CheckBox sundayBox;
        public final ImageView editButton;
        public final ImageView deleteButton;
        /**
         * Set in onBindViewHolder, and null until the first bind.
         */
        public Settings notification;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;

            clockView = rootView.findViewById(R.id.textViewClock);
            mondayBox = rootView.findViewById(R.id.checkBoxMonday);
            tuesdayBox = rootView.findViewById(R.id.checkBoxTuesday);
            wednesdayBox = rootView.findViewById(R.id.checkBoxWednesday);
            thursdayBox = rootView.findViewById(R.id.checkBoxThursday);
            fridayBox = rootView.findViewById(R.id.checkBoxFriday);
            saturdayBox = rootView.findViewById(R.id.checkBoxSaturday);
            sundayBox = rootView.findViewById(R.id.checkBoxSunday);
            editButton = rootView.findViewById(R.id.imageViewEditNofication);
            deleteButton = rootView.findViewById(R.id.imageViewDeleteNofication);
        }
    }
}
