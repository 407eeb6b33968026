/*
 * ViewModel with no state or behaviour beyond the Application held by AndroidViewModel.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class EmptyViewModel extends AndroidViewModel {
    private static final String TAG = EmptyViewModel.class.getSimpleName();

    public EmptyViewModel(Application application) {
        super(application);
    }
}
