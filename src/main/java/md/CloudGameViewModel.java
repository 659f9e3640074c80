package md;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.cloud.CloudGameRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import java.util.Map;

import callback.HttpCallback2;

/**
 * The cloud hang-up's requests (the machines page and the hang-up screen), passed on to
 * CloudGameRepository.
 */
public class CloudGameViewModel extends CoreViewModel<CloudGameRepository> {

    public CloudGameViewModel(@NonNull Application application) {
        super(application);
    }

    public void getMachineList(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getMachineList(callback);
        }
    }

    public void getCourseList(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getCourseList(callback);
        }
    }

    public void getVeToken(String gid, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getVeToken(gid, callback);
        }
    }

    public void startHangup(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.startHangup(params, callback);
        }
    }

    public void reportHangupOffline(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.reportHangupOffline(params, callback);
        }
    }
}
