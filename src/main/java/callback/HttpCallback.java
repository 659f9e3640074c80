package callback;

/**
 * The name most screens give the request callback; the same contract as {@link HttpCallback2},
 * so it can be passed wherever that is expected.
 */
public abstract class HttpCallback<T> extends HttpCallback2<T> {
}
