/*
 * Confirmation dialog for removing one blood sugar entry, which is handed in through the
 * constructor and kept in a field. onCreateDialog inflates the layout, fills date, time, meal,
 * value and icon from that entry, and fetches the activity-scoped DataViewModel. onClick then
 * either starts DeleteDataTask on the view model's repository DAO and dismisses, or only
 * dismisses. viewModel is set only in onCreateDialog, so it must run before any button click
 * reaches onClick.
 */
package app.ui.historical;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.data.summary.BloodSugarUtils;
import app.data.viewmodel.DataRepository;
import app.data.viewmodel.DataViewModel;
import app.data2.BloodSugarEntry;

import com.zalsario.bloodsugar.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DeleteItemDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateDialog; onClick reads its repository, so it is only used once the dialog
     * has been built.
     */
    public DataViewModel viewModel;

    // Entry
    public BloodSugarEntry entry;

    public Button confirmButton;
    public Button cancelButton;
    public TextView dateText;
    public TextView timeText;
    public TextView mealText;
    public TextView valueText;
    public ImageView valueIcon;

    public DeleteItemDialog(BloodSugarEntry entry) {
        this.entry = entry;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // 1. Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.historical_dialog_delete, null);

        // Assign variables to layout items
        dateText = (TextView) view.findViewById(R.id.textViewDeleteDate);
        timeText = (TextView) view.findViewById(R.id.textViewDeleteHour);
        mealText = (TextView) view.findViewById(R.id.textViewDeleteMeal);
        valueText = (TextView) view.findViewById(R.id.textViewDeleteValue);
        valueIcon = (ImageView) view.findViewById(R.id.imageViewDeleteValue);
        confirmButton = (Button) view.findViewById(R.id.buttonDialogDeleteConfirm);
        cancelButton = (Button) view.findViewById(R.id.buttonDialogDeleteCancel);

        // Set click listeners to buttons
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Setup dialog
        Format dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // auditDate is a Long of epoch milliseconds turned into a Date; SimpleDateFormat uses the
        // device's default locale and time zone, so one entry can show a different day in another
        // zone. Example: 0 formats as 01/01/1970 in UTC.
        dateText.setText(dateFormat.format(new Date(entry.auditDate.longValue())));

        Format timeFormat = new SimpleDateFormat("HH:mm");
        timeText.setText(timeFormat.format(new Date(entry.auditDate.longValue())));

        mealText.setText(BloodSugarUtils.getMealLabel(entry));

        valueText.setText(String.valueOf(entry.sugar));

        // Same precedence as the history rows: before wins over after. With neither flag set the
        // icon keeps whatever the layout declares, because no branch clears it.
        if (entry.before) {
            valueIcon.setImageResource(R.drawable.ic_value_a);
        } else if (entry.after) {
            valueIcon.setImageResource(R.drawable.ic_value_b);
        }

        builder.setView(view);
        // Using the activity as ViewModelProvider owner returns the same DataViewModel instance
        // that other screens get through requireActivity().
        viewModel = new ViewModelProvider(requireActivity()).get(DataViewModel.class);

        return builder.create();
    }

    /**
     * Runs on every start, after onCreateDialog has built the dialog, so getDialog() and its
     * window are available here.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Apply the dialog background
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.buttonDialogDeleteConfirm) {
            // Delete the entry in the background
            DataRepository repository = viewModel.repository;
            // Deletion runs on DeleteDataTask, so the dialog closes without waiting for the row
            // to be removed.
            new DataRepository.DeleteDataTask(repository.dao).execute(new BloodSugarEntry[]{entry});
            getDialog().dismiss();
            // Logged right after dismissal, without waiting for the background delete to finish.
            BloodSugarUtils.logContentSelected("EVENT_DELETE", "EVENT_DELETE_ITEM");
        } else if (id == R.id.buttonDialogDeleteCancel) {
            // Cancel leaves the entry and the stored data untouched.
            getDialog().dismiss();
        }
    }
}
