/*
 * Gives item holders a way to open in-app destinations. Each appJump overload builds or takes jump
 * info and passes it to a new AppJumpHelper for the hosting fragment's activity.
 */
package com.quavizo.app.base.holder;

import android.content.Context;

import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.core.AppJumpHelper;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.jump.AppJumpInfoBean;

public abstract class AppJumpAdapter <T, VH extends CachedViewHolder> extends BaseItemHolder<T, VH> {


    public AppJumpAdapter(Context context) {
        super(context);
    }

    protected void appJump(String type,AppBaseJumpInfoBean.ParamBean paramBean){
        AppJumpInfoBean appJumpInfoBean = new AppJumpInfoBean(type,paramBean);

        // With no fragment set, the call does nothing; the activity is cast to BaseActivity, so
        // the host must be one.
        if (_mFragment!=null){
            BaseActivity baseActivity = (BaseActivity)_mFragment.getActivity();
            new AppJumpHelper(baseActivity).jump(appJumpInfoBean);
        }

    }
    /**
     * Overload for callers that already hold jump info, skipping its construction.
     */
    protected void appJump(AppBaseJumpInfoBean appJumpInfoBean){
        if (_mFragment!=null){
            BaseActivity baseActivity = (BaseActivity)_mFragment.getActivity();
            new AppJumpHelper(baseActivity).jump(appJumpInfoBean);
        }
    }

}
