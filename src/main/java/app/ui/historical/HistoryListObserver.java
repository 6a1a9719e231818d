package app.ui.historical;

import app.data2.BloodSugarEntry;

import com.zalsario.bloodsugar.ui.historical.HistoricalFragment;

import f.p.p;

import java.util.List;

/**
 * Each update replaces the adapter's whole list and redraws every row. The update must be a List
 * of BloodSugarEntry.
 */
public class HistoryListObserver implements p {

    public final HistoricalFragment fragment;

    public HistoryListObserver(HistoricalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        List<BloodSugarEntry> items = (List<BloodSugarEntry>) o;
        this.fragment.adapter.items = items;
        this.fragment.adapter.notifyDataSetChanged();
    }
}
