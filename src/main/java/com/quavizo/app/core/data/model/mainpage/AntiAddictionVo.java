package com.quavizo.app.core.data.model.mainpage;

/**
 * Anti-addiction notice row of the main page.
 */
public class AntiAddictionVo {
}
