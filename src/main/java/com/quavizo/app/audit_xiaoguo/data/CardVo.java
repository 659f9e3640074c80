/*
 * Extends BaseVo with one game's fields and a data list of further CardVo objects, so the same
 * type can be both the outer container and each item inside the list. The int fields gameid,
 * play_count and card_count read 0 until set, while the String and List fields read null. Every
 * field has a plain getter and setter, with no checks.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

public class CardVo extends BaseVo {

    int gameid;
    String gamename;
    String game_icon;
    String game_type;
    String genre_str;
    int play_count;
    /**
     * coupon_amount is held as a String rather than a number, so any caller that does arithmetic
     * with it must parse it first.
     */
    String coupon_amount;
    int card_count;
    /**
     * labels stays null until setLabels is called, so a null list and an empty one are separate
     * states for callers to handle.
     */
    List<String> labels;
    /**
     * The list is typed as CardVo, so each element has its own data field; nothing here requires
     * that field to be set or limits how deep the nesting goes.
     */
    List<CardVo> data;

    public int getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getGame_type() {
        return game_type;
    }

    public String getGenre_str() {
        return genre_str;
    }

    public int getPlay_count() {
        return play_count;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public int getCard_count() {
        return card_count;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<CardVo> getData() {
        return data;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public void setGenre_str(String genre_str) {
        this.genre_str = genre_str;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setCard_count(int card_count) {
        this.card_count = card_count;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setData(List<CardVo> data) {
        this.data = data;
    }
}
