package rxutil;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switches for request Flowables, applied with compose.
 */
public class RxSchedulers {

    /** Runs the request on the IO pool and delivers on the main thread. */
    public static <T> FlowableTransformer<T, T> ioMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return ioMain();
    }

    /**
     * The same switch under the name most repositories use: their callbacks touch views, and
     * most of them add no observeOn of their own.
     */
    public static <T> FlowableTransformer<T, T> io() {
        return ioMain();
    }
}
