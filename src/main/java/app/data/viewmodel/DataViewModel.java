/*
 * Gives UI code the entries list: each instance builds its own DataRepository and exposes that
 * repository's LiveData object as allData, by reference.
 */
package app.data.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data2.BloodSugarEntry;

import java.util.List;

public class DataViewModel extends AndroidViewModel {

    public DataRepository repository;
    public LiveData<List<BloodSugarEntry>> allData;

    public DataViewModel(Application application) {
        super(application);
        repository = new DataRepository(application);
        allData = repository.allData;
    }
}
