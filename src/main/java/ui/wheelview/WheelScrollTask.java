/*
 * Timer tick that drives a wheel view fling. Each run moves the scroll offset by a hundredth of
 * the current velocity, reduces the velocity by 20 toward zero, and posts a redraw through the
 * view's handler. Once the speed is at most 20, it cancels the scheduled work and posts a
 * fling-mode smooth scroll instead.
 */
package ui.wheelview;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask {

    private final WheelView wheelView;

    private final float initialVelocity;

    /**
     * Integer.MAX_VALUE marks that the first run has not yet taken the initial velocity.
     */
    private float velocity = Integer.MAX_VALUE;

    public WheelScrollTask(WheelView wheel, float initialVelocity) {
        this.wheelView = wheel;
        this.initialVelocity = initialVelocity;
        this.velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        // On the first run take the initial velocity, clamped to +/-2000
        if (this.velocity == Integer.MAX_VALUE) {
            this.velocity = Math.abs(this.initialVelocity) > 2000.0F ? ((this.initialVelocity > 0.0F) ? 2000.0F : -2000.0F) : this.initialVelocity;
        }

        // Should I stop the wheelView automatically
        if (Math.abs(this.velocity) >= 0.0F && Math.abs(this.velocity) <= 20.0F) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }

        // The step is truncated toward zero: 2000 moves 20, 1980 moves 19, and any magnitude under
        // 100 moves nothing.
        int step = (int) (this.velocity / 100.0F);
        this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() - step);
        if (!this.wheelView.isLoop()) {
            float itemHeight = this.wheelView.getItemHeight();
            float top = (-this.wheelView.getInitPosition()) * itemHeight;
            float bottom = (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;

            // Within a quarter item of an end, that end becomes the position from before this
            // step, because the new offset equals the old one minus step.
            if (this.wheelView.getTotalScrollY() - itemHeight * 0.25D < top)
                top = this.wheelView.getTotalScrollY() + step;
            else if (this.wheelView.getTotalScrollY() + itemHeight * 0.25D > bottom) bottom = this.wheelView.getTotalScrollY() + step;

            if (this.wheelView.getTotalScrollY() <= top) {
                // Setting ±40 leaves ±20 after the decay below, so the next run stops the fling.
                this.velocity = 40.0F;
                this.wheelView.setTotalScrollY((int) top);
            } else if (this.wheelView.getTotalScrollY() >= bottom) {
                this.wheelView.setTotalScrollY((int) bottom);
                this.velocity = -40.0F;
            }
        }

        if (this.velocity < 0.0F) this.velocity += 20.0F;
        else this.velocity -= 20.0F;

        this.wheelView.getHandler().sendEmptyMessage(1000);
    }
}
