package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.core.data.repository.message.MessageRepository;

import callback.HttpCallback2;

/**
 * The message screens' requests (system messages, interactions, an interaction's original),
 * passed on to MessageRepository.
 */
public class MessageViewModel extends BaseViewModel<MessageRepository> {

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    public void getMessageList(int page, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getMessageList(page, callback);
        }
    }

    public void getSystemMessages(int page, HttpCallback2 callback) {
        getMessageList(page, callback);
    }

    public void getInteractiveMessages(int page, int pageSize, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getInteractiveMessages(page, pageSize, callback);
        }
    }

    public void getOriginal(String key, int id, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getOriginal(key, id, callback);
        }
    }
}
