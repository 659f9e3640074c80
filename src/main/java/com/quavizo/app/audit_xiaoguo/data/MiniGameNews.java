/*
 * Maps one news article from JSON through Gson @SerializedName keys: an article id, the owning
 * game's id and name, a title, body content, a link and an add time. All accessors are direct gets
 * and sets. addTime, articleId and gameid are boxed Integers that stay null when their keys are
 * missing, so unboxing them into an int throws NullPointerException. The content and link strings
 * are stored exactly as they arrive, with no parsing.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.google.gson.annotations.SerializedName;

public class MiniGameNews {

    @SerializedName("add_time")
    private Integer addTime;
    @SerializedName("article_id")
    private Integer articleId;
    @SerializedName("content")
    private String content;
    @SerializedName("gameid")
    private Integer gameid;
    @SerializedName("gamename")
    private String gamename;
    @SerializedName("link")
    private String link;
    @SerializedName("title")
    private String title;

    public Integer getAddTime() {
        return addTime;
    }

    public Integer getArticleId() {
        return articleId;
    }

    public String getContent() {
        return content;
    }

    public Integer getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setAddTime(Integer addTime) {
        this.addTime = addTime;
    }

    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGameid(Integer gameid) {
        this.gameid = gameid;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
