package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.game.GameListRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import java.util.Map;

import callback.HttpCallback2;

/**
 * The game list screen's request, passed on to GameListRepository.
 */
public class GameListViewModel extends CoreViewModel<GameListRepository> {

    public GameListViewModel(@NonNull Application application) {
        super(application);
    }

    public void getGameList(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getGameList(params, callback);
        }
    }
}
