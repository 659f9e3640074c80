/*
 * Creates a holder for each view type, then binds one item and its position into it.
 */
package app.adapter2;

import android.view.ViewGroup;

public interface ViewHolderAdapter<T, VH> {

    VH onCreateHolder(ViewGroup parent, int viewType);

    void onBindView(VH holder, T bean, int position, int viewType);

}
