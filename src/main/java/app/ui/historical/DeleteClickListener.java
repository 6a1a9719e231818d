package app.ui.historical;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class DeleteClickListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final HistoryAdapter.ItemViewHolder holder;

    public DeleteClickListener(HistoryAdapter adapter, HistoryAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Reads holder.entry at click time, so a recycled row deletes the entry it currently
        // shows. The adapter's context must be a FragmentActivity.
        DeleteItemDialog dialog = new DeleteItemDialog(this.holder.entry);
        dialog.show(((FragmentActivity)this.adapter.context).getSupportFragmentManager(), "MovementDialogConfirmDelete");
    }
}
