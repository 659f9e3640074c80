package audit;

import android.os.Bundle;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;

/**
 * Trade help: how buying and selling a game account works and how to use a bought one.
 */
public class AuditHelpFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_audit_help;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("交易帮助");
        TextView tvContent = (TextView) findViewById(R.id.tv_help_content);
        tvContent.setText("1. 卖家发布小号并设置价格，审核通过后上架出售。\n"
                + "2. 买家支付成功后，小号转入买家账号。\n"
                + "3. 使用方法：用本账号登录对应游戏，在小号列表中选择买到的小号进入游戏。\n"
                + "4. 出售中的商品可修改价格或下架，下架后可重新编辑上架。");
    }
}
