/*
 * Dialog for recording a reading with the before flag. onCreateDialog fetches the activity-scoped
 * DataViewModel and bounds the value picker by ReminderThresholds. It preselects the first stored
 * entry with before set, or else defaultValue, then sets up the meal picker and starts an
 * asynchronous review-info request, whose result ValueADialogReviewListener writes into
 * reviewInfo. The create button saves the picked value and meal through BloodSugarUtils and
 * dismisses. It launches the review flow only when shouldPromptRating allows it and reviewInfo has
 * already arrived.
 */
package app.ui.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.data.summary.BloodSugarUtils;
import app.data.summary.ReminderThresholds;
import app.data.viewmodel.DataViewModel;
import app.data2.BloodSugarEntry;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.zalsario.bloodsugar.R;

import java.util.List;

public class ValueADialog extends DialogFragment implements View.OnClickListener {

    public DataViewModel viewModel;

    public NumberPicker valuePicker;
    public NumberPicker mealPicker;
    public Button createButton;
    public Button cancelButton;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // 1. Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        // Fetched before the pickers are set up, because the preselection below reads
        // viewModel.allData.
        viewModel = new ViewModelProvider(requireActivity()).get(DataViewModel.class);

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.home_dialog_value_a, null);

        // Assign variables to layout items
        valuePicker = (NumberPicker) view.findViewById(R.id.numberPickerValueA);
        mealPicker = (NumberPicker) view.findViewById(R.id.numberPickerValueMeal);
        createButton = (Button) view.findViewById(R.id.buttonDialogValueACreate);
        cancelButton = (Button) view.findViewById(R.id.buttonDialogValueACancel);

        // Set click listeners to buttons
        createButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Setup dialog
        valuePicker.setMinValue(ReminderThresholds.minValue);
        valuePicker.setMaxValue(ReminderThresholds.maxValue);

        // Preselect the value of the first stored A reading
        List<BloodSugarEntry> list = viewModel.allData.getValue();
        if (list != null) {
            for (BloodSugarEntry item : list) {
                if (item.before) {
                    valuePicker.setValue(item.sugar);
                    break;
                }
            }
        }

        // A picker reading 0 here is replaced by defaultValue, whether the 0 came from a matching
        // entry's sugar or from the picker's own state when nothing matched.
        if (valuePicker.getValue() == 0) {
            valuePicker.setValue(ReminderThresholds.defaultValue);
        }

        BloodSugarUtils.setupMealPicker(mealPicker);

        reviewManager = ReviewManagerFactory.create(requireContext());
        // The request completes asynchronously; reviewInfo stays null until
        // ValueADialogReviewListener stores a successful result, so a save made before then shows
        // no review prompt.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new ValueADialogReviewListener(this));

        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Apply the dialog background
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.buttonDialogValueACreate) {
            int newValue = valuePicker.getValue();
            int meal = mealPicker.getValue();
            // The trailing true, false is this dialog's flag pair; ValueBDialog passes false, true
            // for its readings.
            BloodSugarUtils.saveReading(viewModel, newValue, meal, true, false);
            getDialog().dismiss();
            // Both checks are needed: launchReviewFlow takes a ReviewInfo, which is still null if
            // the request failed or has not finished. RatingAcceptListener runs when the flow
            // completes.
            if (BloodSugarUtils.shouldPromptRating() && this.reviewInfo != null) {
                Task<Void> flow = this.reviewManager.launchReviewFlow(requireActivity(), this.reviewInfo);
                flow.addOnCompleteListener(RatingAcceptListener.INSTANCE);
            }
            // Logged after every save, whether or not a review prompt was launched.
            BloodSugarUtils.logContentSelected("EVENT_REGISTER", "EVENT_REGISTER_SUGAR_BEFORE");
        } else if (id == R.id.buttonDialogValueACancel) {
            // Cancel saves nothing and leaves the pickers' values unused.
            getDialog().dismiss();
        }
    }
}
