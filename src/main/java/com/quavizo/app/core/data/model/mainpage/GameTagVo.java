package com.quavizo.app.core.data.model.mainpage;

/**
 * A game tag row of the main page.
 */
public class GameTagVo {
}
