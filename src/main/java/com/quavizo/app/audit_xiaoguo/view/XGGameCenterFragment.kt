/*
 * Builds a scrolling game centre from page "30" by turning each returned module into a banner row
 * or a list of paired game rows in a MultiTypeAdapter, and routes taps to detail, hall, coupon,
 * card or welfare screens. initView sets up the list, binds each row class to its holder and
 * starts loadData. A swipe refresh calls loadData again, which clears and rebuilds every row. The
 * fragment is passed to OyBannerHolder3 and stored as the adapter tag under R.id.holder_view. As
 * the OyHomeClick implementation, its onClickCall picks the destination screen.
 */
package com.quavizo.app.audit_xiaoguo.view

import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.quavizo.app.R
import com.quavizo.app.audit_xiaoguo.data.ABean
import com.quavizo.app.audit_xiaoguo.data.DataBean
import com.quavizo.app.audit_xiaoguo.data.GameCenterVo1
import com.quavizo.app.audit_xiaoguo.data.HomeBannerVo2
import com.quavizo.app.audit_xiaoguo.data.HomeTitleVo
import com.quavizo.app.audit_xiaoguo.data.MarketPageBean
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick
import com.quavizo.app.audit_xiaoguo.view.holder.OyBannerHolder3
import com.quavizo.app.audit_xiaoguo.view.holder.OyGameCenterHolder1
import com.quavizo.app.audit_xiaoguo.vm.OYGameViewModel
import com.quavizo.app.base.BaseFragment
import com.quavizo.app.base.MultiTypeAdapter
import com.quavizo.app.core.data.model.nodata.EmptyDataVo
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager

import callback.HttpCallback2
import view.holder.EmptyDataHolder

class XGGameCenterFragment : BaseFragment<OYGameViewModel>(), OyHomeClick<DataBean> {

    private val recyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.recyclerView)
    }
    private val mSwipeRefreshLayout: SwipeRefreshLayout by lazy {
        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout)
    }

    /**
     * Null until initView builds it. loadData dereferences it with !!, so loadData must not run
     * before initView.
     */
    private var mAdapter2: MultiTypeAdapter<Any>? = null

    override fun getLayoutResId(): Int {
        return R.layout.oy_fragment_game_category
    }

    override fun getContentResId(): Int {
        return R.id.container_view
    }

    override fun getStateEventKey(): Any? {
        return null
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()
        mSwipeRefreshLayout.setColorSchemeResources(
            R.color.colorPrimary, android.R.color.holo_blue_bright,
            android.R.color.holo_green_light, android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        val manager = RecyclerViewNoBugLinearLayoutManager(_mActivity)
        recyclerView.layoutManager = manager

        // Each bound class picks its holder: GameCenterVo1 for paired game lists, HomeBannerVo2
        // for banners, and EmptyDataVo for the case with no modules.
        mAdapter2 = MultiTypeAdapter.Builder<Any>()
            .bind(GameCenterVo1::class.java, OyGameCenterHolder1(_mActivity))
            .bind(HomeBannerVo2::class.java, OyBannerHolder3(_mActivity, this))
            .bind(EmptyDataVo::class.java, EmptyDataHolder(_mActivity))
            .build()
            .setTag(R.id.holder_view, this)
        recyclerView.adapter = mAdapter2

        // A pull to refresh repeats the request and replaces the whole list instead of appending
        // to it.
        mSwipeRefreshLayout.setOnRefreshListener {
            loadData()
        }

        loadData()

    }

    private fun loadData() {
        mViewModel?.getPage("30", object : HttpCallback2<MarketPageBean>() {
            override fun onBefore() {
                // The spinner is stopped as soon as the request starts, and onSuccess stops it
                // again.
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing) {
                    mSwipeRefreshLayout.isRefreshing = false
                }
            }

            override fun onAfter() {
            }

            override fun onSuccess(data: MarketPageBean?) {
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing) {
                    mSwipeRefreshLayout.isRefreshing = false
                }

                data?.let {
                    // A response whose state is not OK, or a failed request, leaves the current
                    // rows in place.
                    if (it.isStateOK) {
                        it.data?.let {
                            // Cleared before rebuilding so that a refresh does not duplicate rows.
                            mAdapter2!!.clear()
                            if (it.modules != null) {
                                for (module in it.modules!!) {
                                    // A new title object is made for every module, but only
                                    // GameCenterList modules attach it to a row.
                                    val titleVo = HomeTitleVo()

                                    // Module types other than BannerWide and GameCenterList add no
                                    // row. Rows appear in the same order as the modules.
                                    when (module!!.type) {
                                        "BannerWide" -> {
                                            val homeBannerVo = HomeBannerVo2()
                                            homeBannerVo.c_type = module!!.c_type
                                            homeBannerVo.list = module!!.data
                                            mAdapter2!!.addData(homeBannerVo)

                                        }

                                        "GameCenterList" -> {
                                            titleVo.style = 1
                                            titleVo.title = module!!.title
                                            val vo2 = GameCenterVo1()
                                            vo2.titleVo = titleVo
                                            // A GameCenterList whose data is empty adds nothing,
                                            // not even its title.
                                            if (module!!.data!!.isNotEmpty()) {
                                                vo2.list = mutableListOf()
                                                var bean = ABean()
                                                // Together with the check at i == size - 1, this
                                                // handles an odd count. For example, with 3 items:
                                                // i=0 starts row A, i=1 completes and adds A, and
                                                // i=2 starts row B and adds it at once because 2 is
                                                // the last index.
                                                for (i in 0 until module!!.data!!.size) {
                                                    // Items are paired two per ABean row, and a row is
                                                    // added once its second item is set, or alone when
                                                    // it holds the last item. For example, 5 items give
                                                    // 3 rows.
                                                    if (i % 2 == 0) {
                                                        bean = ABean()
                                                        bean.dataBean1 = module!!.data!![i]
                                                        if (i == module!!.data!!.size - 1) {
                                                            vo2.list.add(bean)
                                                        }
                                                    } else {
                                                        bean.dataBean2 = module!!.data!![i]
                                                        vo2.list.add(bean)
                                                    }
                                                }

                                                mAdapter2!!.addData(vo2)
                                            }
                                        }

                                    }

                                    mAdapter2!!.notifyDataSetChanged()
                                }
                            } else {
                                // When the response carries no module list, a single empty-state
                                // row is shown instead.
                                mAdapter2!!.addData(EmptyDataVo())
                                mAdapter2!!.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }

            override fun onFailure(msg: String?) {

            }
        })
    }

    /**
     * A non-empty gameid takes priority: it opens that game's detail page and returns. If gameid
     * is null, is empty or fails to parse, control falls through to the page_type choice below.
     */
    override fun onClickCall(type: String?, dataBean: DataBean?) {
        try {
            dataBean?.gameid?.let {
                if (it.isNotEmpty()) {
                    // For example, "12.0" parses to the Double 12.0 and then becomes 12, while
                    // "12" is parsed straight to 12.
                    if (it.contains(".")) {
                        // gameid may carry a decimal part; only its integer part is used
                        startFragment(
                            XGGameDetailsFragment.newInstance(it.toDouble().toInt())
                        )
                    } else {
                        startFragment(XGGameDetailsFragment.newInstance(it.toInt()))
                    }

                    return
                }
            }
        } catch (e: Exception) {

        }
        try {
            // A null dataBean throws here, and the catch then ends the method with no navigation.
            Log.d("OYHomeFrag", "onClickCall   dataBean: " + dataBean!!.page_type)
            // Each known page_type opens exactly one screen, and any other value does nothing. For
            // game_genre and gameinfo, a null or non-numeric jump_target throws and the tap is
            // ignored.
            when (dataBean?.page_type) {
                "game_genre" -> {
                    //分类id
                    startFragment(
                        XGNewMainGameFragment.newInstance(
                            1,
                            dataBean?.jump_target!!.toInt(),
                            "大厅"
                        )
                    )
                }

                "game_hall" -> {
                    //游戏大厅
                    startFragment(
                        XGNewMainGameFragment.newInstance(
                            1,
                            "大厅"
                        )
                    )
                }

                "coupon_hall" -> {
                    //代金券
                    startFragment(
                        XGCouponFragment.newInstance(1)
                    )
                }

                "card_hall" -> {
                    // card_hall and fuli open their screens with the same argument, 1, that the
                    // coupon case passes.
                    startFragment(
                        OYCardFragment.newInstance(1)
                    )
                }

                "fuli" -> {
                    startFragment(
                        OYWelfareFragment.newInstance(1)
                    )
                }

                "gameinfo" -> {
                    //游戏id，jump_target字段为游戏id
                    startFragment(
                        XGGameDetailsFragment.newInstance(
                            dataBean?.jump_target!!.trim().toInt()
                        )
                    )
                }
            }
        } catch (e: Exception) {

        }

    }
}
