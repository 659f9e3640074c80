/*
 * Shows a paged, single-column list of games fetched through the view model, in two modes: a
 * normal mode that loads further pages as the user scrolls, and an "isJx" mode that loads one page
 * and turns load-more off. A caller passes filter params and a LoadingListener to refreshGameList
 * or refreshGameListJx, which store them, reset page to 1 and send the first request. Each request
 * copies the stored filters into a sorted map, adds the paging keys, and its callback clears,
 * appends to or closes the list. The page field also marks the end of the list: it becomes -1 once
 * a short or empty page arrives, and onLoadMore then stops. Scroll direction hides or shows the
 * toolbar.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.view.holder.AopGameNoMoreItemHolder;
import com.quavizo.app.audit_xiaoguo.view.holder.AopGameReCommonedItemHolder;
import com.quavizo.app.audit_xiaoguo.view.holder.AopNewGameNormalItemHolder3;
import com.quavizo.app.audit_xiaoguo.vm.AopSearchViewModel;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback;
import view.holder.EmptyDataHolder;
import app.util.ToastUtils;

public class XGMainGameChildListFragment3 extends BaseListFragment<AopSearchViewModel> {

	/**
	 * Current 1-based page; set to -1 after the last page arrives, which makes onLoadMore return
	 * without a request.
	 */
	private int page = 1;

	/**
	 * Page size sent as "pagecount"; a normal-mode reply with fewer items than this marks the end
	 * of the list.
	 */
	private int pageCount = 12;

	//是否是精选列表
	private boolean isJx = false;

	/**
	 * Filters from the last refresh call, reused for every later page request; may be null, in
	 * which case only the paging keys are sent.
	 */
	Map<String,String> treeParams;

	/**
	 * Listener from the last refresh, kept so onLoadMore can hand it to the next page request.
	 */
	private LoadingListener mLoadingListener;

	@Override
	public int getPageCount() {
		return pageCount;
	}

	@Override
	public Object getStateEventKey() {
		return null;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		showSuccess();
		setListViewBackgroundColor(Color.parseColor("#ffffff"));

		LinearLayout parentView = findViewById(R.id.ll_parent_view);

		// Paging here is driven only by load-more; new data from the top comes through the refresh
		// methods instead.
		setPullRefreshEnabled(false);
		setLoadingMoreEnabled(true);

		if (mRecyclerView != null) {
			DividerItemDecoration itemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
			final Drawable drawable = _mActivity.getResources().getDrawable(
					R.drawable.layer_common_divider_vertical);
			itemDecoration.setDrawable(drawable);

			mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
				}

				@Override
				public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					onRecyclerViewScrolled(recyclerView, dx, dy);
					// Scrolling down (dy > 0) hides the toolbar and scrolling up shows it; dy == 0
					// leaves it unchanged.
					if (dy > 0) {
						hideToolbar();
					}
					if (dy < 0) {
						showToolbar();
					}
				}

			});
		}
	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(_mActivity);
	}

	@Override
	protected MultiTypeAdapter createAdapter() {
		return new MultiTypeAdapter.Builder<>()
				.register(GameInfoVo.class, new AopNewGameNormalItemHolder3(_mActivity,95))
				.register(GameListVo.class, new AopGameReCommonedItemHolder(_mActivity,95))
				.register(NoMoreDataVo.class, new AopGameNoMoreItemHolder(_mActivity))
				.register(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
				.build()
				.bindTarget(2131298354, getParentFragment())
				.bindTarget(2131298372, this);
	}


	/**
	 * Switches to normal mode from page 1 with new filters, and turns load-more back on in case Jx
	 * mode turned it off.
	 */
	public void refreshGameList(Map<String,String> treeParams,LoadingListener loadingListener){
		this.treeParams = treeParams;
		this.mLoadingListener = loadingListener;
		page = 1;
		isJx = false;
		setLoadingMoreEnabled(true);
		getGameList(loadingListener);
	}

	/**
	 * Jx mode fetches a single page; load-more is turned off, and onLoadMore also skips the
	 * request while isJx is true.
	 */
	public void refreshGameListJx(Map<String,String> treeParams,LoadingListener loadingListener){
		this.treeParams = treeParams;
		this.mLoadingListener = loadingListener;
		page = 1;
		isJx = true;
		setLoadingMoreEnabled(false);
		getGameListJx(treeParams,loadingListener);
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		// A negative page means the last page was reached; without this check page would go from
		// -1 to 0 and request page 0.
		if (this.page < 0) {
			return;
		}
		this.page++;
		if (!isJx){
			getGameList(mLoadingListener);
		}
	}


	/**
	 * 获取游戏列表
	 */
	private void getGameList(final LoadingListener loadingListener) {
		if (mViewModel == null) {
			return;
		}
		// A fresh map is built so the paging keys below never end up in the caller's treeParams.
		Map<String,String> requestParams = new TreeMap<>();
		if (treeParams != null){
			for (String key:treeParams.keySet()){
				requestParams.put(key,treeParams.get(key));
			}
		}
		// These three keys are put last, so they replace any keys of the same name coming from
		// treeParams.
		requestParams.put("page",String.valueOf(page));
		requestParams.put("pagecount",String.valueOf(pageCount));
		requestParams.put("list_type", "game_list");
		mViewModel.getGameList(requestParams, new HttpCallback<GameListVo>() {
			@Override
			public void onBefore() {
				super.onBefore();
				// The full loading view is shown only for the first page; later pages rely on the
				// load-more footer.
				if (page == 1){
					showLoading();
				}
				if (loadingListener != null){
					loadingListener.onLoadingBefore();
				}
			}

			@Override
			public void onSuccess(GameListVo data) {
				if (data == null) {
					return;
				}
				if (data.isStateOK()) {
					if (data.getData() == null || data.getData().isEmpty()) {
						// An empty first page replaces the list with an empty-data placeholder; an
						// empty later page keeps the rows already shown.
						if (page == 1){
							clearData();
							addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
						}
						page = -1;
						setListNoMore(true);
						notifyData();
					} else {
						if (page == 1){
							clearData();
						}
						addAllData(data.getData());
						// Example: with pageCount 12, a reply of 7 items sets page to -1 and shows
						// the no-more footer, while a reply of 12 keeps page so the next scroll
						// requests the following page.
						if (data.getData().size() <pageCount){
							page = -1;
							setListNoMore(true);
						}
						notifyData();
					}
				} else {
					ToastUtils.showRedToast(_mActivity,data.getMsg());
				}
			}

			@Override
			public void onAfter() {
				super.onAfter();
				if (loadingListener != null){
					loadingListener.onLoadingAfter();
				}
				// Clears the loading view shown in onBefore and ends the load-more state for this
				// request.
				showSuccess();
				refreshAndLoadMoreComplete();
			}
		});
	}

	/**
	 * 获取精选游戏列表
	 */
	private void getGameListJx(Map<String,String> map,final LoadingListener loadingListener) {
		if (mViewModel == null) {
			return;
		}
		Map<String,String> requestParams = new TreeMap<>();
		if (map != null){
			for (String key:map.keySet()){
				requestParams.put(key,map.get(key));
			}
		}
		requestParams.put("page",String.valueOf(page));
		requestParams.put("pagecount",String.valueOf(pageCount));
		requestParams.put("list_type", "game_list");
		mViewModel.getGameList(requestParams, new HttpCallback<GameListVo>() {
			@Override
			public void onBefore() {
				super.onBefore();
				if (loadingListener != null){
					loadingListener.onLoadingBefore();
				}
			}

			@Override
			public void onSuccess(GameListVo data) {
				if (data == null) {
					return;
				}
				if (data.isStateOK()) {
					// Jx mode replaces the whole list only when the reply has rows; an empty reply
					// leaves the current rows in place.
					if (data.getData() != null && !data.getData().isEmpty()) {
						clearData();
						addAllData(data.getData());
						notifyData();
						setListNoMore(true);
					}
				} else {
					ToastUtils.showRedToast(_mActivity,data.getMsg());
				}
			}

			@Override
			public void onAfter() {
				super.onAfter();
				if (loadingListener != null){
					loadingListener.onLoadingAfter();
				}
			}
		});
		// These calls run as soon as the request is sent, before any reply, so the list is in the
		// no-more state while the Jx request is pending.
		setListNoMore(true);
		notifyData();
	}

	/**
	 * Callbacks around each request: onLoadingBefore runs from the request's onBefore and
	 * onLoadingAfter from its onAfter, in both modes.
	 */
	public interface LoadingListener {

		void onLoadingBefore();

		void onLoadingAfter();
	}
}
