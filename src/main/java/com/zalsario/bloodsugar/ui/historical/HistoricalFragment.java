/*
 * Shows the history of blood sugar entries as a vertical list and offers a menu action to reset
 * the stored data. onCreateView builds the list with a HistoryAdapter over an initially empty
 * list. It then subscribes a HistoryListObserver to the allData of the activity-scoped
 * DataViewModel. The options menu adds a reset item, and selecting it opens a ResetDataDialog.
 */
package com.zalsario.bloodsugar.ui.historical;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsario.bloodsugar.R;

import app.data2.BloodSugarEntry;
import app.ui.historical.HistoryAdapter;
import app.ui.historical.HistoryListObserver;
import app.ui.historical.ResetDataDialog;
import app.data.viewmodel.DataViewModel;

import java.util.ArrayList;
import java.util.List;

public class HistoricalFragment extends Fragment implements HistoryAdapter.HistoryHost {

  public DataViewModel viewModel;
  /**
   * Created empty in onCreateView and handed to the adapter, which also receives this fragment as
   * its HistoryHost.
   */
  public List<BloodSugarEntry> historicalList;
  public HistoryAdapter adapter;
  public ConstraintLayout noDataLayout;

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    View view = inflater.inflate(
      R.layout.historical_fragment_list,
      container,
      false
    );
    noDataLayout =
      view.findViewById(R.id.constraintLayoutHistoricalNoData);
    Context context = view.getContext();
    RecyclerView recyclerView = view.findViewById(R.id.listPortraitHistorical);
    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    historicalList = new ArrayList<>();
    adapter = new HistoryAdapter(historicalList, getActivity(), this);
    recyclerView.setAdapter(adapter);
    // ViewModelProvider is keyed on the activity, so this fragment gets the same DataViewModel
    // instance as other fragments of that activity, such as the home screen.
    viewModel = new ViewModelProvider(getActivity()).get(DataViewModel.class);
    // The view is the lifecycle owner, so this observer is removed with the fragment's view.
    viewModel.allData.observe(getViewLifecycleOwner(), new HistoryListObserver(this));
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call the framework would not invoke onCreateOptionsMenu, and the reset item
    // would never appear.
    setHasOptionsMenu(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Returning false for any other id lets the activity or other fragments handle that item.
    switch (item.getItemId()) {
      case R.id.resetHistorical:
        // The dialog is shown through the activity's fragment manager under a fixed tag, so it can
        // be found again by that tag.
        FragmentManager fqm = getActivity().getSupportFragmentManager();
        DialogFragment fdm = new ResetDataDialog();
        fdm.show(fqm, "HistoricalDialogConfirmReset");
        return true;
      default:
        return false;
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.options_menu_reset_historical, menu);
  }
}
