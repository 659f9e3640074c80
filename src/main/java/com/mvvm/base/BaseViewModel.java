package com.mvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.quavizo.app.core.data.BaseRepository;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A view model holding the repository named by its type argument, created when the view model is;
 * the repository's requests are disposed of when the view model is cleared.
 */
public class BaseViewModel<R extends BaseRepository> extends AndroidViewModel {

    protected R mRepository;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        mRepository = createRepository();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mRepository != null) {
            mRepository.unDisposable();
        }
    }

    @SuppressWarnings("unchecked")
    private R createRepository() {
        Class<?> cls = getClass();
        while (cls != null && cls != BaseViewModel.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    try {
                        return (R) ((Class<?>) argument).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create " + argument, e);
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
