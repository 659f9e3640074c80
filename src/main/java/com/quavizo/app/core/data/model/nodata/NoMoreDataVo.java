/*
 * Holds one public message string that defaults to a fixed multi-line notice on age suitability,
 * real-name verification and play-time limits.
 */
package com.quavizo.app.core.data.model.nodata;

public class NoMoreDataVo {
    public NoMoreDataVo() {
        msg = "游戏适合18岁以上的用户使用\n" +
                "未实名用户请完成实名认证\n" +
                "未实名与未成年用户会根据国家政策要求进行防沉迷限制\n" +
                "适度游戏益脑，请您合理控制游戏时间，避免沉溺游戏影响生活。请注意自我保护，防范网络陷阱";
    }

    public NoMoreDataVo(String msg) {
        this.msg = msg;
    }

    public String msg;
}
