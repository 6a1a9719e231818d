package app.ui.historical;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.data.summary.BloodSugarUtils;
import app.data.viewmodel.DataRepository;
import app.data.viewmodel.DataViewModel;
import app.data2.BloodSugarEntry;

import com.zalsario.bloodsugar.R;

import f.p.w;

/**
 * Confirmation dialog for removing all stored entries at once.
 */
public class ResetDataDialog extends f.m.b.b implements View.OnClickListener {

    public DataViewModel viewModel;

    public Button confirmButton;
    public Button cancelButton;

    @Override
    public Dialog G0(Bundle savedInstanceState) {

        // 1. Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(m());
        LayoutInflater inflater = m().getLayoutInflater();
        View view = inflater.inflate(R.layout.historical_dialog_reset, null);

        // Assign variables to layout items
        confirmButton = (Button) view.findViewById(R.id.buttonDialogResetConfirm);
        cancelButton = (Button) view.findViewById(R.id.buttonDialogResetCancel);

        // Set click listeners to buttons
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        builder.setView(view);
        // onClick reads the repository from this view model, so it must be set here.
        viewModel = new w(m()).a(DataViewModel.class);

        return builder.create();
    }

    @Override
    public void k0() {
        super.k0();
        // Apply the dialog background
        j0.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.buttonDialogResetConfirm) {
            // Delete all entries in the background
            DataRepository repository = viewModel.repository;
            // An empty array fills the varargs of execute because the task needs no entries to
            // remove them all. It runs in the background, so dismissal does not wait for it.
            new DataRepository.DeleteAllDataTask(repository.dao).execute(new BloodSugarEntry[0]);
            j0.dismiss();
            BloodSugarUtils.logContentSelected("EVENT_DELETE", "EVENT_DELETE_ALL");
        } else if (id == R.id.buttonDialogResetCancel) {
            j0.dismiss();
        }
    }
}
