/*
 * Lists notification settings in a vertical RecyclerView fed from a view model, and adds an
 * options-menu action that opens a create dialog. onCreateView builds the list and adapter before
 * it subscribes a NotificationListObserver, which is handed this fragment. onCreate enables the
 * menu, onCreateOptionsMenu adds the create item, and onOptionsItemSelected opens the dialog.
 */
package com.zalsario.bloodsugar.ui.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.Settings;
import app.notification.NotificationAdapter;
import app.notification.NotificationCreateDialog;
import app.notification.NotificationListObserver;
import app.data.viewmodel.NotificationViewModel;

import com.zalsario.bloodsugar.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends Fragment implements NotificationAdapter.NotificationHost {

    public NotificationViewModel notificationViewModel;

    public List<Settings> notifications;
    public NotificationAdapter adapter;

    public ConstraintLayout noDataLayout;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.notification_fragment_list, container, false);
        noDataLayout = root.findViewById(R.id.constraintLayoutNotificationNoData);

        Context context = root.getContext();
        RecyclerView notificationListView = root.findViewById(R.id.listPortraitNotification);

        notificationListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // A new empty list is made on each view creation, before the adapter and before
        // observation starts, so the observer gets a fragment whose list and adapter are already
        // set.
        notifications = new ArrayList<>();
        adapter = new NotificationAdapter(notifications, getActivity(), this);
        notificationListView.setAdapter(adapter);

        // Scoped to the activity, so the data is shared with other fragments of that activity. The
        // observer is bound to this view's lifecycle and is removed with the view.
        notificationViewModel = new ViewModelProvider(getActivity()).get(NotificationViewModel.class);
        notificationViewModel.allNotifications.observe(getViewLifecycleOwner(),
                new NotificationListObserver(this));

        return root;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.createNotification) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            NotificationCreateDialog dialog =
                    new NotificationCreateDialog(null);
            dialog.show(fm, "NotificationDialogFragmentCreate");
            // Returning true consumes the item; other ids return false so the activity or other
            // fragments can handle them.
            return true;

        } else return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, neither onCreateOptionsMenu nor onOptionsItemSelected is called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // onOptionsItemSelected matches the inflated item by R.id.createNotification.
        inflater.inflate(R.menu.options_menu_create_notification, menu);
    }
}
