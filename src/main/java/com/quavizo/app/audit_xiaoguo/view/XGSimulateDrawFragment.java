/*
 * Simulates card-draw pulls with pity rules, listing each result and then showing a summary
 * dialog. initView reads the type, title and image passed by newInstance, sets the per-type rates
 * and default inputs, and wires the buttons. The simulate button checks the inputs and calls
 * performPull. performPull resets the counters, applies padded pulls and pity limits through
 * addPityPulls, then starts a worker thread that calls getRandomStar once per pull and posts each
 * result and the final statistics to the main thread through handler. The pity limits and rates
 * are static, so values set by one instance are seen by every other instance.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.view.call.OyBaseVoClick;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.util.ToastUtils;

import dialog.CustomDialog;
import image.ImageLoader2;

public class XGSimulateDrawFragment extends BaseFragment<OYMainViewModel> implements OyBaseVoClick {
    
    // 抽卡参数 (可根据游戏调整)
    private static int HARD_PITY_4STAR = 10;    // 四星硬保底：10抽
    /**
     * addPityPulls overwrites HARD_PITY_5STAR and SOFT_PITY_START from et_bottom_2 and
     * et_bottom_1, and initView sets both base rates per type; HARD_PITY_4STAR is never reassigned
     * and stays 10.
     */
    private static int HARD_PITY_5STAR = 90;   // 五星硬保底：90抽
    private static int SOFT_PITY_START = 73;   // 软保底开始：73抽后概率提升
    private static double BASE_5STAR_RATE = 0.006;  // 基础五星概率：0.6%
    private static double BASE_4STAR_RATE = 0.051;  // 基础四星概率：5.1%
    
    // 模拟状态统计
    private int pullsSinceLast5Star = 0;  // 距离上一个五星已抽卡次数
    /**
     * The counters below are written by the worker thread inside getRandomStar and read on the
     * main thread by updateStats, which runs in the worker's final post.
     */
    private int pullsSinceLast4Star = 0;  // 距离上一个四星已抽卡次数
    private int totalPulls = 0;            // 总抽卡次数
    private int count5Star = 0;            // 五星计数
    private int count4Star = 0;            // 四星计数
    private int count3Star = 0;            // 三星计数
    /**
     * Written only on the main thread: true after a start click, false after a stop click or in
     * the worker's final post.
     */
    private boolean isSimulating = false;   // 是否正在模拟
    
    // UI组件
    private TextView btnSimulate;
    private LinearLayout resultContainer;
    /**
     * Holds the most recent worker only; stopSimulation interrupts this reference, and each new
     * start replaces it.
     */
    private Thread simulationThread;
    /**
     * Created in initView and set to null in onDestroy; the worker copies it into a local before
     * its null check, so the field cannot change between the check and the post.
     */
    private Handler handler;
    private Random random;
    private LinearLayout result_ScrollView;
    String title;
    String top_img;
    TextView tv_top_1, tv_top_2, tv_top_3, tv_top_4;
    EditText et_top_1, et_top_2, et_top_3, et_top_4;
    EditText et_bottom_1, et_bottom_2;
    ImageView iv_top;

    /**
     * Set per type in initView and written back into the six input fields by btn_1.
     */
    private int defaultParameter,defaultPaddedPulls,defaultCostPerPull,defaultPullCount,defaultSoftPityStart,defaultHardPity;

    /**
     * From the "type" argument, 0 if absent; it selects rates, defaults, labels, the stats format
     * and, for 4, the pull routine.
     */
    int ptype;
    
    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_fragment_simulate_draw;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    /**
     * Copies soft pity from et_bottom_1 (only when filled) and hard pity from et_bottom_2 into the
     * static limits, then adds the padded count from et_top_2 to both pity counters. An empty
     * required field shows a toast and returns before anything changes; a padded count of zero or
     * less returns after the limits are already set. Counters are clamped to one below their hard
     * pity: with hard pity 90 and 100 padded pulls the 5-star counter becomes 89, and the
     * increment in getRandomStar makes the next pull a guaranteed 5-star.
     */
    private void addPityPulls() {
        if (et_bottom_1.getText().toString().isEmpty() && ptype != 4) {
            ToastUtils.showDarkToast("请设置软保底");
            return;
        }
        if (et_bottom_2.getText().toString().isEmpty()) {
            ToastUtils.showDarkToast("请设置必出抽出抽数");
            return;
        }
        // 类型4不需要软保底，输入框可为空
        if (!et_bottom_1.getText().toString().isEmpty()) {
            SOFT_PITY_START = Integer.parseInt(et_bottom_1.getText().toString());
        }
        HARD_PITY_5STAR = Integer.parseInt(et_bottom_2.getText().toString());

        // A non-numeric padded count shows a toast, but the limits set above stay in place.
        try {
            int pullsToAdd = Integer.parseInt(et_top_2.getText().toString());

            if (pullsToAdd <= 0) {
                return;
            }

            // 更新垫抽次数
            pullsSinceLast5Star += pullsToAdd;
            pullsSinceLast4Star += pullsToAdd;

            // 确保不超过硬保底
            if (pullsSinceLast5Star >= HARD_PITY_5STAR) {
                pullsSinceLast5Star = HARD_PITY_5STAR - 1;
            }
            // With the 4-star limit fixed at 10, padding 15 pulls clamps this counter to 9, so the
            // next pull is at least 4-star.
            if (pullsSinceLast4Star >= HARD_PITY_4STAR) {
                pullsSinceLast4Star = HARD_PITY_4STAR - 1;
            }

        } catch (NumberFormatException e) {
            ToastUtils.showDarkToast("请输入有效的垫抽次数");
        }
    }


    /**
     * 向布局中添加抽卡结果视图
     */
    private void addResultView(int star, int pullNumber, int totalPulls) {
        // result_clear hides this container, so the first result after a clear makes it visible
        // again.
        if (result_ScrollView.getVisibility() == View.GONE) {
            result_ScrollView.setVisibility(View.VISIBLE);
        }

        // 创建结果文本视图
        TextView tvResult = new TextView(_mActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // setMargins and setPadding take raw pixels, while setTextSize(16) is in sp.
        params.setMargins(0, 8, 0, 8);
        tvResult.setLayoutParams(params);

        String resultText = "第" + pullNumber + "抽: " + getStarText(star);
        tvResult.setText(resultText);
        tvResult.setTextSize(16);
        tvResult.setPadding(16, 16, 16, 16);

        // 根据星级设置不同样式
        switch (star) {
            case 5:
                tvResult.setBackgroundResource(R.drawable.bg_five_star); // 五星背景
                tvResult.setTextColor(getResources().getColor(R.color.five_star_color));
                Toast.makeText(_mActivity, "恭喜获得五星物品！", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                tvResult.setBackgroundResource(R.drawable.bg_four_star); // 四星背景
                tvResult.setTextColor(getResources().getColor(R.color.four_star_color));
                break;
            case 3:
                tvResult.setBackgroundResource(R.drawable.bg_three_star); // 三星背景
                tvResult.setTextColor(getResources().getColor(R.color.three_star_color));
                break;
        }



        // 最新结果显示在最上方
        resultContainer.addView(tvResult,0);
    }

    /**
     * 根据星级获取显示文本
     */
    private String getStarText(int star) {
        // Each case ends in an if chain with no break, so a ptype outside 1 to 4 falls from case 5
        // through 4 and 3 to default and gets an empty label.
        switch (star) {
            case 5:
                if(ptype ==1){
                    return "★★★★★ 五星角色/武器";
                }else if(ptype ==2){
                    return "★★★★★ 五星角色/光锥";
                }else if(ptype ==3){
                    return "★★★★★ 稀世品质皮肤（金皮）";
                }else if(ptype ==4){
                    return "★★★★★ 闪耀品质服装";
                }
            case 4:
                if(ptype ==1){
                    return "★★★★ 四星角色/武器";
                }else if(ptype ==2){
                    return "★★★★ 四星角色/光锥";
                }else if(ptype ==3){
                    return "★★★★ 奇珍品质皮肤（紫皮）";
                }else if(ptype ==4){
                    return "★★★★ 非凡品质服装";
                }
            case 3:
                if(ptype ==1){
                    return "★★★ 三星武器";
                }else if(ptype ==2){
                    return "★★★ 三星光锥/材料";
                }else if(ptype ==3){
                    return "★★★ 独特品质物品（蓝皮/涂鸦等）";
                }else if(ptype ==4){
                    return "★★★ 稀有品质服装/饰品";
                }
            default:
                return "";
        }
    }

    /**
     * The keys "title", "type" and "top_img" must match the ones initView reads; ptype is stored
     * under "type".
     */
    public static XGSimulateDrawFragment newInstance(int ptype,String title,String img) {
        XGSimulateDrawFragment fragment = new XGSimulateDrawFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", ptype);
        args.putString("top_img", img);
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * 执行单次抽卡
     */
    private int getRandomStar() {
        // Type 4 uses a separate routine without soft pity; the other types follow the steps
        // below.
        if(ptype==4){
            return getRandomStar4();
        }
        // 增加垫抽计数
        pullsSinceLast5Star++;
        // Both counters rise before any check, so a counter left at hard pity minus one by padding
        // hits its guarantee on this pull.
        pullsSinceLast4Star++;
        
        // 五星硬保底检查
        if (pullsSinceLast5Star >= HARD_PITY_5STAR) {
            pullsSinceLast5Star = 0;
            count5Star++;
            totalPulls++;
            return 5;
        }
        
        // 四星硬保底检查
        if (pullsSinceLast4Star >= HARD_PITY_4STAR) {
            // The 5-star check runs first. When both limits are reached on one pull, the 5-star
            // wins and the 4-star counter is not reset, so on the next pull it is 11 and that pull
            // returns 4 unless it is itself a hard 5-star.
            pullsSinceLast4Star = 0;
            count4Star++;
            totalPulls++;
            return 4;
        }
        
        // 计算当前五星概率 (考虑软保底)
        double current5StarRate = BASE_5STAR_RATE;
        // Soft pity example with SOFT_PITY_START 70: the 70th pull since the last 5-star gives
        // 1*0.06+0.006 = 0.066, the 75th gives 0.366, and from the 86th the value passes 1.026 and
        // is clamped, making a 5-star certain. The fixed 0.006 is added, not BASE_5STAR_RATE, so
        // for type 3 the rate steps from 0.005 to 0.066.
        if (pullsSinceLast5Star >= SOFT_PITY_START) {
            // 软保底后每抽增加6%概率，最高100%
            current5StarRate = (pullsSinceLast5Star - SOFT_PITY_START + 1) * 0.06 + 0.006;
            // 确保概率不超过100%
            if (current5StarRate > 1.0) {
                current5StarRate = 1.0;
            }
        }
        
        // 随机模拟抽卡
        double randomValue = random.nextDouble();
        
        // One uniform draw in [0,1) picks the tier: below the 5-star rate gives 5, the next band
        // of width BASE_4STAR_RATE gives 4, and the rest gives 3. For type 1 at base rates, under
        // 0.006 is 5-star and 0.006 up to 0.057 is 4-star. Each hit resets only its own counter,
        // and a 3-star resets neither.
        if (randomValue < current5StarRate) {
            // 获得五星
            pullsSinceLast5Star = 0;
            count5Star++;
            totalPulls++;
            return 5;
        } else if (randomValue < current5StarRate + BASE_4STAR_RATE) {
            // 获得四星
            pullsSinceLast4Star = 0;
            count4Star++;
            totalPulls++;
            return 4;
        } else {
            // 获得三星
            count3Star++;
            totalPulls++;
            return 3;
        }
    }

    /**
     * Same steps as getRandomStar, but reached only when ptype is 4, so the ptype != 4 guard below
     * is false and the 5-star rate stays at BASE_5STAR_RATE; only the hard pity from et_bottom_2
     * raises it. With type 4 rates a draw under 0.025 is 5-star and under 0.275 is 4-star.
     */
    private int getRandomStar4() {
        // 增加垫抽计数
        pullsSinceLast5Star++;
        pullsSinceLast4Star++;

        // 五星硬保底检查
        if (pullsSinceLast5Star >= HARD_PITY_5STAR) {
            pullsSinceLast5Star = 0;
            count5Star++;
            totalPulls++;
            return 5;
        }

        // 四星硬保底检查
        if (pullsSinceLast4Star >= HARD_PITY_4STAR) {
            pullsSinceLast4Star = 0;
            count4Star++;
            totalPulls++;
            return 4;
        }

        // 计算当前五星概率 (考虑软保底)
        double current5StarRate = BASE_5STAR_RATE;
        if(ptype != 4){
        if (pullsSinceLast5Star >= SOFT_PITY_START) {
            // 软保底后每抽增加6%概率，最高100%
            current5StarRate = (pullsSinceLast5Star - SOFT_PITY_START + 1) * 0.06 + 0.006;
            // 确保概率不超过100%
            if (current5StarRate > 1.0) {
                current5StarRate = 1.0;
            }
        }
        }

        // 随机模拟抽卡
        double randomValue = random.nextDouble();

        if (randomValue < current5StarRate) {
            // 获得五星
            pullsSinceLast5Star = 0;
            count5Star++;
            totalPulls++;
            return 5;
        } else if (randomValue < current5StarRate + BASE_4STAR_RATE) {
            // 获得四星
            pullsSinceLast4Star = 0;
            count4Star++;
            totalPulls++;
            return 4;
        } else {
            // 获得三星
            count3Star++;
            totalPulls++;
            return 3;
        }
    }
    
    /**
     * 按指定抽卡次数开始模拟
     */
    private void performPull(int pullCount) {
        // 1. 校验输入
        if (pullCount == 0) {
            ToastUtils.showDarkToast("抽的次数不能为0");
            return;
        }
        
        // 2. 重置统计数据
        findViewById(R.id.result_clear).setVisibility(View.INVISIBLE);

        // Counters start from zero on every run, so a stop followed by a start does not continue
        // the previous pity; only the padded pulls from et_top_2 carry into the new run. The clear
        // button hidden above stays hidden until updateStats shows it.
        pullsSinceLast5Star = 0;
        pullsSinceLast4Star = 0;
        totalPulls = 0;
        count5Star = 0;
        count4Star = 0;
        count3Star = 0;
        resultContainer.removeAllViews();

        // Must run after the reset and before the thread starts, so the padded pulls and pity
        // limits apply from the first pull.
        addPityPulls();
        // 3. 在后台线程进行模拟，避免UI阻塞
        simulationThread = new Thread(() -> {
            List<Integer> results = new ArrayList<>();
            
            // 模拟指定次数的抽卡
            for (int i = 0; i < pullCount && !Thread.currentThread().isInterrupted(); i++) {
                // getRandomStar runs on this worker thread, so every counter and statistic is
                // written here and not on the main thread.
                int starLevel = getRandomStar();
                results.add(starLevel);
                
                // 模拟抽卡动画效果
                try {
                    // The 100 ms sleep paces the results, so 80 pulls take about 8 seconds. An
                    // interrupt during the sleep restores the flag and breaks; an interrupt
                    // between sleeps ends the loop at the next condition check.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
                // 在UI线程更新结果视图
                Handler resultHandler = handler;
                if (resultHandler != null) {
                    // i is copied into a final local for the lambda; currentPull + 1 is the
                    // 1-based pull number shown in the list.
                    final int currentPull = i;
                    resultHandler.post(() -> {
                        addResultView(starLevel, currentPull + 1, pullCount);
                    });
                }
            }
            
            // 模拟完成后在UI线程显示统计
            Handler finishHandler = handler;
            if (finishHandler != null) {
                // Queued after all result posts, so the statistics appear after the last result
                // view. It also runs after a stop, so an interrupted run still shows statistics
                // for the pulls made, and it changes the button text set by the stop click back to
                // 开始模拟.
                finishHandler.post(() -> {
                    updateStats();
                    btnSimulate.setText("开始模拟");
                    isSimulating = false;
                });
            }
        });
        
        simulationThread.start();
    }

    /**
     * Inflates the tips layout into a centred, full-width dialog, puts msg into tv_ct and lets
     * tv_ok dismiss it.
     */
    private void showTipsDialog(String msg) {
        CustomDialog dialog = new CustomDialog(_mActivity,
                LayoutInflater.from(_mActivity).inflate(R.layout.xg_dialog_sel_type_tips, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        TextView tv_ct= dialog.findViewById(R.id.tv_ct);
        tv_ct.setText(msg);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    

    
    /**
     * 停止模拟
     */
    private void stopSimulation() {
        // interrupt only sets the flag; the worker ends at its next sleep or loop check, not at
        // once.
        if (simulationThread != null && simulationThread.isAlive()) {
            simulationThread.interrupt();
        }
    }
    
    /**
     * Appends the counts to startCost in a per-type format. Types 1 and 2 also show the pulls left
     * to each hard pity, so hard pity 90 with 10 pulls since the last 5-star shows 80. Any other
     * ptype returns an empty string, dropping startCost as well.
     */
    private String getStatsText(String startCost) {
        String value = startCost;
        if(ptype==1){
            value += "总抽数: " + totalPulls + "\n" +
                    "五星数量: " + count5Star + "\n" +
                    "四星数量: " + count4Star + "\n" +
                    "三星数量: " + count3Star + "\n" +
                    "距离五星大保底: " + (HARD_PITY_5STAR - pullsSinceLast5Star) + "抽\n" +
                    "距离四星保底: " + (HARD_PITY_4STAR - pullsSinceLast4Star) + "抽";
        } else if (ptype==2) {
            value += "总抽数: " + totalPulls + "\n" +
                    "五星数量: " + count5Star + "\n" +
                    "四星数量: " + count4Star + "\n" +
                    "三星数量: " + count3Star + "\n" +
                    "距离五星大保底: " + (HARD_PITY_5STAR - pullsSinceLast5Star) + "抽\n" +
                    "距离四星保底: " + (HARD_PITY_4STAR - pullsSinceLast4Star) + "抽";
        } else if (ptype==3) {
            value += "总抽数: " + totalPulls + "\n" +
                    "稀世品质皮肤（金皮）: " + count5Star + "\n" +
                    "奇珍品质皮肤（紫皮）: " + count4Star + "\n" +
                    "独特品质物品（蓝皮/涂鸦等）: " + count3Star;
        } else if (ptype==4) {
            value += "总抽数: " + totalPulls + "\n" +
                    "闪耀品质服装: " + count5Star + "\n" +
                    "非凡品质服装: " + count4Star + "\n" +
                    "稀有品质服装/饰品: " + count3Star;
        } else {
            value = "";
        }
        return value;
    }


    /**
     * 更新统计信息显示
     */
    private void updateStats() {
        findViewById(R.id.result_clear).setVisibility(View.VISIBLE);// 恢复可见
        String startCost = "";
        // The cost line appears only when et_top_3 is filled and non-zero: 80 pulls at 16 give a
        // totalCost of 1280.0, printed in float format.
        if (!(et_top_3.getText().toString().isEmpty())) {
            float costPerPull = Float.parseFloat(et_top_3.getText().toString());

            if (costPerPull != 0) {
                float totalCost = totalPulls * costPerPull;
                startCost = "总花费: " + totalCost+"元\n";
            }
        }

        Log.d("XGSimulate", startCost);
        Log.d("XGSimulate", "总抽数: " + totalPulls);
        Log.d("XGSimulate", "五星数量: " + count5Star);
        Log.d("XGSimulate", "四星数量: " + count4Star);
        Log.d("XGSimulate", "三星数量: " + count3Star);
        Log.d("XGSimulate", "距离五星保底: " + (HARD_PITY_5STAR - pullsSinceLast5Star) + "抽");
        Log.d("XGSimulate", "距离四星保底: " + (HARD_PITY_4STAR - pullsSinceLast4Star) + "抽");
        showTipsDialog(getStatsText(startCost));
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments are read before super.initView. A missing title or image defaults to an empty
        // string, and a missing type to 0, which matches none of the type branches below.
        if(getArguments()!=null){
            ptype = getArguments().getInt("type",0);
            title = getArguments().getString("title","");
            top_img = getArguments().getString("top_img","");
        }
        super.initView(savedInstanceState);

        showSuccess();

        resultContainer = findViewById(R.id.result_container);
        iv_top = findViewById(R.id.iv_top);
        random = new Random();
        // new Handler() binds to the looper of the calling thread; the worker's posts touch views,
        // so initView has to run on the main thread.
        handler = new Handler();
        if(title.isEmpty()){
            if (ptype == 1) {
                TextView tv_title = findViewById(R.id.tv_title);
                tv_title.setText("原神");
            }else if(ptype == 2){
                TextView tv_title = findViewById(R.id.tv_title);
                tv_title.setText("崩坏星穹铁道");
            }else if(ptype == 3){
                TextView tv_title = findViewById(R.id.tv_title);
                tv_title.setText("第五人格");
            }else if(ptype == 4){
                TextView tv_title = findViewById(R.id.tv_title);
                tv_title.setText("闪耀暖暖");
            }
        }else {
            TextView tv_title = findViewById(R.id.tv_title);
            tv_title.setText(title);
        }

        result_ScrollView = findViewById(R.id.result_ScrollView);
        tv_top_1 = findViewById(R.id.tv_top_1);
        tv_top_2 = findViewById(R.id.tv_top_2);
        tv_top_3 = findViewById(R.id.tv_top_3);
        tv_top_4 = findViewById(R.id.tv_top_4);
        et_top_4 = findViewById(R.id.et_top_4);
        et_top_3 = findViewById(R.id.et_top_3);
        et_top_2 = findViewById(R.id.et_top_2);
        et_top_1 = findViewById(R.id.et_top_1);

        et_bottom_1 = findViewById(R.id.et_bottom_1);
        et_bottom_2 = findViewById(R.id.et_bottom_2);

        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            pop();
        });


        // The header image loads only when a URL was passed; otherwise iv_top keeps its layout
        // content.
        if(!top_img.isEmpty()){
            ImageLoader2.with(_mActivity)
                    .asBitmap()
                    .load(top_img)
                    .placeholder(R.mipmap.img_placeholder_v_1)
                    .centerCrop()
                    .into(iv_top);
        }

        if(ptype==1){
            BASE_5STAR_RATE = 0.006;
            BASE_4STAR_RATE = 0.051;
            // The default values fill et_top_1 to et_top_4, then et_bottom_1 (soft pity) and
            // et_bottom_2 (hard pity). btn_1 restores them.
            defaultParameter =1;
            defaultPaddedPulls = 0;
            defaultCostPerPull = 16;
            defaultPullCount = 80;
            defaultSoftPityStart = 70;
            defaultHardPity = 90;

            et_top_1.setText(String.valueOf(defaultParameter));
            et_top_2.setText(String.valueOf(defaultPaddedPulls));
            et_top_3.setText(String.valueOf(defaultCostPerPull));
            et_top_4.setText(String.valueOf(defaultPullCount));
            et_bottom_1.setText(String.valueOf(defaultSoftPityStart));
            et_bottom_2.setText(String.valueOf(defaultHardPity));

        }else if(ptype==2){
            BASE_5STAR_RATE = 0.006;
            BASE_4STAR_RATE = 0.051;
            defaultParameter =1;
            defaultPaddedPulls = 0;
            defaultCostPerPull = 16;
            defaultPullCount = 80;
            defaultSoftPityStart = 70;
            defaultHardPity = 90;

            et_top_1.setText(String.valueOf(defaultParameter));
            et_top_2.setText(String.valueOf(defaultPaddedPulls));
            et_top_3.setText(String.valueOf(defaultCostPerPull));
            et_top_4.setText(String.valueOf(defaultPullCount));
            et_bottom_1.setText(String.valueOf(defaultSoftPityStart));
            et_bottom_2.setText(String.valueOf(defaultHardPity));
        }else if(ptype==3){
            BASE_5STAR_RATE = 0.005;
            BASE_4STAR_RATE = 0.025;
            defaultParameter =1;
            defaultPaddedPulls = 0;
            defaultCostPerPull = 10;
            defaultPullCount = 250;
            defaultSoftPityStart = 50;
            defaultHardPity = 250;

            et_top_1.setText(String.valueOf(defaultParameter));
            et_top_2.setText(String.valueOf(defaultPaddedPulls));
            et_top_3.setText(String.valueOf(defaultCostPerPull));
            et_top_4.setText(String.valueOf(defaultPullCount));
            et_bottom_1.setText(String.valueOf(defaultSoftPityStart));
            et_bottom_2.setText(String.valueOf(defaultHardPity));
        }else if(ptype==4){
            // With hard pity 40, a run of at least 40 pulls without padding always contains at
            // least one 5-star, because the 40th pull since the last one hits the guarantee.
            BASE_5STAR_RATE = 0.025;
            BASE_4STAR_RATE = 0.25;
            // defaultPaddedPulls is not set here, so it keeps its current value, which is 0 for a new
            // instance. A defaultSoftPityStart of 0 fills the hidden soft-pity field.
            defaultParameter =1;
            defaultCostPerPull = 12;
            defaultPullCount = 40;
            defaultSoftPityStart = 0;
            defaultHardPity = 40;

            et_top_1.setText(String.valueOf(defaultParameter));
            et_top_2.setText(String.valueOf(defaultPaddedPulls));
            et_top_3.setText(String.valueOf(defaultCostPerPull));
            et_top_4.setText(String.valueOf(defaultPullCount));
            et_bottom_1.setText(String.valueOf(defaultSoftPityStart));
            et_bottom_2.setText(String.valueOf(defaultHardPity));
            // Hides the soft-pity input, which is why addPityPulls and the start check accept an
            // empty et_bottom_1 for type 4.
            findViewById(R.id.et_bottom_view).setVisibility(View.GONE);
        }




        // 初始化UI组件
        btnSimulate = findViewById(R.id.btn_simulate);
        
        // 设置按钮点击事件
        btnSimulate.setOnClickListener(v -> {
            // Starting parses the pull count from et_top_4: empty or non-numeric text goes to the
            // catch, and a value of zero or less shows the zero-count toast.
            if (!isSimulating) {
                // 开始新的模拟
                try {
                    int inputCount = Integer.parseInt(et_top_4.getText().toString());
                    if (inputCount > 0) {
                        if ((et_bottom_1.getText().toString().isEmpty() && ptype != 4)
                                || et_bottom_2.getText().toString().isEmpty()
                                || et_top_2.getText().toString().isEmpty()) {
                            // addPityPulls shows the matching toast and changes no counter.
                            addPityPulls();
                            return;
                        }
                        performPull(inputCount);
                        btnSimulate.setText("结束模拟");
                        isSimulating = true;
                    } else {
                        ToastUtils.showDarkToast("抽的次数不能为0");
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showDarkToast("请输入有效的抽卡次数");
                }
            } else {
                // Stopping only interrupts the worker; the worker's final post then shows the
                // statistics and resets the button text and the flag.
                stopSimulation();
                btnSimulate.setText("继续模拟");
                isSimulating = false;
            }
        });
        // 恢复默认参数
        findViewById(R.id.btn_1).setOnClickListener(v -> {
            et_top_1.setText(String.valueOf(defaultParameter));
            et_top_2.setText(String.valueOf(defaultPaddedPulls));
            et_top_3.setText(String.valueOf(defaultCostPerPull));
            et_top_4.setText(String.valueOf(defaultPullCount));
            et_bottom_1.setText(String.valueOf(defaultSoftPityStart));
            et_bottom_2.setText(String.valueOf(defaultHardPity));
        });

        // 清空参数
        findViewById(R.id.btn_0).setOnClickListener(v -> {
            // After this clear, a start click lands in the invalid-count toast, because parsing an
            // empty et_top_4 throws.
            et_top_1.setText("");
            et_top_2.setText("");
            et_top_3.setText("");
            et_top_4.setText("");
            et_bottom_1.setText("");
            et_bottom_2.setText("");
        });

        findViewById(R.id.result_clear).setOnClickListener(v -> {
            // Hides the list until the next addResultView shows it again.
            resultContainer.removeAllViews();
            result_ScrollView.setVisibility(View.GONE);
        });


        // Clears the defaults written above, so the form opens empty and the per-type values
        // appear only after btn_1 is pressed.
        et_top_1.setText("");
        et_top_2.setText("");
        et_top_3.setText("");
        et_top_4.setText("");
        et_bottom_1.setText("");
        et_bottom_2.setText("");
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling handler stops further result posts, because the worker checks for null before
        // each post. Posts already queued are removed.
        Handler oldHandler = handler;
        handler = null;
        stopSimulation();
        if (oldHandler != null) {
            oldHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Required by OyBaseVoClick; this fragment does nothing with the call.
     */
    @Override
    public void onClickCall(String str, BaseVo vo) {

    }
}
