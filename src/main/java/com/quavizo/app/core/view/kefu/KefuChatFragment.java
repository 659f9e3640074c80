// Plain stand-in for the online customer-service chat, a third-party service that can't be had:
// the page tells the user to use the other contacts.
package com.quavizo.app.core.view.kefu;

import android.os.Bundle;
import android.widget.TextView;

import com.quavizo.app.R;
import com.quavizo.app.base.BaseFragment;

/**
 * 在线客服: the online chat (KefuFragment's "在线咨询", the user centre's entry). No chat service is
 * run here; the page says so and points at the other contacts.
 */
public class KefuChatFragment extends BaseFragment {

    /** KefuFragment's flag says nothing to a page without a chat. */
    public static KefuChatFragment newInstance(boolean flag) {
        return new KefuChatFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_audit_help;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("在线客服");
        ((TextView) findViewById(R.id.tv_help_content)).setText("在线客服暂不可用，请通过QQ、微信或邮箱联系客服。");
    }
}
