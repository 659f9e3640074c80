package com.quavizo.app.core.data.model.transaction;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data the trade goods shown on the detail page.
 */
public class TradeGoodDetailInfoVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String gameid;
        private String xh_username;
        private String can_bargain;
        private String game_type;
        private String server_info;
        private String goods_price;
        private String goods_description;
        private String xh_passwd;
        private List<PicListBean> pic_list;
        private String gamename;
        private String game_suffix;
        private Share_infoBean share_info;
        private long verify_time;
        private String cdays;
        private float xh_pay_game_total;
        private int goods_status;
        private String goods_title;
        private int has_xh_passwd;
        private int is_seller;
        private String fail_reason;
        private String gid;
        private int game_is_close;
        private long trade_time;
        private String gameicon;
        private String genre_str;
        private String play_count;
        private int profit_rate;
        private int is_favorite;

        public String getGameid() {
            return gameid;
        }

        public String getXh_username() {
            return xh_username;
        }

        public String getCan_bargain() {
            return can_bargain;
        }

        public String getGame_type() {
            return game_type;
        }

        public String getServer_info() {
            return server_info;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_description() {
            return goods_description;
        }

        public String getXh_passwd() {
            return xh_passwd;
        }

        public List<PicListBean> getPic_list() {
            return pic_list;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGame_suffix() {
            return game_suffix;
        }

        public Share_infoBean getShare_info() {
            return share_info;
        }

        public long getVerify_time() {
            return verify_time;
        }

        public String getCdays() {
            return cdays;
        }

        public float getXh_pay_game_total() {
            return xh_pay_game_total;
        }

        public int getGoods_status() {
            return goods_status;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public int getHas_xh_passwd() {
            return has_xh_passwd;
        }

        public int getIs_seller() {
            return is_seller;
        }

        public String getFail_reason() {
            return fail_reason;
        }

        public String getGid() {
            return gid;
        }

        public int getGame_is_close() {
            return game_is_close;
        }

        public long getTrade_time() {
            return trade_time;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGenre_str() {
            return genre_str;
        }

        public String getPlay_count() {
            return play_count;
        }

        public int getProfit_rate() {
            return profit_rate;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public static class Share_infoBean {
            private ParamBean param;

            public ParamBean getParam() {
                return param;
            }

            public static class ParamBean {
                private String share_title;
                private String share_text;
                private String share_target_url;
                private String share_image;

                public String getShare_title() {
                    return share_title;
                }

                public String getShare_text() {
                    return share_text;
                }

                public String getShare_target_url() {
                    return share_target_url;
                }

                public String getShare_image() {
                    return share_image;
                }
            }
        }
    }

    public static class PicListBean {
        private String pic_path;
        private String pid;

        public String getPic_path() {
            return pic_path;
        }

        public String getPid() {
            return pid;
        }
    }
}
