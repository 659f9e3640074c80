/*
 * toString returns the text with every "$" replaced by the whole minutes elapsed since baseTime,
 * measured against the system clock at the moment of the call. Empty or null text, a baseTime of
 * zero, or text without "$" is returned unchanged.
 */
package marquee;

import android.text.TextUtils;

import java.util.Date;

/**
 * 文本中的 "$" 会被替换为距 baseTime 已过去的分钟数
 */
public class TimedText {
    /* 可包含 "$" 占位符的文本 */
    private String text;

    private long baseTime;

    private String formatText() {
        if (hasText() && (baseTime != 0) && text.contains("$")) {
            String min = String.valueOf(minutesSince(baseTime));//分钟时间格式 单位 min
            return text.replace("$", min);
        }
        return text;
    }

    public int minutesSince(long time) {
        // baseTime is compared as epoch milliseconds, and the gap is truncated to whole minutes. A
        // gap of 150000 ms gives 2, and a baseTime in the future gives a negative count.
        return (int) ((currentDate().getTime() - time) / 1000 / 60);
    }

    public Date currentDate() {
        return new Date(System.currentTimeMillis());
    }

    public boolean hasText() {
        return !TextUtils.isEmpty(text);
    }

    @Override
    public String toString() {
        return formatText();
    }
}
