package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.user.welfare.GiftCardRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import callback.HttpCallback2;

/**
 * "My gifts" (gift.MyGiftFragment): the user's gift codes, through GiftCardRepository.
 */
public class GiftCardViewModel extends CoreViewModel<GiftCardRepository> {

    public GiftCardViewModel(@NonNull Application application) {
        super(application);
    }

    public void getGiftCardList(int page, int pageCount, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getGiftCardList(page, pageCount, callback);
        }
    }
}
