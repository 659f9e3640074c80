package callback;

/**
 * Callback of a check that returns no data: onSuccess when it passes, onFailure or
 * onError(message) when it does not.
 */
public abstract class ResultCallback {

    public abstract void onSuccess();

    public void onFailure() {
    }

    public void onError(String msg) {
    }
}
