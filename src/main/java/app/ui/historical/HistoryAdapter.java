/*
 * Binds a list of blood sugar entries into RecyclerView rows that show date, time, meal label,
 * value and a flag icon. HistoryListObserver swaps in new lists, and each bind attaches a
 * DeleteClickListener that opens DeleteItemDialog for the row's current entry. getItemCount also
 * switches the host fragment's empty-state layout. The code relies on context being a
 * FragmentActivity and on host being a HistoricalFragment, because both are cast without checks.
 */
package app.ui.historical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.data.summary.BloodSugarUtils;
import app.data.viewmodel.DataViewModel;
import app.data2.BloodSugarEntry;

import com.zalsario.bloodsugar.R;
import com.zalsario.bloodsugar.ui.historical.HistoricalFragment;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Must be a FragmentActivity: the constructor and DeleteClickListener both cast it.
     */
    public Context context;
    public HistoryHost host;
    /**
     * Replaced wholesale by HistoryListObserver; getItemCount and onBindViewHolder read it
     * directly, so it must never be null.
     */
    public List<BloodSugarEntry> items;

    public HistoryAdapter(List<BloodSugarEntry> items,Context context, HistoryHost host) {
        this.items = items;
        this.context = context;
        DataViewModel viewModel = new ViewModelProvider((FragmentActivity) this.context).get(DataViewModel.class);
        this.host = host;
    }

    @Override
    public int getItemCount() {
        // Runs on every count query, so the empty-state view tracks the list. INVISIBLE rather
        // than GONE keeps the layout's space reserved. Example: an empty list shows noDataLayout
        // and returns 0.
        if (this.items.isEmpty()) {
            ((HistoricalFragment) this.host).noDataLayout.setVisibility(View.VISIBLE);
        } else {
            ((HistoricalFragment) this.host).noDataLayout.setVisibility(View.INVISIBLE);
        }
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder row = (ItemViewHolder)holder;

        // Assigned first: DeleteClickListener reads holder.entry at click time, so this line
        // decides which entry a later delete targets.
        row.entry = this.items.get(position);

        Format dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Same default-locale, default-zone formatting as DeleteItemDialog, from auditDate in
        // epoch milliseconds.
        row.dateText.setText(dateFormat.format(new Date(row.entry.auditDate.longValue())));

        Format timeFormat = new SimpleDateFormat("HH:mm");
        row.timeText.setText(timeFormat.format(new Date(row.entry.auditDate.longValue())));

        row.mealText.setText(BloodSugarUtils.getMealLabel(row.entry));

        row.valueText.setText(String.valueOf(row.entry.sugar));

        // readingA takes precedence when both flags are set. Neither flag shows no icon.
        if (row.entry.before) {
            row.valueIcon.setImageResource(R.drawable.ic_value_a);
        } else if (row.entry.after){
            row.valueIcon.setImageResource(R.drawable.ic_value_b);
        } else {
            // Needed because holders are recycled; without it a row with neither flag would keep
            // the icon of the entry it showed before.
            row.valueIcon.setImageDrawable(null);
        }

        // A new listener on every bind; it holds the holder, not the entry, so it always follows
        // the latest bind.
        row.deleteButton.setOnClickListener(new DeleteClickListener(this, row));
    }

    /**
     * Looks up its views once, when created; only entry changes between binds.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public BloodSugarEntry entry;
        public final TextView dateText;
        public final TextView timeText;
        public final TextView mealText;
        public final TextView valueText;
        public final ImageView valueIcon;
        public final ImageView deleteButton;

        public ItemViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            this.dateText = itemView.findViewById(R.id.textViewItemDate);
            this.timeText = itemView.findViewById(R.id.textViewItemHour);
            this.mealText = itemView.findViewById(R.id.textViewItemMeal);
            this.valueText = itemView.findViewById(R.id.textViewItemValue);
            this.valueIcon = itemView.findViewById(R.id.imageViewItemValue);
            this.deleteButton = itemView.findViewById(R.id.imageViewItemDelete);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.historical_fragment,parent,false);
        return new ItemViewHolder(view);
    }

    /**
     * Empty marker; getItemCount casts the host to HistoricalFragment, so any other implementation
     * throws ClassCastException there.
     */
    public interface HistoryHost {

    }
}
