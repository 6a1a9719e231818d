/*
 * Drives the main activity under Robolectric to check blood sugar readings from entry to removal:
 * the home averages, the add dialogs for before-meal and after-meal values, the history list, and
 * deletion of one reading or all of them. Each test seeds rows with store and reading, or enters
 * them through a dialog. It then waits with waitFor until the screen reflects the database, and
 * asserts on views and on SQL counts against the data table.
 */
package com.zalsario.bloodsugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.BloodSugarEntry;
import app.ui.historical.HistoryAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReadingsTest extends AppTestBase {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> true);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Showing a dialog fragment is committed later, so the tag lookup is retried through waitFor
     * before its dialog is taken.
     */
    private Dialog dialog(String tag) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private RecyclerView openHistory() {
        return openList(activity, R.id.buttonHistory, R.id.listPortraitHistorical);
    }

    @Test
    public void homeShowsTheAveragesOfTheLastSevenDays() throws Exception {
        // The expected averages leave out the 300 reading at 8: before-meal 100 and 101 give
        // 100.5, shown as 100, and the lone after-meal 175 gives 175.
        store(reading(100, true, 1), reading(101, true, 2), reading(175, false, 3),
                reading(300, true, 8));
        // Home fills its values after the rows are stored, so the test waits on the first value
        // before reading the rest.
        waitFor(() -> text(R.id.textViewValueA).equals("100"));
        assertEquals("mg/dL", text(R.id.textViewValueAUnit));
        assertEquals(20, ((ProgressBar) activity.findViewById(R.id.progressBarValueA)).getProgress());
        assertEquals("175", text(R.id.textViewValueB));
        assertEquals(50, ((ProgressBar) activity.findViewById(R.id.progressBarValueB)).getProgress());
    }

    @Test
    public void homeKeepsItsTextsWithNoReadingInThePeriod() throws Exception {
        // A single before-meal reading at 9, outside the seven-day window that the home averages
        // use.
        store(reading(120, true, 9));
        // Waiting for the one history row proves the reading is stored and observed, so the dashes
        // below come from the period filter and not from data still loading.
        openHistory();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.listPortraitHistorical))
                .getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.buttonHome).performClick();
        waitFor(() -> true);
        assertEquals("-", text(R.id.textViewValueA));
        assertEquals("", text(R.id.textViewValueAUnit));
        assertEquals("-", text(R.id.textViewValueB));
    }

    @Test
    public void addBeforeMealReadingStoresOneRowAndUpdatesHomeAndHistory() {
        activity.findViewById(R.id.imageViewAddValueA).performClick();
        Dialog dialog = dialog("ValueADialogFragment");
        NumberPicker value = dialog.findViewById(R.id.numberPickerValueA);
        assertEquals(0, value.getMinValue());
        assertEquals(600, value.getMaxValue());
        assertEquals(100, value.getValue());
        value.setValue(130);
        ((NumberPicker) dialog.findViewById(R.id.numberPickerValueMeal)).setValue(1);
        // Taken before the click, so auditDate >= before shows that the stored time is the moment
        // of saving.
        long before = System.currentTimeMillis();
        dialog.findViewById(R.id.buttonDialogValueACreate).performClick();
        waitFor(() -> text(R.id.textViewValueA).equals("130"));
        // before and after are quoted with backticks because both are SQLite keywords.
        assertEquals(1, count("SELECT * FROM data WHERE sugar = 130 AND `before` = 1 AND `after` = 0"
                + " AND breakfast = 0 AND lunch = 1 AND dinner = 0 AND other = 0 AND auditDate >= ?",
                String.valueOf(before)));
        assertEquals(1, count("SELECT * FROM data"));
        RecyclerView list = openHistory();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void addAfterMealReadingIsPresetToTheNewestAfterMealValue() throws Exception {
        // After-meal readings 150 at 2 and 170 at 1, plus a before-meal 90 that must not count
        // toward the after-meal figures.
        store(reading(150, false, 2), reading(90, true, 0.5), reading(170, false, 1));
        waitFor(() -> text(R.id.textViewValueB).equals("160"));
        activity.findViewById(R.id.imageViewAddValueB).performClick();
        Dialog dialog = dialog("ValueBDialogFragment");
        NumberPicker value = dialog.findViewById(R.id.numberPickerValueB);
        // The picker is preset to 170, the value of the newer after-meal reading, not to their
        // mean of 160 or to the older 150.
        assertEquals(170, value.getValue());
        ((NumberPicker) dialog.findViewById(R.id.numberPickerValueMeal)).setValue(3);
        dialog.findViewById(R.id.buttonDialogValueBCreate).performClick();
        // (150 + 170 + 170) / 3 is 163.33, shown as 163.
        waitFor(() -> text(R.id.textViewValueB).equals("163"));
        assertEquals(1, count("SELECT * FROM data WHERE sugar = 170 AND `after` = 1 AND `before` = 0"
                + " AND other = 1 AND breakfast = 0"));
    }

    @Test
    public void cancelStoresNothing() {
        activity.findViewById(R.id.imageViewAddValueA).performClick();
        dialog("ValueADialogFragment").findViewById(R.id.buttonDialogValueACancel).performClick();
        activity.findViewById(R.id.imageViewAddValueB).performClick();
        Dialog dialog = dialog("ValueBDialogFragment");
        dialog.findViewById(R.id.buttonDialogValueBCancel).performClick();
        // Waiting for the second dialog to close makes sure its cancel is handled before the table
        // is counted; both cancels must leave it empty.
        waitFor(() -> !dialog.isShowing());
        assertEquals(0, count("SELECT * FROM data"));
    }

    @Test
    public void historyListsReadingsNewestFirst() throws Exception {
        RecyclerView list = openHistory();
        // Starts from an empty table, so the adapter must report no rows and the no-data panel
        // must be visible.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraintLayoutHistoricalNoData).getVisibility());
        BloodSugarEntry older = reading(95, true, 3);
        BloodSugarEntry newer = reading(180, false, 1);
        // Clearing breakfast and setting dinner makes the newer row read After dinner; the older
        // row is expected as Before breakfast.
        newer.breakfast = false;
        newer.dinner = true;
        store(older, newer);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.constraintLayoutHistoricalNoData).getVisibility());
        // Lays the list out on a 320 by 2000 area so both rows get bound holders;
        // findViewHolderForAdapterPosition returns null for a position without one.
        list.layout(0, 0, 320, 2000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // The expected row texts are built with the same dd/MM/yyyy and HH:mm patterns in the
        // default locale and time zone.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date(newer.auditDate)),
                ((TextView) first.findViewById(R.id.textViewItemDate)).getText().toString());
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(newer.auditDate)),
                ((TextView) first.findViewById(R.id.textViewItemHour)).getText().toString());
        assertEquals("After dinner", ((TextView) first.findViewById(R.id.textViewItemMeal)).getText().toString());
        assertEquals("180", ((TextView) first.findViewById(R.id.textViewItemValue)).getText().toString());
        // Icons are checked by the drawable resource they were created from: ic_value_b on an
        // after-meal row, ic_value_a on a before-meal row.
        assertEquals(R.drawable.ic_value_b, shadowOf(((android.widget.ImageView)
                first.findViewById(R.id.imageViewItemValue)).getDrawable()).getCreatedFromResId());
        assertEquals("Before breakfast", ((TextView) second.findViewById(R.id.textViewItemMeal)).getText().toString());
        assertEquals(R.drawable.ic_value_a, shadowOf(((android.widget.ImageView)
                second.findViewById(R.id.imageViewItemValue)).getDrawable()).getCreatedFromResId());
        HistoryAdapter adapter = (HistoryAdapter) list.getAdapter();
        // Clears after on the newest item and rebinds position 0; the row is then expected to show
        // no icon at all.
        adapter.items.get(0).after = false;
        adapter.onBindViewHolder(list.findViewHolderForAdapterPosition(0), 0);
        assertNull(((android.widget.ImageView) first.findViewById(R.id.imageViewItemValue)).getDrawable());
    }

    @Test
    public void deleteRemovesThatReadingAloneAndCancelKeepsIt() throws Exception {
        BloodSugarEntry newer = reading(142, true, 1);
        store(reading(99, false, 2), newer);
        RecyclerView list = openHistory();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.layout(0, 0, 320, 2000);

        // Position 0 holds the newest reading, 142; this first delete is cancelled to show that
        // cancelling removes nothing.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewItemDelete).performClick();
        Dialog cancelled = dialog("MovementDialogConfirmDelete");
        cancelled.findViewById(R.id.buttonDialogDeleteCancel).performClick();
        // Waits until the confirm fragment is removed, so the count runs after the cancel is
        // handled.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MovementDialogConfirmDelete") == null);
        assertEquals(2, count("SELECT * FROM data"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewItemDelete).performClick();
        Dialog dialog = dialog("MovementDialogConfirmDelete");
        // The confirm dialog shows the row's date, time, meal and value, formatted as in the
        // history list.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date(newer.auditDate)),
                ((TextView) dialog.findViewById(R.id.textViewDeleteDate)).getText().toString());
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(newer.auditDate)),
                ((TextView) dialog.findViewById(R.id.textViewDeleteHour)).getText().toString());
        assertEquals("Before breakfast", ((TextView) dialog.findViewById(R.id.textViewDeleteMeal)).getText().toString());
        assertEquals("142", ((TextView) dialog.findViewById(R.id.textViewDeleteValue)).getText().toString());
        dialog.findViewById(R.id.buttonDialogDeleteConfirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Only the chosen reading is gone; the 99 row stays.
        assertEquals(0, count("SELECT * FROM data WHERE sugar = 142"));
        assertEquals(1, count("SELECT * FROM data WHERE sugar = 99"));
    }

    @Test
    public void resetRemovesEveryReadingAndCancelKeepsThem() throws Exception {
        store(reading(99, false, 2), reading(120, true, 1));
        RecyclerView list = openHistory();
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        shadowOf(activity).clickMenuItem(R.id.resetHistorical);
        dialog("HistoricalDialogConfirmReset").findViewById(R.id.buttonDialogResetCancel).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("HistoricalDialogConfirmReset") == null);
        assertEquals(2, count("SELECT * FROM data"));

        shadowOf(activity).clickMenuItem(R.id.resetHistorical);
        // Confirming clears the table, empties the list, shows the no-data panel again and
        // dismisses the dialog.
        dialog("HistoricalDialogConfirmReset").findViewById(R.id.buttonDialogResetConfirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, count("SELECT * FROM data"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraintLayoutHistoricalNoData).getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("HistoricalDialogConfirmReset"));
    }
}
