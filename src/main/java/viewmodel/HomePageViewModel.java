package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.main.HomePageRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import callback.HttpCallback2;

/**
 * The main home page's request, passed on to HomePageRepository.
 */
public class HomePageViewModel extends CoreViewModel<HomePageRepository> {

    public HomePageViewModel(@NonNull Application application) {
        super(application);
    }

    public void getHomePageData(String pageId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getHomePageData(pageId, callback);
        }
    }
}
