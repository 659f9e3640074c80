package com.quavizo.app.core.data.model.new_game;

/**
 * The "more" row at the end of a list.
 */
public class NewGameMoreVo {
}
