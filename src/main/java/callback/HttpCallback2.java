package callback;

/**
 * Callback of one server request: onBefore when it starts, onAfter when the answer (or error)
 * is in, then onSuccess with the parsed answer or onFailure with a message. View models and
 * repositories take it as their parameter type.
 */
public abstract class HttpCallback2<T> {

    public void onBefore() {
    }

    public void onAfter() {
    }

    public abstract void onSuccess(T data);

    public void onFailure(String msg) {
    }
}
