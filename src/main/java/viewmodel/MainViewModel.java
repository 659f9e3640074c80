package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.main.MainRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import callback.HttpCallback2;

/**
 * The main interface's requests, passed on to MainRepository.
 */
public class MainViewModel extends CoreViewModel<MainRepository> {

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public void getPops(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getPops(callback);
        }
    }

    public void getMainPage(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getMainPage(callback);
        }
    }
}
