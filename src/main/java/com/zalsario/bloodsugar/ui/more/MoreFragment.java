/*
 * Shows a screen of tappable rows, each linking to a Play Store listing. onCreateView makes this
 * fragment the single click listener for every row, and onClick maps the clicked view id to a
 * store path and an analytics content id. openPlayStore first tries a market: URI so an installed
 * store app can handle it, and falls back to a web URL when no activity accepts that. A row is
 * logged only when its id matches, and only after openPlayStore returns.
 */
package com.zalsario.bloodsugar.ui.more;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.data.summary.BloodSugarUtils;

import com.zalsario.bloodsugar.R;

public class MoreFragment extends Fragment implements View.OnClickListener {

    // Apps
    public ConstraintLayout appsLayout;
    /**
     * These public fields stay null until onCreateView runs, and they are reassigned each time the
     * view is recreated.
     */
    public ConstraintLayout pulseOximeterLayout;
    public ConstraintLayout bloodPressureLayout;
    public ConstraintLayout bodyTemperatureLayout;
    public ConstraintLayout bmiCalculatorLayout;
    public ConstraintLayout lungCapacityLayout;
    public ConstraintLayout pulseMonitorLayout;
    public ConstraintLayout walletLayout;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.more_fragment, container, false);
        
        // Apps
        appsLayout = root.findViewById(R.id.constraintLayoutApps);
        // Each id must exist in more_fragment; a missing one leaves its field null and the
        // setOnClickListener call below throws.
        pulseOximeterLayout = root.findViewById(R.id.constraintLayoutPulseOximeter);
        bloodPressureLayout = root.findViewById(R.id.constraintLayoutBloodPressure);
        bodyTemperatureLayout = root.findViewById(R.id.constraintLayoutBodyTemperature);
        bmiCalculatorLayout = root.findViewById(R.id.constraintLayoutBMICalculator);
        lungCapacityLayout = root.findViewById(R.id.constraintLayoutLungCapacity);
        pulseMonitorLayout = root.findViewById(R.id.constraintLayoutPulseMonitor);
        walletLayout = root.findViewById(R.id.constraintLayoutWallet);

        // Every row shares this one listener, so onClick tells them apart only by view id.
        appsLayout.setOnClickListener(this);
        pulseOximeterLayout.setOnClickListener(this);
        bloodPressureLayout.setOnClickListener(this);
        bodyTemperatureLayout.setOnClickListener(this);
        bmiCalculatorLayout.setOnClickListener(this);
        lungCapacityLayout.setOnClickListener(this);
        pulseMonitorLayout.setOnClickListener(this);
        walletLayout.setOnClickListener(this);

        return root;
    }

    public final void openPlayStore(String url) {
        Intent intentStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + url));
        // NO_HISTORY keeps the store activity off the back stack once the user leaves it, and
        // NEW_DOCUMENT together with MULTIPLE_TASK starts it in a new task.
        intentStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intentStore.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intentStore.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(intentStore);

        } catch (ActivityNotFoundException e) {
            // The fallback intent carries none of the flags above, and this second startActivity
            // is not inside a try.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + url)));
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        String contentId;

        // An id that matches no row returns early, so contentId is always assigned by the time the
        // log call is reached.
        if (id == R.id.constraintLayoutApps) {
            openPlayStore("developer?id=Innovation+Mobile+Apps");
            contentId = "EVENT_APPS";

        } else if (id == R.id.constraintLayoutPulseOximeter) {
            openPlayStore("details?id=com.zalsario.pulseoximeter");
            contentId = "EVENT_PULSE_OXIMETER";

        } else if (id == R.id.constraintLayoutBloodPressure) {
            openPlayStore("details?id=com.zalsario.bloodpressure");
            contentId = "EVENT_BLOOD_PRESSURE";

        } else if (id == R.id.constraintLayoutBodyTemperature) {
            openPlayStore("details?id=com.zalsario.bodytemperature");
            contentId = "EVENT_BODY_TEMPERATURE";

        } else if (id == R.id.constraintLayoutBMICalculator) {
            openPlayStore("details?id=com.zalsario.bmicalculator");
            contentId = "EVENT_BMI_CALCULATOR";

        } else if (id == R.id.constraintLayoutLungCapacity) {
            openPlayStore("details?id=com.zalsario.oxygenlevelcheck");
            contentId = "EVENT_LUNG_CAPACITY";

        } else if (id == R.id.constraintLayoutPulseMonitor) {
            openPlayStore("details?id=com.zalsario.pulsemonitortracker");
            contentId = "EVENT_PULSE_MONITOR";

        } else if (id == R.id.constraintLayoutWallet) {
            openPlayStore("details?id=com.zalsario.wallet");
            contentId = "EVENT_WALLET";

        } else
            return;

        // Every row logs under the same "EVENT_PLAY_STORE" category, and contentId records which
        // row was chosen.
        BloodSugarUtils.logContentSelected("EVENT_PLAY_STORE", contentId);
    }
}
