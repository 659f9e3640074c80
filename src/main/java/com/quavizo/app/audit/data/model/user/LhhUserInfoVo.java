/*
 * Models a user-information response as a BaseVo that carries one DataBean, with login, identity,
 * VIP, coupon and balance fields exposed through getters and setters. Most fields map one to one
 * to an accessor, but some accessor names differ from their field. The getters getPingtaibi,
 * getPtb_dc and getIntegral read through the nested balance object, so they need it to be set
 * before they are called.
 */
package com.quavizo.app.audit.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;

public class LhhUserInfoVo extends BaseVo {

    /**
     * Only a getter is declared for the payload.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * User record carried by the response. Several accessor names differ from their backing field,
     * so searching for the getter name will not find the field: getAct and setAct use action_type,
     * getSuper_user uses member, getUser_icon uses icon, and isCan_bind_password uses
     * can_init_password.
     */
    public static class DataBean {

        private boolean can_init_password;
        private String username;
        private String token;
        private String tgid;
        private String action_type;
        private int invite_type;
        private String real_name;
        private String id_card;
        private int is_special;
        private boolean is_oversea_mobile;
        private UserInfoVo.VipInfoVo vip_info;
        private int user_level;
        private String auth;
        private String adult;
        /** The points balance, kept so that UserManager.getUserInfo() carries it (VipFragment shows it). */
        private String integral;
        /**
         * Both fields use UserInfoVo.DataBean's nested types, not the CouponBean and BalanceBeam
         * declared at the bottom of this class.
         */
        private UserInfoVo.DataBean.CouponBean coupon;
        private UserInfoVo.DataBean.BalanceBeam balance;

        private UserInfoVo.SuperUser member;
        private int uid;
        private String nickname;
        private String mobile;
        private String icon;

        private int recall_pop;
        /**
         * getPtb_rmb returns ptb_rmb as it is. ptb_dc has no getter of its own, because getPtb_dc
         * reads balance.n_rmb instead.
         */
        private float ptb_rmb;
        private float ptb_dc;

        public int getRecall_pop() {
            return recall_pop;
        }

        public void setRecall_pop(int recall_pop) {
            this.recall_pop = recall_pop;
        }

        /**
         * True only when recall_pop is exactly 1; 0, 2 or any other value gives false.
         */
        public boolean isReCallUser() {
            return recall_pop == 1;
        }

        public float getPtb_rmb() {
            return ptb_rmb;
        }

        public boolean isIs_oversea_mobile() {
            return is_oversea_mobile;
        }

        public void setIs_oversea_mobile(boolean is_oversea_mobile) {
            this.is_oversea_mobile = is_oversea_mobile;
        }

        public UserInfoVo.SuperUser getSuper_user() {
            return member;
        }

        public void setSuper_user(UserInfoVo.SuperUser super_user) {
            this.member = super_user;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public String getUser_icon() {
            return icon;
        }

        public void setUser_icon(String user_icon) {
            this.icon = user_icon;
        }

        /**
         * getUser_nickname and setUser_nickname read and write nickname, not this field, so both
         * name pairs share one value: setUser_nickname("a") makes getNickname() return "a".
         */
        private String user_nickname;

        public String getUser_nickname() {
            return nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.nickname = user_nickname;
        }

        private String password;

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public boolean isCan_bind_password() {
            return can_init_password;
        }

        public void setCan_bind_password(boolean can_bind_password) {
            this.can_init_password = can_bind_password;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getTgid() {
            return tgid;
        }

        public void setTgid(String tgid) {
            this.tgid = tgid;
        }

        public String getAct() {
            return action_type;
        }

        public void setAct(String act) {
            this.action_type = act;
        }

        public int getInvite_type() {
            return invite_type;
        }

        public void setInvite_type(int invite_type) {
            this.invite_type = invite_type;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public int getIs_special() {
            return is_special;
        }

        public void setIs_special(int is_special) {
            this.is_special = is_special;
        }

        public UserInfoVo.VipInfoVo getVip_info() {
            return vip_info;
        }

        public void setVip_info(UserInfoVo.VipInfoVo vip_info) {
            this.vip_info = vip_info;
        }

        public UserInfoVo.VipMemberVo getVip_member() {
            return vip_member;
        }

        public void setVip_member(UserInfoVo.VipMemberVo vip_member) {
            this.vip_member = vip_member;
        }

        /**
         * Declared after its accessors but used only by them.
         */
        private UserInfoVo.VipMemberVo vip_member;

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public String getAdult() {
            return adult;
        }

        public void setAdult(String adult) {
            this.adult = adult;
        }

        public UserInfoVo.DataBean.CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(UserInfoVo.DataBean.CouponBean coupon) {
            this.coupon = coupon;
        }

        public UserInfoVo.DataBean.BalanceBeam getBalance() {
            return balance;
        }

        /**
         * Reads balance.rmb through getBalance(); balance must be set first, or this call throws
         * NullPointerException.
         */
        public float getPingtaibi() {
            return getBalance().getRmb();
        }

        public float getPtb_dc() {
            return getBalance().getN_rmb();
        }

        /**
         * Returns balance.integral as an int, not the String integral field of this bean. Like
         * getPingtaibi and getPtb_dc, it needs balance to be set.
         */
        public int getIntegral() {
            return getBalance().getIntegral();
        }

        public void setBalance(UserInfoVo.DataBean.BalanceBeam balance) {
            this.balance = balance;
        }

        /**
         * Prints only uid and username; token, mobile, id_card and the other fields are left out
         * of the string.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    '}';
        }

        /**
         * Holds three int counters with plain getters and setters. It is not the type of the
         * coupon field above, which uses UserInfoVo.DataBean.CouponBean.
         */
        public static class CouponBean {

            private int usable_count;
            private int usable_game_count;
            private int usable_platform_count;

            public int getUsable_count() {
                return usable_count;
            }

            public void setUsable_count(int usable_count) {
                this.usable_count = usable_count;
            }

            public int getUsable_game_count() {
                return usable_game_count;
            }

            public void setUsable_game_count(int usable_game_count) {
                this.usable_game_count = usable_game_count;
            }

            public int getUsable_platform_count() {
                return usable_platform_count;
            }

            public void setUsable_platform_count(int usable_platform_count) {
                this.usable_platform_count = usable_platform_count;
            }
        }


        /**
         * Holds the rmb, n_rmb and integral amounts with plain accessors. The balance field above
         * is typed as UserInfoVo.DataBean.BalanceBeam, so this nested class is not what
         * getPingtaibi, getPtb_dc or getIntegral read.
         */
        public static class BalanceBeam {

            private float rmb;  //平台币
            private float n_rmb;//平台币代充
            private int integral; // 积分

            public float getRmb() {
                return rmb;
            }

            public void setRmb(float rmb) {
                this.rmb = rmb;
            }

            public float getN_rmb() {
                return n_rmb;
            }

            public void setN_rmb(float n_rmb) {
                this.n_rmb = n_rmb;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }
        }
    }
}
