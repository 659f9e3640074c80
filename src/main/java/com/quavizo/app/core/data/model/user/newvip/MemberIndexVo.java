package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data the member page.
 */
public class MemberIndexVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class AdInfo {
        private String pic;
        private String title;
        private String page_type;
        private AppBaseJumpInfoBean.ParamBean param;
        private String sub_title;
        private String show_start_time;
        private String show_end_time;
        private String pic_new;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getPage_type() {
            return page_type;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getShow_start_time() {
            return show_start_time;
        }

        public String getShow_end_time() {
            return show_end_time;
        }

        public String getPic_new() {
            return pic_new;
        }
    }

    public static class CouponListItem {
        private String gameicon;
        private String gamename;
        private String otherGameName;
        private String pft;
        private String cdt;
        private int status;
        private int id;
        private int gameid;
        private int game_type;

        public String getGameicon() {
            return gameicon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getOtherGameName() {
            return otherGameName;
        }

        public String getPft() {
            return pft;
        }

        public String getCdt() {
            return cdt;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public int getGameid() {
            return gameid;
        }

        public int getGame_type() {
            return game_type;
        }
    }

    public static class DataBean {
        private String user_help_url;
        private int status;
        private long expiry_time;
        private int day_status;
        private List<AdInfo> ad_info;
        private List<AdInfo> hd_info;
        private String demo_url;
        private List<CouponListItem> coupon_list;
        private String coupon_more;
        private List<GameInfoVo> benefit_list;
        private String benefit_more;
        private List<AdInfo> hd_more;

        public String getUser_help_url() {
            return user_help_url;
        }

        public int getStatus() {
            return status;
        }

        public long getExpiry_time() {
            return expiry_time;
        }

        public int getDay_status() {
            return day_status;
        }

        public void setDay_status(int day_status) {
            this.day_status = day_status;
        }

        public List<AdInfo> getAd_info() {
            return ad_info;
        }

        public List<AdInfo> getHd_info() {
            return hd_info;
        }

        public String getDemo_url() {
            return demo_url;
        }

        public List<CouponListItem> getCoupon_list() {
            return coupon_list;
        }

        public String getCoupon_more() {
            return coupon_more;
        }

        public List<GameInfoVo> getBenefit_list() {
            return benefit_list;
        }

        public String getBenefit_more() {
            return benefit_more;
        }

        public List<AdInfo> getHd_more() {
            return hd_more;
        }
    }
}
