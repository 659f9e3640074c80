package com.quavizo.app.core.view.game;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The screen that hosts coupon rows answers their buttons (CouponHolder casts its fragment to this type);
 * {@link #get(Activity)} gives a cloud-game screen its floating menu button: an icon over the delay, dragged
 * anywhere and docked to the nearer side on release; a tap goes to the {@link CloudPhoneListener}.
 */
public interface CloudPhoneHelper {

    void receiveCoupon(int couponId);

    void showVipTipsDialog();

    void receiveCardCoupon(int cardId);

    static FloatButton get(Activity activity) {
        return FloatButton.of(activity);
    }

    interface CloudPhoneListener {
        void onMyClick(View view);
    }

    final class FloatButton {
        private static final Map<Activity, FloatButton> BUTTONS = new WeakHashMap<>();
        public static final int DOCK_LEFT = 1;
        public static final int DOCK_RIGHT = 2;

        private final Activity activity;
        private LinearLayout view;
        private ImageView iconView;
        private TextView delayView;
        private CloudPhoneListener listener;
        private int dockSide = DOCK_LEFT;

        private FloatButton(Activity activity) {
            this.activity = activity;
        }

        static FloatButton of(Activity activity) {
            FloatButton button = BUTTONS.get(activity);
            if (button == null) {
                button = new FloatButton(activity);
                BUTTONS.put(activity, button);
            }
            return button;
        }

        /** Builds the button once; after a rotation it stays on the side it was docked to. */
        public void init() {
            if (view != null) {
                return;
            }
            view = new LinearLayout(activity);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.argb(160, 0, 0, 0));
            iconView = new ImageView(activity);
            delayView = new TextView(activity);
            delayView.setTextColor(Color.WHITE);
            delayView.setTextSize(10);
            view.addView(iconView, new LinearLayout.LayoutParams(96, 96));
            view.addView(delayView);
            view.setOnTouchListener(new DragListener());
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMyClick(v);
                }
            });
        }

        public void setIcon(int resId) {
            iconView.setImageResource(resId);
        }

        public void setDelayText(String text) {
            delayView.setText(text);
        }

        public void show() {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (view.getParent() == null) {
                content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
            }
            view.setVisibility(View.VISIBLE);
        }

        public void setListener(CloudPhoneListener listener) {
            this.listener = listener;
        }

        public int getDockSide() {
            return dockSide;
        }

        public void release(Activity activity) {
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            BUTTONS.remove(activity);
        }

        private class DragListener implements View.OnTouchListener {
            private float downX;
            private float downY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX() - v.getX();
                        downY = event.getRawY() - v.getY();
                        moved = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        moved = moved || Math.abs(event.getRawX() - downX - v.getX()) > 10 || Math.abs(event.getRawY() - downY - v.getY()) > 10;
                        if (moved) {
                            v.setX(event.getRawX() - downX);
                            v.setY(event.getRawY() - downY);
                        }
                        return moved;
                    case MotionEvent.ACTION_UP:
                        if (!moved) {
                            return false;
                        }
                        int parentWidth = ((View) v.getParent()).getWidth();
                        dockSide = v.getX() + v.getWidth() / 2f < parentWidth / 2f ? DOCK_LEFT : DOCK_RIGHT;
                        v.setX(dockSide == DOCK_LEFT ? 0 : parentWidth - v.getWidth());
                        v.setPressed(false);
                        return true;
                    default:
                        return false;
                }
            }
        }
    }
}
