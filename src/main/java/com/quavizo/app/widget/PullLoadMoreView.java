/*
 * Hides a header panel above a scrollable child by giving the header's wrapper a negative top
 * padding, and lets the user drag it open or closed. inflateHeadView must run after the scroll
 * child exists, because it takes child 0 and inserts the wrapper above it; the header height is
 * read only once the wrapper has been laid out. onInterceptTouchEvent decides when to take a
 * vertical drag away from the scroll child, and onTouchEvent turns the drag into padding; both
 * share downY, offsetY, moveState and consumed. Releases, open() and close() animate through the
 * Scroller, whose current Y computeScroll writes back as negated top padding, and most of them
 * report the resulting ViewState to the listener.
 */
package com.quavizo.app.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import app.util.DensityUtils;

public class PullLoadMoreView extends LinearLayout {

	/**
	 * Inflated by inflateHeadView and starting INVISIBLE; open, close and fadeInView make it
	 * visible.
	 */
	private ViewGroup headView;

	/**
	 * Wrapper inserted as child 0; its top padding sets how much of the header shows.
	 */
	private LinearLayout pullContainer;

	/**
	 * Taken from child 0; a drag can move the panel only while its scrollY is 0.
	 */
	private CustomScrollView scrollView;

	public ViewStateListener viewStateListener;

	private Scroller scroller;

	/**
	 * Result returned from both touch callbacks; cleared on DOWN in interception and on UP or
	 * CANCEL.
	 */
	private boolean consumed = false;

	/**
	 * Signed finger travel since ACTION_DOWN, positive downward; interception's UP branch reads it
	 * to tell real drags from taps.
	 */
	public float dragDistance = 0;

	/**
	 * Wrapper height set by adjustPadding; the closed position is an offset of -headHeight.
	 */
	public int headHeight = 0;

	/**
	 * Multiplier from finger travel to padding; at 1 the panel follows the finger one to one.
	 */
	private double resistance = 1;

	/**
	 * Wrapper's original top padding, reapplied as bottom padding during most drags.
	 */
	private int paddingTop = 0;

	/**
	 * Current top padding: 0 is fully open, -headHeight is fully hidden, and values in between are
	 * partial pulls.
	 */
	private int offsetY = 0;

	private float downY = 0;

	private float downX = 0;

	public ViewState state = ViewState.CLOSE;

	public MoveState moveState = MoveState.NORMAL;

	public boolean enabled = true;

	public PullLoadMoreView(Context context) {
		super(context);
		initScroller(null);
	}

	/**
	 * Posting adjustPadding delays it until the wrapper has been measured, so getHeight returns a
	 * real value.
	 */
	private void setupLayout() {
		scrollView = (CustomScrollView) getChildAt(0);

		pullContainer = new LinearLayout(getContext());
		pullContainer.setClickable(true);
		pullContainer.setOrientation(LinearLayout.VERTICAL);
		pullContainer.post(PullLoadMoreView.this::adjustPadding);
		pullContainer.addView(headView);

		addView(pullContainer, 0);
	}

	private void initScroller(AttributeSet attrs) {
		scroller = new Scroller(getContext(), new DecelerateInterpolator());

		setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * Top and bottom padding are both set to -headHeight, which hides the header and collapses its
	 * space; with a height of 600, both paddings become -600.
	 */
	private void adjustPadding() {
		// 设置开始Y轴
		headHeight = pullContainer.getHeight();
		if (headHeight == 0) {
			headHeight = DensityUtils.dp2px(getContext(), 445);
		}
		offsetY = -headHeight;
		int paddingLeft = pullContainer.getPaddingLeft();
		int paddingRight = pullContainer.getPaddingRight();
		paddingTop = pullContainer.getPaddingTop();

		pullContainer.setPadding(paddingLeft, offsetY, paddingRight, offsetY);
	}

	/**
	 * The Scroller moves y from startY to startY + y; invalidate triggers computeScroll, which
	 * applies each step.
	 */
	private void animateScrollQuick(int startY, int y) {
		scroller.startScroll(0, startY, 0, y, 800);
		Log.e("moveAnimation", "startY: " + startY + "      y: " + y);
		invalidate();
	}

	private void animateScrollSlow(int startY, int y) {
		scroller.startScroll(0, startY, 0, y, 1300);
		Log.e("moveAnimation", "startY: " + startY + "      y: " + y);
		invalidate();
	}

	// 渐时显示一个view
	private void fadeInView(final View view, Long duration) {
		Log.e("translationY", "translationY");
		if (view.getVisibility() != View.VISIBLE) {
			ObjectAnimator translation = ObjectAnimator.ofFloat(view,
					"translationY", -30, 0);
			ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1);

			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playTogether(translation, alpha);
			animatorSet.setDuration(duration).setInterpolator(
					new LinearInterpolator());
			animatorSet.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					view.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					view.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
			animatorSet.start();
		}
	}

	public PullLoadMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initScroller(attrs);
	}

	/**
	 * Must be called before any touch handling, open or close, since those use the fields that
	 * setupLayout fills.
	 */
	public ViewGroup inflateHeadView(int headViewId) {
		headView = (ViewGroup) View.inflate(getContext(), headViewId, null);
		headView.setVisibility(View.INVISIBLE);
		setupLayout();
		return headView;
	}

	/**
	 * Each Scroller step becomes top padding -currY; the unconditional invalidate keeps
	 * computeScroll being called every frame.
	 */
	@Override
	public void computeScroll() {

		// 判断Scroller是否执行完毕
		if (scroller.computeScrollOffset()) {

			int y = scroller.getCurrY();

			pullContainer.setPadding(getPaddingLeft(), -y, getPaddingRight(),
					paddingTop);

			Log.e("computeScroll", "Y: " + scroller.getCurrY());
		}
		invalidate();
	}

	/**
	 * Animates from the current offset to hidden: start -offsetY, delta headHeight; from open with
	 * a height of 600, y goes from 0 to 600, so the padding ends at -600.
	 */
	public void close() {
		animateScrollQuick(-offsetY, headHeight);
		offsetY = -headHeight;
		state = ViewState.CLOSE;
		headView.setVisibility(View.VISIBLE);
		if (viewStateListener != null) {
			viewStateListener.onStateChanged(state);
		}
	}

	public ViewGroup getHeadView() {
		return headView;
	}

	/**
	 * Animates y from 1001 down to 0, ending at top padding 0 whatever the current offset, and
	 * does not notify the listener.
	 */
	public void open() {
		offsetY = 0;
		animateScrollSlow(1001, -1001);
		// 打开面板
		state = ViewState.OPEN;
		headView.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		if (!enabled) {
			return false;
		}

		final int touchSlop = ViewConfiguration.get(getContext())
				.getScaledTouchSlop();// 获取很小的滚动距离

		float flY = 0;
		float flX = 0;

		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:

			flX = ev.getX() - downX;
			flY = ev.getY() - downY;
			dragDistance = flY;

			// Steals the drag only when the scroll child is at its top, but not for an upward drag
			// while closed, and not for a mostly horizontal drag while open.
			if (Math.abs(flY) > touchSlop) {// 判断是否滑动
				consumed = scrollView.getScrollY() == 0;
				if (dragDistance < 0
						&& PullLoadMoreView.this.state == ViewState.CLOSE) {
					consumed = false;
				}
				if (PullLoadMoreView.this.state == ViewState.OPEN) {
					if (Math.abs(flX) > Math.abs(flY)) {// 横向滑动大于纵向则不拦截
						consumed = false;
					}
				}
			}
			// While open, an upward drag already moves the panel here; reaching -headHeight pins
			// the offset there and marks the view CLOSE.
			if (this.state == ViewState.OPEN) {
				if (flY < 0 && Math.abs(flY) > touchSlop) {
					offsetY = (int) (resistance * flY);
					if (offsetY <= -headHeight) {
						// 上拉关闭面板
						pullContainer.setPadding(getPaddingLeft(), offsetY,
								getPaddingRight(), paddingTop);
						offsetY = -headHeight;
						PullLoadMoreView.this.state = ViewState.CLOSE;
					} else {
						// 为了上拉关闭拦截掉touchevent;
						pullContainer.setPadding(getPaddingLeft(), offsetY,
								getPaddingRight(), paddingTop);
						moveState = MoveState.UP;
						if (viewStateListener != null) {
							viewStateListener.onStateChanged(ViewState.MOVE_UP);
						}
					}
				}
			}

			Log.e("flY", "" + flY);

			break;

		// Stores the origin that both callbacks measure their deltas from.
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			downX = ev.getX();
			consumed = false;
			moveState = MoveState.NORMAL;
			break;

		// Releasing after an upward drag past the slop animates the panel closed; the listener is
		// told only when the drag passed the slop, so taps stay silent.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			flY = Math.abs(dragDistance);
			consumed = false;
			dragDistance = 0;
			if (moveState == MoveState.UP && flY > touchSlop) {
				if (state != ViewState.CLOSE) {
					animateScrollQuick(-offsetY, headHeight);
					headView.setVisibility(View.VISIBLE);
					state = ViewState.CLOSE;
				}
			}
			if (viewStateListener != null && flY > touchSlop) {
				viewStateListener.onStateChanged(state);
			}

			break;
		}

		return consumed;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (!enabled) {
			return false;
		}

		float flY = 0;

		switch (event.getAction()) {
		// Returning true on DOWN keeps the rest of the gesture coming to this view.
		case MotionEvent.ACTION_DOWN:
			consumed = true;

			break;
		case MotionEvent.ACTION_MOVE:
			flY = event.getY() - downY;
			dragDistance = flY;
			// A downward drag while open, or any drag longer than headHeight, is refused without
			// changing the padding.
			if (this.state == ViewState.OPEN && flY > 0) {
				return false;
			}
			if (Math.abs(flY) > headHeight) {
				return false;
			}
			float touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

			if (Math.abs(flY) > touchSlop) {
				consumed = true;
				int newOffsetY;
				// Pulling down from the top while closed sets offsetY to drag - headHeight; with a
				// height of 600 and a drag of 200, it is -400, and once the drag passes 300 the
				// header fades in.
				if (dragDistance > 0) {
					if (scrollView.getScrollY() == 0) {
						if (this.state == ViewState.CLOSE) {
							if (offsetY < 0) {
								offsetY = (int) (resistance * dragDistance - headHeight);
								pullContainer.setPadding(getPaddingLeft(),
										offsetY, getPaddingRight(), paddingTop);
								moveState = MoveState.DOWN_NO_OVER;
								// 不到半屏
								if (offsetY > -headHeight / 2) {
									fadeInView(headView, 200L);
								}

							} else if (offsetY >= 0) {
								/* 放大比例 */
								newOffsetY = (int) (resistance * 0.5 * dragDistance + (-headHeight * 0.5));
								offsetY = newOffsetY;
								pullContainer.setPadding(getPaddingLeft(),
										offsetY, getPaddingRight(), offsetY);

								moveState = MoveState.DOWN_OVER;
							}
						} else {
							newOffsetY = (int) (resistance * 0.5 * dragDistance);
							offsetY = newOffsetY;
							pullContainer.setPadding(getPaddingLeft(), offsetY,
									getPaddingRight(), offsetY);
							moveState = MoveState.DOWN_OVER;
						}
					}
				} else if (scrollView.getScrollY() == 0) {
					if (this.state == ViewState.CLOSE) {
						newOffsetY = -headHeight;
						offsetY = newOffsetY;
					} else {
						newOffsetY = (int) (resistance * dragDistance);
						offsetY = newOffsetY;
						if (offsetY <= -headHeight) {
							// 上拉关闭面板
							pullContainer.setPadding(getPaddingLeft(),
									offsetY, getPaddingRight(), paddingTop);
							offsetY = -headHeight;
							PullLoadMoreView.this.state = ViewState.CLOSE;
						} else {
							// 关闭面板
							pullContainer.setPadding(getPaddingLeft(),
									offsetY, getPaddingRight(), paddingTop);
							moveState = MoveState.UP;
						}
					}
				}
			}
			// While the finger is past the slop, transient MOVE_DOWN or MOVE_UP events report the
			// drag's progress.
			if (Math.abs(flY) > touchSlop) {
				if (dragDistance > 0
						&& moveState == MoveState.DOWN_NO_OVER) {
					if (viewStateListener != null) {
						viewStateListener.onStateChanged(ViewState.MOVE_DOWN);
					}
				} else if (dragDistance < 0
						&& moveState == MoveState.UP) {
					if (viewStateListener != null) {
						viewStateListener.onStateChanged(ViewState.MOVE_UP);
					}
				}
			}
			Log.e("flY1", "" + flY);

			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:

			// A downward pull that shows more than 10% of the header snaps open; with a height of
			// 600 the threshold is -540, so from -400 y animates from 400 to 0.
			if (offsetY > -(headHeight) * 0.9 && offsetY < 0
					&& moveState == MoveState.DOWN_NO_OVER) {
				if (state != ViewState.OPEN) {
					animateScrollQuick(-offsetY, offsetY);
				}
				PullLoadMoreView.this.state = ViewState.OPEN;
			} else {
				if (PullLoadMoreView.this.state == ViewState.CLOSE) {
					animateScrollQuick(-offsetY, headHeight);
				}

				Log.e("flY2", "" + dragDistance);
			}

			// A downward pull that stayed within the last 10% above the hidden position is treated
			// as closing.
			if (offsetY <= -(headHeight) * 0.9 && offsetY < 0
					&& moveState == MoveState.DOWN_NO_OVER) { // 拦截下拉关闭事件
				if (state != ViewState.CLOSE) {
					animateScrollQuick(-offsetY, headHeight);
				}
				state = ViewState.CLOSE;
				headView.setVisibility(View.VISIBLE);
			}
			// An over-pull springs back to offset 0 and stays open, while an upward drag closes
			// the panel.
			if (moveState == MoveState.DOWN_OVER) {
				animateScrollQuick(-offsetY, offsetY);
				PullLoadMoreView.this.state = ViewState.OPEN;
			}
			if (moveState == MoveState.UP) {
				animateScrollQuick(-offsetY, headHeight);
				headView.setVisibility(View.VISIBLE);
				PullLoadMoreView.this.state = ViewState.CLOSE;
			}

			// Drag data is reset, and the listener always hears the final state on release.
			consumed = false;
			dragDistance = 0;
			downY = 0;

			if (viewStateListener != null) {
				viewStateListener.onStateChanged(state);
			}

			break;
		}
		return consumed;
	}

	/**
	 * Receives both the settled CLOSE or OPEN states and the transient MOVE_UP or MOVE_DOWN
	 * events.
	 */
	public interface ViewStateListener {
		public void onStateChanged(ViewState state);
	}

	public enum ViewState {
		CLOSE, OPEN, MOVE_UP, MOVE_DOWN
	}

	/**
	 * DOWN_NO_OVER is a pull with the header still partly hidden, DOWN_OVER is a pull at or past
	 * offset 0, UP is a drag toward closed, and NORMAL is the value reset on DOWN.
	 */
	public enum MoveState {
		DOWN_NO_OVER, DOWN_OVER, UP, NORMAL
	}

	public void setViewStateListener(ViewStateListener viewStateListener) {
		this.viewStateListener = viewStateListener;
	}
}
