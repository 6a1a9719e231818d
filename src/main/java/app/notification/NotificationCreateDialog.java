/*
 * Dialog for creating or editing a notification time with weekday flags. Given an existing
 * Settings, the pickers and boxes start from its values, and Create overwrites that object in
 * place and runs an update task. Given null, the dialog starts from the current clock time, and
 * Create inserts a new Settings. Both paths call Prefs.saveSettings with true, log an event and
 * close the dialog, while Cancel only closes it.
 */
package app.notification;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalsario.bloodsugar.R;

import app.data.viewmodel.NotificationRepository;
import app.data.viewmodel.NotificationViewModel;
import app.data2.Settings;
import app.data.summary.BloodSugarUtils;
import app.prefs.Prefs;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class NotificationCreateDialog extends DialogFragment
        implements View.OnClickListener {

    /**
     * Set in onCreateDialog, which must run before onClick reads the repository and the
     * notification list.
     */
    public NotificationViewModel viewModel;
    public NumberPicker hourPicker;
    public NumberPicker minutePicker;
    public CheckBox mondayBox;
    public CheckBox tuesdayBox;
    public CheckBox wednesdayBox;
    public CheckBox thursdayBox;
    public CheckBox fridayBox;
    public CheckBox saturdayBox;
    public CheckBox sundayBox;
    public Button createButton;
    public Button cancelButton;

    /**
     * Null means create mode. Otherwise this is the edited entry, whose fields onClick overwrites
     * directly.
     */
    public Settings notification;

    public NotificationCreateDialog(Settings notification) {
        this.notification = notification;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        viewModel = new ViewModelProvider(requireActivity()).get(NotificationViewModel.class);

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View inflate = inflater.inflate(R.layout.notification_dialog_create, null);
        hourPicker = inflate.findViewById(R.id.numberPickerHour);
        minutePicker = inflate.findViewById(R.id.numberPickerMinute);
        mondayBox = inflate.findViewById(R.id.checkBoxMonday);
        tuesdayBox = inflate.findViewById(R.id.checkBoxTuesday);
        wednesdayBox = inflate.findViewById(R.id.checkBoxWednesday);
        thursdayBox = inflate.findViewById(R.id.checkBoxThursday);
        fridayBox = inflate.findViewById(R.id.checkBoxFriday);
        saturdayBox = inflate.findViewById(R.id.checkBoxSaturday);
        sundayBox = inflate.findViewById(R.id.checkBoxSunday);
        createButton = inflate.findViewById(R.id.buttonDialogNotificationCreate);
        cancelButton = inflate.findViewById(R.id.buttonDialogNotificationCancel);

        createButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The ranges match a 24-hour clock, 0 to 23 and 0 to 59, so any stored hour or minute in
        // range can be shown.
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setFormatter(new HourFormatter(this));

        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setFormatter(new MinuteFormatter(this));

        // In edit mode the boxes start from the stored flags. In create mode they keep the
        // layout's initial state and only the time is set.
        if (notification != null) {
            hourPicker.setValue(notification.hour);
            minutePicker.setValue(notification.minute);
            mondayBox.setChecked(notification.monday);
            tuesdayBox.setChecked(notification.tuesday);
            wednesdayBox.setChecked(notification.wednesday);
            thursdayBox.setChecked(notification.thursday);
            fridayBox.setChecked(notification.friday);
            saturdayBox.setChecked(notification.saturday);
            sundayBox.setChecked(notification.sunday);
        } else {
            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTime(new Date());
            // HOUR_OF_DAY is 0 to 23, matching the hour picker's range, so at 14:07 the pickers
            // get 14 and 7.
            hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            minutePicker.setValue(calendar.get(Calendar.MINUTE));
        }

        builder.setView(inflate);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window background is set here rather than in onCreateDialog, because the dialog
        // built there is shown only after it returns.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.drawable.bg_dialog);
    }

    @Override
    public void onClick(View v) {
        // Create and Cancel both end in dismiss. Any other view id returns without closing the
        // dialog.
        int id = v.getId();

        if (id == R.id.buttonDialogNotificationCreate) {
            int hour = hourPicker.getValue();
            int minute = minutePicker.getValue();
            boolean monday = mondayBox.isChecked();
            boolean tuesday = tuesdayBox.isChecked();
            boolean wednesday = wednesdayBox.isChecked();
            boolean thursday = thursdayBox.isChecked();
            boolean friday = fridayBox.isChecked();
            boolean saturday = saturdayBox.isChecked();
            boolean sunday = sundayBox.isChecked();

            String action;
            // The edit path changes the same Settings object the adapter's list holds, since
            // EditClickListener passes holder.notification.
            if (notification != null) {
                notification.hour = hour;
                notification.minute = minute;
                notification.monday = monday;
                notification.tuesday = tuesday;
                notification.wednesday = wednesday;
                notification.thursday = thursday;
                notification.friday = friday;
                notification.saturday = saturday;
                notification.sunday = sunday;
                new NotificationRepository.UpdateNotificationTask(viewModel.repository.dao)
                        .execute(notification);
                // The flag is true on both paths, while DeleteClickListener passes false.
                Prefs.saveSettings(notification, true);
                action = "EVENT_NOTIFICATION_MODIFY";
            } else {
                // The new id follows the id of the first stored notification
                int newId = 0;
                // When allNotifications is null or holds no entries the id stays 0; otherwise it
                // is the first entry's id plus one, e.g. 4 gives 5.
                if (viewModel.allNotifications != null && !viewModel
                        .allNotifications.getValue().isEmpty()) {
                    // Only the first entry is consulted, so the order of allNotifications decides
                    // the new id.
                    newId = viewModel.allNotifications.getValue().get(0).id + 1;
                }
                // This local shadows the field, which stays null. New entries pass true in the
                // fourth position, followed by the seven weekday flags from Monday to Sunday.
                Settings notification = new Settings(newId, hour, minute,
                        true, monday, tuesday, wednesday, thursday, friday,
                        saturday, sunday);
                new NotificationRepository.InsertNotificationTask(viewModel.repository.dao)
                        .execute(notification);
                Prefs.saveSettings(notification, true);
                action = "EVENT_NOTIFICATION_NEW";
            }

            // action is set on both branches above and names which path ran.
            BloodSugarUtils.logContentSelected("EVENT_NOTIFICATION", action);
        } else if (id != R.id.buttonDialogNotificationCancel) {
            return;
        }
        // Reached from Create after saving, or from Cancel with nothing saved.
        getDialog().dismiss();
    }
}
