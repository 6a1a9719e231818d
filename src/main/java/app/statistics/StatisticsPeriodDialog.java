/*
 * Small dialog with week, month and year buttons. A tap calls showPeriod on the fragment given to
 * the constructor, passing the matching day count from ReminderThresholds, and then closes the
 * dialog. Only these three buttons are handled in onClick.
 */
package app.statistics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import app.data.summary.ReminderThresholds;

import com.zalsario.bloodsugar.R;
import com.zalsario.bloodsugar.ui.statistics.StatisticsFragment;

public class StatisticsPeriodDialog extends DialogFragment
        implements View.OnClickListener {

    /**
     * Set only by the constructor and held so onClick can call back into the fragment.
     */
    public StatisticsFragment statisticsFragment;
    public Button weekButton;
    public Button monthButton;
    public Button yearButton;

    public StatisticsPeriodDialog(StatisticsFragment statisticsFragment) {
        this.statisticsFragment = statisticsFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View inflate = inflater.inflate(R.layout.statistics_dialog_period, null);
        weekButton = inflate.findViewById(R.id.buttonDialogPeriodWeek);
        monthButton = inflate.findViewById(R.id.buttonDialogPeriodMonth);
        yearButton = inflate.findViewById(R.id.buttonDialogPeriodYear);

        // All three buttons share this dialog's onClick, which tells them apart by view id.
        weekButton.setOnClickListener(this);
        monthButton.setOnClickListener(this);
        yearButton.setOnClickListener(this);

        builder.setView(inflate);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // As in NotificationCreateDialog, the background is applied in onStart, after the dialog
        // built in onCreateDialog exists.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.drawable.bg_dialog);
    }

    @Override
    public void onClick(View v) {
        // Any id other than the three buttons returns early and leaves the dialog open.
        int id = v.getId();
        if (id == R.id.buttonDialogPeriodWeek) {
            statisticsFragment.showPeriod(ReminderThresholds.weekDays);
        } else if (id == R.id.buttonDialogPeriodMonth) {
            statisticsFragment.showPeriod(ReminderThresholds.monthDays);
        } else if (id == R.id.buttonDialogPeriodYear) {
            statisticsFragment.showPeriod(ReminderThresholds.yearDays);
        } else {
            return;
        }
        // Reached only after showPeriod has run for one of the three periods.
        getDialog().dismiss();
    }
}
