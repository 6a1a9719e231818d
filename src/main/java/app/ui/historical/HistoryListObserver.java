/*
 * Pushes each new list of blood sugar entries into the fragment's HistoryAdapter. The fragment's
 * adapter must exist before the first update arrives, because onChanged writes to it directly.
 */
package app.ui.historical;

import androidx.lifecycle.Observer;

import app.data2.BloodSugarEntry;

import com.zalsario.bloodsugar.ui.historical.HistoricalFragment;

import java.util.List;

/**
 * Each update replaces the adapter's whole list and redraws every row.
 */
public class HistoryListObserver implements Observer<List<BloodSugarEntry>> {

    public final HistoricalFragment fragment;

    public HistoryListObserver(HistoricalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<BloodSugarEntry> items) {
        this.fragment.adapter.items = items;
        this.fragment.adapter.notifyDataSetChanged();
    }
}
