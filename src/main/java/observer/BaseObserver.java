package observer;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Base of the request subscribers (ApiSubscriber): a disposable Flowable subscriber whose
 * subclasses handle onStart, onNext, onError and onComplete.
 */
public abstract class BaseObserver<T> extends ResourceSubscriber<T> {
}
