package com.quavizo.app.core.data.model.game.detail;

/**
 * Refund notice row of the game detail page.
 */
public class GameRefundVo {
}
