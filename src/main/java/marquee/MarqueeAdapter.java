/*
 * Abstract generic base that keeps a list of views of type T and a reference to a MarqueeView. The
 * list is only read here through getItems, so subclasses fill the protected field, and E types a
 * nested click-listener interface.
 */
package marquee;

import android.view.View;

import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;

import java.util.List;

public abstract class MarqueeAdapter<T extends View, E> {
    protected List<T> items;

    private MarqueeView marqueeView;

    private void reset() {
    }


    public List<T> getItems() {
        return items;
    }


    public void setMarqueeView(MarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }

    public void setOnItemClickListener(MarqueeAdapter.OnItemClickListener<T, E> listener) {
        reset();
    }


    public interface OnItemClickListener<V extends View, E> {
    }
}
