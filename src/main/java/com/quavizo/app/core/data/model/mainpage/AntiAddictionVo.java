package com.quavizo.app.core.data.model.mainpage;

/**
 * Anti-addiction notice row of the main page: the notice's text.
 */
public class AntiAddictionVo {
    private String content;

    public String getContent() {
        return content;
    }
}
