/*
 * Gives UI code the notification settings: each instance builds its own NotificationRepository and
 * exposes that repository's LiveData object as allNotifications, by reference.
 */
package app.data.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data2.Settings;

import java.util.List;

public class NotificationViewModel extends AndroidViewModel {

    public NotificationRepository repository;
    public LiveData<List<Settings>> allNotifications;


    public NotificationViewModel(Application application) {
        super(application);
        repository = new NotificationRepository(application);
        allNotifications = repository.allNotifications;
    }
}
