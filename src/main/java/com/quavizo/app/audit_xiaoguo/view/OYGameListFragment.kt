/*
 * Loads page "26" through the view model and shows its first module as a three-column grid of game
 * genres, with that module's title above it. initView wires the grid, the item click and the
 * search bar, then calls loadData. On success, the same item list goes both into list and into the
 * adapter, so a tapped grid position can be used directly as an index into list. A tap opens
 * XGNewMainGameFragment for that genre, and the search bar opens XGGameSearchFragment.
 */
package com.quavizo.app.audit_xiaoguo.view

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavizo.app.R
import com.quavizo.app.audit_xiaoguo.data.DataBean
import com.quavizo.app.audit_xiaoguo.data.MarketPageBean
import com.quavizo.app.audit_xiaoguo.view.adapter.NewGameGenreAdapter
import com.quavizo.app.audit_xiaoguo.vm.OYGameViewModel
import com.quavizo.app.base.BaseFragment

import callback.HttpCallback2

class OYGameListFragment : BaseFragment<OYGameViewModel>() {
    /**
     * Holds the items given to genreAdapter. It stays null until loadData succeeds, so taps before
     * then find nothing.
     */
    var list: List<DataBean>? = null

    private val genreAdapter by lazy {
        NewGameGenreAdapter(R.layout.oy_item_game_genre_recycler_vview)
    }
    private val recyclerViewGenre: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.recycler_view_genre)
    }

    private val mLlSearch: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.ll_search)
    }

    private val top_title: TextView by lazy {
        findViewById<TextView>(R.id.top_title)
    }

    override fun getLayoutResId(): Int {
        return R.layout.oy_fragment_game_list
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
        recyclerViewGenre.layoutManager = GridLayoutManager(_mActivity, 3)
        recyclerViewGenre.adapter = genreAdapter
        genreAdapter.setOnItemClickListener { adapter, view, position ->
            list?.get(position)?.let {
                try {
                    startFragment(
                        XGNewMainGameFragment.newInstance(
                            1,
                            it.jump_target?.toInt() ?: 0,
                            "大厅"
                        )
                    )
                } catch (e: Exception) {
                }
            }
        }

        mLlSearch.setOnClickListener {
            startFragment(XGGameSearchFragment())
        }

        loadData()
    }

    private fun loadData() {
        // Only onSuccess acts on the response. Failure leaves the grid empty and the title
        // unchanged.
        mViewModel?.getPage("26", object : HttpCallback2<MarketPageBean>() {
            override fun onBefore() {
            }

            override fun onAfter() {
            }

            override fun onSuccess(data: MarketPageBean?) {
                data?.data?.let {
                    val modules = it.modules
                    // Only the first module is used. A null or empty module list changes nothing
                    // on screen.
                    if (modules != null && modules.isNotEmpty()) {
                        val module = modules[0]
                        list = module?.data
                        genreAdapter.setList(list)
                        top_title.text = module?.title ?: "分类"
                    }
                }
            }

            override fun onFailure(msg: String?) {

            }
        })
    }
}
