/*
 * Confirmation dialog for erasing every stored blood sugar entry. onCreateDialog inflates the
 * reset layout, routes both buttons to this fragment's onClick and fetches the activity-scoped
 * DataViewModel. onClick uses that view model's repository DAO to start DeleteAllDataTask in the
 * background, then dismisses and logs. Cancel only dismisses.
 */
package app.ui.historical;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.data.summary.BloodSugarUtils;
import app.data.viewmodel.DataRepository;
import app.data.viewmodel.DataViewModel;
import app.data2.BloodSugarEntry;

import com.zalsario.bloodsugar.R;

public class ResetDataDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateDialog, which runs before any button click can arrive.
     */
    public DataViewModel viewModel;

    public Button confirmButton;
    public Button cancelButton;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // 1. Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.historical_dialog_reset, null);

        // Assign variables to layout items
        confirmButton = (Button) view.findViewById(R.id.buttonDialogResetConfirm);
        cancelButton = (Button) view.findViewById(R.id.buttonDialogResetCancel);

        // Set click listeners to buttons
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        builder.setView(view);
        viewModel = new ViewModelProvider(requireActivity()).get(DataViewModel.class);

        return builder.create();
    }

    /**
     * Runs after onCreateDialog, so getDialog() returns the built dialog and its window exists.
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

        if (id == R.id.buttonDialogResetConfirm) {
            // Delete all entries in the background
            DataRepository repository = viewModel.repository;
            // execute takes BloodSugarEntry varargs; the empty array passes no entries, since this
            // task removes all of them instead of chosen ones.
            new DataRepository.DeleteAllDataTask(repository.dao).execute(new BloodSugarEntry[0]);
            // Dismissed immediately, so the deletion may still be running in the background.
            getDialog().dismiss();
            BloodSugarUtils.logContentSelected("EVENT_DELETE", "EVENT_DELETE_ALL");
        } else if (id == R.id.buttonDialogResetCancel) {
            getDialog().dismiss();
        }
    }
}
