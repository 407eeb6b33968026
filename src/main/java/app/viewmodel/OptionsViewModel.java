/*
 * ViewModel with no state or behaviour beyond the Application held by AndroidViewModel.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class OptionsViewModel extends AndroidViewModel {
    private static final String TAG = OptionsViewModel.class.getSimpleName();

    public OptionsViewModel(Application application) {
        super(application);
    }
}
