package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * A game as the lists, the detail page and the server answers carry it.
 */
public class GameInfoVo implements Serializable {
    private String gameicon;
    private String gamename;
    private String otherGameName;
    private int gameid;
    private int game_type;
    private long online_time;
    private boolean offline;
    private int indexPosition;
    private List<String> labels;
    private int accelerate_status;
    private String game_summary;
    private String genre_str;
    private int play_count;
    private boolean is_reserve_status;
    private int is_first;
    private int switch_2;
    private String bg_pic;
    private float discount;
    private float flash_discount;
    private int free;
    private int unshared;
    private int selected_game;
    private String video_pic;
    private String video_url;
    private int eventPosition;
    private List<Integer> eventList;
    private String cloud_game_id;
    private boolean is_favorite;
    private double need_rmb;
    private List<GenreDataBane> genre_data;
    private String game_description;
    private String game_icon;
    private List<String> screenshot;
    private String allGamename;
    private String benefit_content;
    private String title;
    private String recommend_type;
    private String page_type;
    private AppBaseJumpInfoBean.ParamBean param;
    private float coupon_amount;
    private GameAppointmentVo gameAppointmentVo;
    private int game_status;

    public String getGameicon() {
        return gameicon;
    }

    public String getGamename() {
        return gamename;
    }

    public String getOtherGameName() {
        return otherGameName;
    }

    public int getGameid() {
        return gameid;
    }

    public int getGame_type() {
        return game_type;
    }

    public long getOnline_time() {
        return online_time;
    }

    public boolean isOffline() {
        return offline;
    }

    public int getIndexPosition() {
        return indexPosition;
    }

    public void setIndexPosition(int indexPosition) {
        this.indexPosition = indexPosition;
    }

    public List<String> getLabels() {
        return labels;
    }

    public int getAccelerate_status() {
        return accelerate_status;
    }

    public String getGame_summary() {
        return game_summary;
    }

    public String getGenre_str() {
        return genre_str;
    }

    public int getPlay_count() {
        return play_count;
    }

    public boolean isIs_reserve_status() {
        return is_reserve_status;
    }

    public int getIs_first() {
        return is_first;
    }

    public int getSwitch_2() {
        return switch_2;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public float getDiscount() {
        return discount;
    }

    public float getFlash_discount() {
        return flash_discount;
    }

    public int getFree() {
        return free;
    }

    public int getUnshared() {
        return unshared;
    }

    public int getSelected_game() {
        return selected_game;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getEventPosition() {
        return eventPosition;
    }

    public List<Integer> getEventList() {
        return eventList;
    }

    public String getCloud_game_id() {
        return cloud_game_id;
    }

    public boolean getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public double getNeed_rmb() {
        return need_rmb;
    }

    public List<GenreDataBane> getGenre_data() {
        return genre_data;
    }

    public String getGame_description() {
        return game_description;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public List<String> getScreenshot() {
        return screenshot;
    }

    public String getAllGamename() {
        return allGamename;
    }

    public String getBenefit_content() {
        return benefit_content;
    }

    public String getTitle() {
        return title;
    }

    public String getRecommend_type() {
        return recommend_type;
    }

    public String getPage_type() {
        return page_type;
    }

    public AppBaseJumpInfoBean.ParamBean getParam() {
        return param;
    }

    public float getCoupon_amount() {
        return coupon_amount;
    }

    public GameAppointmentVo getGameAppointmentVo() {
        return gameAppointmentVo;
    }

    public void setGame_status(int game_status) {
        this.game_status = game_status;
    }

    /**
     * Which discount the list shows: 2 for a flash-sale discount, 1 for the plain discount, 0 for
     * none. A discount counts when it lies strictly between 0 and 10.
     */
    public int showDiscount() {
        if (flash_discount > 0 && flash_discount < 10) {
            return 2;
        }
        if (discount > 0 && discount < 10) {
            return 1;
        }
        return 0;
    }

    public static class CardlistBean implements Serializable {
    }

    public static class GenreDataBane implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ServerListBean implements Serializable {
        private long begintime;
        private boolean theNewest;
        private String serverid;
        private String servername;

        public long getBegintime() {
            return begintime;
        }

        public void setBegintime(long begintime) {
            this.begintime = begintime;
        }

        public void setTheNewest(boolean theNewest) {
            this.theNewest = theNewest;
        }

        public void setServerid(String serverid) {
            this.serverid = serverid;
        }

        public void setServername(String servername) {
            this.servername = servername;
        }

        public String getServername() {
            return servername;
        }

        public boolean isTheNewest() {
            return theNewest;
        }
    }
}
