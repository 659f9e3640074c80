/*
 * Extends BaseVo with the same game fields as CardVo plus an int userid, and it likewise nests a
 * data list of its own type. The int fields read 0 and the object fields read null until their
 * setters run. Every field has a plain getter and setter with no validation.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

public class CouponVo extends BaseVo {

    int gameid;
    String gamename;
    String game_icon;
    String game_type;
    String genre_str;
    int play_count;
    /**
     * userid is the field CardVo lacks; as an int it reads 0 when never set, so 0 cannot be told
     * apart from an unset value.
     */
    int userid;
    /**
     * The amount is stored as text, so callers must parse it before comparing or summing values.
     */
    String coupon_amount;
    int card_count;
    List<String> labels;
    /**
     * Because the list holds CouponVo, each element carries its own data and labels fields;
     * nothing here requires them to be set or limits how deep the nesting goes.
     */
    List<CouponVo> data;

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

    public int getUserid() {
        return userid;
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

    public List<CouponVo> getData() {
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

    public void setUserid(int userid) {
        this.userid = userid;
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

    public void setData(List<CouponVo> data) {
        this.data = data;
    }
}
