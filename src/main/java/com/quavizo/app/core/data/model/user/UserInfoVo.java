package com.quavizo.app.core.data.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user; DataBean is what the app keeps of the account.
 */
public class UserInfoVo {
    public static class DataBean {
        private int uid;
        private String token;
        private String username;
        private String id_card;
        private String real_name;
        private String adult;
        private String user_icon;
        private String nickname;
        private String mobile;
        /** The platform coins, kept with the login as ptb_rmb. */
        @SerializedName("ptb_rmb")
        private float pingtaibi;
        private float ptb_dc;
        private SuperUser super_user;
        private String integral;
        private int recall_pop;
        private String user_nickname;

        public int getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        public String getId_card() {
            return id_card;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getAdult() {
            return adult;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public float getPingtaibi() {
            return pingtaibi;
        }

        public float getPtb_dc() {
            return ptb_dc;
        }

        public SuperUser getSuper_user() {
            return super_user;
        }

        public String getIntegral() {
            return integral;
        }

        public boolean isReCallUser() {
            return recall_pop == 1;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public static class BalanceBeam {
            private float rmb;
            private float n_rmb;
            private int integral;

            public float getRmb() {
                return rmb;
            }

            public float getN_rmb() {
                return n_rmb;
            }

            public int getIntegral() {
                return integral;
            }
        }

        public static class CouponBean {
        }
    }

    public static class SuperUser {
        private boolean is_member;

        public boolean isIs_member() {
            return is_member;
        }
    }

    public static class VipInfoVo {
    }

    public static class VipMemberVo {
    }
}
