package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.audit_xiaoguo.repository.AopClassificationRepository;

import java.util.Map;

import callback.HttpCallback2;

/**
 * A view model over a game-list repository: the game list query shared by the search screens.
 */
public class AppViewModel<R extends AopClassificationRepository> extends BaseViewModel<R> {

    public AppViewModel(@NonNull Application application) {
        super(application);
    }

    public void getGameList1(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getGameList(params, callback);
        }
    }
}
