/*
 * Forwards activity list, detail and record requests to the ActivityRepository from BaseViewModel,
 * passing each HttpCallback2 through unchanged so the repository reports results to the caller.
 */
package app.viewmodel;

import android.app.Application;

import com.mvvm.base.BaseViewModel;

import com.quavizo.app.core.data.repository.activity.ActivityRepository;

import callback.HttpCallback2;

public class ActivityViewModel extends BaseViewModel<ActivityRepository> {
    public ActivityViewModel(Application application) {
        super(application);
    }

    public void loadActivityPage(int tag, int page, int state, HttpCallback2 callback) {
        // With no repository the request is dropped silently and the callback is never called; the
        // other two methods behave the same way.
        if (mRepository != null) {
            mRepository.fetchActivityPage(tag, page, state, callback);
        }
    }

    /**
     * currentPage and pageSize are passed as given, with no range checks here.
     */
    public void loadActivityDetail(int activity_id, int currentPage, int pageSize, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.fetchActivityDetail(activity_id, currentPage, pageSize, callback);
        }
    }

    public void loadActivityRecord(int activity_id, int currentPage, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.fetchActivityRecord(activity_id, currentPage, callback);
        }
    }
}
