// Stand-in for a library class under a name no registry serves: androidx AndroidViewModel.
package f.p;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class a extends AndroidViewModel {

    public a(Application application) {
        super(application);
    }
}
