/*
 * Keeps a per-game spending log. The fragment receives a game name and a picture URL, lists the
 * logged-in user's saved TallyVo entries for that game, and lets the user add new ones. Four
 * category tabs set the shared type field. The save button checks the price and note, builds a
 * TallyVo stamped with the user id and current time, saves it and appends it to the adapter. The
 * isNoData flag, set by initData, tells the save handler whether the list holds only the
 * empty-state row, which must be cleared before the first real entry.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.TallyVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyBaseVoClick;
import com.quavizo.app.audit_xiaoguo.view.holder.XGTallyHolderItem;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.CardRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;
import com.quavizo.app.utils.DateUtils;
import user.UserManager;
import view.holder.EmptyDataHolder;

import java.util.List;

import app.util.ToastUtils;

import org.litepal.LitePal;

import com.bumptech.glide.Glide;

public class XGTallyFragment extends BaseFragment<OYMainViewModel>  implements OyBaseVoClick {


    @Override
    public int getContentResId() {
        return R.id.content;
    }



    TextView game_name;
    EditText et_tips,et_price;

    TextView tv_type1,tv_type2,tv_type3,tv_type4;
    View view1,view2,view3,view4;

    RecyclerView recyclerView;
    ImageView icon;

    @Override
    public int getLayoutResId() {
        return 2131494835;
    }

    /**
     * Both values travel in the argument bundle under the keys gameName and pic, and initView
     * reads them back before building the views.
     */
    public static XGTallyFragment newInstance(String gameName,String pic) {
        XGTallyFragment fragment = new XGTallyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameName", gameName);
        bundle.putString("pic", pic);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }



    String mGameName,pic;
    @Override
    public void initView(Bundle state) {
        if (getArguments() != null) {
            // The empty-string defaults keep mGameName and pic non-null when a key is missing from
            // a present bundle.
            mGameName = getArguments().getString("gameName","");
            pic = getArguments().getString("pic","");
        }
        super.initView(state);
        showSuccess();
        icon = findViewById(R.id.icon);

        tv_type1 = findViewById(R.id.tv_type1);
        tv_type2 = findViewById(R.id.tv_type2);
        tv_type3 = findViewById(R.id.tv_type3);
        tv_type4 = findViewById(R.id.tv_type4);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);


        game_name = findViewById(R.id.game_name);
        et_price = findViewById(R.id.et_price);
        et_tips = findViewById(R.id.et_tips);
        recyclerView = findViewById(R.id.recyclerView);

        findViewById(2131297184).setOnClickListener(v->{
            pop();
        });

        game_name.setText(mGameName);


        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));

        // Each row class is bound to its own holder: TallyVo for saved entries, EmptyDataVo for
        // the no-record row and NoMoreDataVo for an end marker. The adapter is tagged with this
        // fragment under root_item_view.
        mAdapter = new CardRecyclerAdapter.CardRecyclerAdapterBuilder<>()
                .bind(TallyVo.class, new XGTallyHolderItem(_mActivity,this))
                .bind(EmptyDataVo.class,new EmptyDataHolder(_mActivity))
                .bind(NoMoreDataVo.class,new NoMoreDataHolder(_mActivity))
                .build()
                .setTag(R.id.root_item_view, this);
        recyclerView.setAdapter(mAdapter);
        // The four tab handlers differ only in which label is bold and which underline view is
        // visible. Each stores its number in type, which the save handler reads when it builds the
        // next entry.
        tv_type1.setOnClickListener(v->{

            tv_type1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_type2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_type3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_type4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.INVISIBLE);
            view4.setVisibility(View.INVISIBLE);
            type = 1;
        });

        tv_type2.setOnClickListener(v->{
            tv_type1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_type2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_type3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_type4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.INVISIBLE);
            view4.setVisibility(View.INVISIBLE);
            type = 2;
        });
        tv_type3.setOnClickListener(v->{
            tv_type1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_type2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_type3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_type4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.VISIBLE);
            view4.setVisibility(View.INVISIBLE);
            type = 3;
        });
        tv_type4.setOnClickListener(v->{
            tv_type1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_type2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_type3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_type4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.INVISIBLE);
            view4.setVisibility(View.VISIBLE);
            type = 4;
        });
        // A price is always required, and a note is required only for the custom category (type
        // 4). The price is stored as the typed text, without numeric parsing.
        findViewById(2131296757).setOnClickListener(v->{
            String price = et_price.getText().toString();
            String tips = et_tips.getText().toString();
            if (price.isEmpty()){
                ToastUtils.showDarkToast("请填写金额");
                return;
            }
            if (type==4 && tips.isEmpty()){
                ToastUtils.showDarkToast("自定义时,请填写备注");
                return;
            }
            TallyVo vo = new TallyVo();
            vo.setGameName(mGameName);
            vo.setUid(String.valueOf(UserManager.getInstance().getUserId()));
            vo.setPrice(price);
            vo.setTips(tips);
            // The newline in the pattern puts the date and the time on separate lines in the
            // stored text.
            vo.setTime(DateUtils.formatDate(System.currentTimeMillis(),"yyyy/MM/dd\nHH:mm:ss"));
            //1抽卡,2月卡,3大月卡,4自定义
            switch (type){
                case 1:
                    vo.setType("抽卡");
                    break;
                case 2:
                    vo.setType("月卡");
                    break;
                case 3:
                    vo.setType("大月卡");
                    break;
                case 4:
                    vo.setType("自定义");
                    break;
            }
            // If isNoData is set, the placeholder row is cleared before the new entry is added, so
            // the entry does not sit below the empty-state row. The full refresh afterwards
            // redraws the list once the placeholder is gone.
            vo.save();
            if (isNoData){
                mAdapter.clear();
            }
            mAdapter.addData(vo);
            // The new entry is the last row, at index size - 1; after the placeholder is cleared
            // and one entry is added, that index is 0.
            mAdapter.notifyItemChanged(mAdapter.getData().size() - 1);
            recyclerView.scrollToPosition(mAdapter.getData().size() - 1);
            if (isNoData){
                mAdapter.notifyDataSetChanged();
            }
            // The flag is cleared after the first save, so later saves append without clearing.
            // Both input fields are emptied for the next entry.
            isNoData = false;
            et_price.setText("");
            et_tips.setText("");
        });
        // An empty picture URL skips the Glide load. Otherwise the bitmap is center-cropped, with
        // the placeholder image shown while it loads.
        if (!pic.isEmpty()){
            Glide.with(_mActivity).asBitmap().load(pic).placeholder(R.mipmap.img_placeholder_v_1).centerCrop().into(icon);
        }
        initData();
    }

    private CardRecyclerAdapter mAdapter;
    //1抽卡,2月卡,3大月卡,4自定义
    int type = 1;

    List<TallyVo> resultList;
    /**
     * True while the adapter holds the empty-state row; initData sets it from the query result.
     */
    boolean isNoData = true;
    /**
     * Clears the adapter and rebuilds it. For a logged-in user it queries LitePal for entries
     * matching both the user id (as a string) and this game name, adds them and scrolls to the
     * last one. An empty result, or a user who is not logged in, gets a single no-record row
     * instead.
     */
    private void initData(){
        mAdapter.clear();
        if (UserManager.getInstance().isLogined()){
            resultList =
                    LitePal.where("uid = ? AND gameName = ?",
                                    String.valueOf(UserManager.getInstance().getUserId()),mGameName)
                            .find(TallyVo.class);
            if (!resultList.isEmpty()){
                isNoData = false;
                mAdapter.addAllData(resultList);
                recyclerView.scrollToPosition(mAdapter.getData().size() - 1);
            }else {
                isNoData = true;
                EmptyDataVo vo = new EmptyDataVo(R.mipmap.empty_server);
                vo.setEmptyWord("无记录");
                vo.setEmptyWordColor(2131099862);
                mAdapter.addData(vo);
                mAdapter.notifyDataSetChanged();
            }
        }else {
            isNoData = true;
            EmptyDataVo vo = new EmptyDataVo(R.mipmap.empty_server);
            vo.setEmptyWord("无记录");
            vo.setEmptyWordColor(2131099862);
            mAdapter.addData(vo);
            mAdapter.notifyDataSetChanged();
        }
    }



    /**
     * Left empty, so item events from the bound holders are not handled here.
     */
    @Override
    public void onClickCall(String eventTag, BaseVo baseVo) {

    }
}
