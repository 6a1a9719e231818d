/*
 * Displays two averaged blood sugar readings, each as a number, a unit label and a progress bar,
 * and opens an entry dialog when either add icon is tapped. onCreateView finds the views and
 * subscribes to the allData of the activity-scoped DataViewModel. It then calls updateValues once
 * with the current value. updateValues turns the list into ReadingStats and maps each average onto
 * a progress percentage between two ReminderThresholds limits.
 */
package com.zalsario.bloodsugar.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalsario.bloodsugar.R;

import app.data2.BloodSugarEntry;
import app.data.summary.BloodSugarUtils;
import app.data.summary.ReadingStats;
import app.data.summary.ReminderThresholds;
import app.ui.home.ValueADialog;
import app.ui.home.ValueBDialog;
import app.data.viewmodel.DataViewModel;

import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener {

  public static final int DEFAULT_INDEX = 0;

  public TextView valueATextView,
  valueBTextView,
  valueAUnitTextView,
  valueBUnitTextView;

  public ProgressBar valueAProgressBar,
  valueBProgressBar;

  public ImageView addValueAImage,
  addValueBImage;

  /**
   * The member data view model.
   */
  public DataViewModel viewModel;

  /**
   * Update the display values of this blood sugar fragment.
   *
   * @param bloodSugarList the blood sugar list
   */
  public final void updateValues(List<BloodSugarEntry> bloodSugarList) {
    // computeStats returns the averages as strings. A null average skips its block below, leaving
    // that reading's views showing whatever they showed before.
    ReadingStats statistics = BloodSugarUtils.computeStats(
      ReminderThresholds.weekDays,
      bloodSugarList
    );

    if (statistics.avgBefore != null) {
      // The average is placed on a 0 to 100 scale between bannerViewLimit and highGlucoseLimit.
      // For example, with limits 70 and 180, an average of "125" gives (125 − 70) / 110 × 100 =
      // 50. Averages outside the limits give values below 0 or above 100, and a non-numeric string
      // makes parseDouble throw NumberFormatException.
      double valueAPercent =
        ((Double.parseDouble(statistics.avgBefore) -
          ReminderThresholds.bannerViewLimit) /
          (ReminderThresholds.highGlucoseLimit -
            ReminderThresholds.bannerViewLimit)) *
        100;
      // The cast drops the fraction, so 49.9 becomes 49, and setProgress then keeps the value
      // within the bar's range.
      valueAProgressBar.setProgress((int) valueAPercent);
      valueATextView.setText(statistics.avgBefore);
      valueAUnitTextView.setText(R.string.unit_a);
    }
    if (statistics.avgAfter != null) {
      // Same scaling as the first reading, applied to avgAfter and driving the second bar.
      double valueBPercent =
        ((Double.parseDouble(statistics.avgAfter) -
          ReminderThresholds.bannerViewLimit) /
          (ReminderThresholds.highGlucoseLimit -
            ReminderThresholds.bannerViewLimit)) *
        100;
      valueBProgressBar.setProgress((int) valueBPercent);
      valueBTextView.setText(statistics.avgAfter);
      valueBUnitTextView.setText(R.string.unit_a);
    }
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup parent,
    Bundle savedInstanceState
  ) {
    View root = inflater.inflate(R.layout.home_fragment, parent, false);

    valueATextView = root.findViewById(R.id.textViewValueA);
    valueBTextView = root.findViewById(R.id.textViewValueB);
    valueAUnitTextView = root.findViewById(R.id.textViewValueAUnit);
    valueBUnitTextView = root.findViewById(R.id.textViewValueBUnit);

    valueAProgressBar = root.findViewById(R.id.progressBarValueA);
    valueBProgressBar = root.findViewById(R.id.progressBarValueB);

    addValueAImage = root.findViewById(R.id.imageViewAddValueA);
    addValueBImage = root.findViewById(R.id.imageViewAddValueB);

    viewModel =
      new ViewModelProvider(getActivity()).get(DataViewModel.class);

    // Observing with the view lifecycle owner stops updates once the view is destroyed, and each
    // new list re-runs updateValues.
    viewModel
      .allData
      .observe(
        getViewLifecycleOwner(),
        new Observer<List<BloodSugarEntry>>() {
          @Override
          public void onChanged(
            final List<BloodSugarEntry> bloodSugarList
          ) {
            updateValues(bloodSugarList);
          }
        }
      );

    addValueAImage.setOnClickListener(this);
    addValueBImage.setOnClickListener(this);
    // Fills the views right away from whatever allData already holds, without waiting for the
    // observer's first callback.
    List<BloodSugarEntry> bloodSugarList = viewModel.allData.getValue();
    updateValues(bloodSugarList);
    return root;
  }

  @Override
  public void onClick(View view) {
    DialogFragment valueDialogFragment;
    FragmentManager frag;
    // Only the two add icons are registered as click targets; any other id falls through the
    // switch with no action.
    switch (view.getId()) {
      case R.id.imageViewAddValueA:
        // Each icon opens its own dialog on the activity's fragment manager under a separate tag.
        valueDialogFragment = new ValueADialog();
        frag = getActivity().getSupportFragmentManager();
        valueDialogFragment.show(frag, "ValueADialogFragment");
        break;
      case R.id.imageViewAddValueB:
        valueDialogFragment = new ValueBDialog();
        frag = getActivity().getSupportFragmentManager();
        valueDialogFragment.show(frag, "ValueBDialogFragment");
        break;
    }
  }
}
