/*
 * Models a money-card response as a BaseVo holding one DataBean. The DataBean carries a reward
 * flag, a count, an expiry value, two strings and two lists: card types, each a CardTypeInfo, and
 * the user's games as GameInfoVo. CardTypeInfo is a flat record of ints and strings per card type.
 * No value is checked or derived, so what a getter returns is exactly what was last stored, or the
 * Java default.
 */
package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

public class MoneyCardInfoVo extends BaseVo {

    /**
     * Public with a getter but no setter, so it is assigned by direct field access, and getData
     * returns null until then.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Until set, has_get_reward is false, can_get_num and user_card_expiry_time are 0, and the
         * strings and both lists are null, so an unset list and an empty one look different to
         * callers.
         */
        private boolean has_get_reward;
        private String open_money_card;
        private long user_card_expiry_time;
        private String money_card_help_url;
        private int can_get_num;
        private List<CardTypeInfo> card_type_list;
        private List<GameInfoVo> my_gamelist;


        public int getCan_get_num() {
            return can_get_num;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes show up in this
         * object.
         */
        public List<CardTypeInfo> getCard_type_list() {
            return card_type_list;
        }

        /**
         * The boolean getter uses the get prefix, not is, matching the other accessors built from
         * field names.
         */
        public boolean getHas_get_reward() {
            return has_get_reward;
        }

        public String getMoney_card_help_url() {
            return money_card_help_url;
        }

        public List<GameInfoVo> getMy_gamelist() {
            return my_gamelist;
        }

        public String getOpen_money_card() {
            return open_money_card;
        }

        public long getUser_card_expiry_time() {
            return user_card_expiry_time;
        }

        public void setCan_get_num(int can_get_num) {
            this.can_get_num = can_get_num;
        }

        /**
         * Stores the given reference as is; null is accepted, and the caller keeps sharing the
         * list.
         */
        public void setCard_type_list(List<CardTypeInfo> card_type_list) {
            this.card_type_list = card_type_list;
        }

        public void setHas_get_reward(boolean has_get_reward) {
            this.has_get_reward = has_get_reward;
        }

        public void setMoney_card_help_url(String money_card_help_url) {
            this.money_card_help_url = money_card_help_url;
        }

        public void setMy_gamelist(List<GameInfoVo> my_gamelist) {
            this.my_gamelist = my_gamelist;
        }

        public void setOpen_money_card(String open_money_card) {
            this.open_money_card = open_money_card;
        }

        public void setUser_card_expiry_time(long user_card_expiry_time) {
            this.user_card_expiry_time = user_card_expiry_time;
        }

        /**
         * Describes one card type. Every int field defaults to 0 and the name fields default to
         * null, so a card type with nothing set has price 0 and reward 0.
         */
        public static class CardTypeInfo {

            private int day;
            private int id;
            private String name;
            private int price;
            private int reward;
            private int reward_expiry;
            private int give;
            private int give_expiry;
            private String reward_name;
            /**
             * give_name has a getter and a setter like the other fields, and it pairs with give
             * and give_expiry the way reward_name pairs with reward and reward_expiry.
             */
            private String give_name;

            public int getDay() {
                return day;
            }

            public int getGive() {
                return give;
            }

            public int getGive_expiry() {
                return give_expiry;
            }

            public String getGive_name() {
                return give_name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public int getReward() {
                return reward;
            }

            public int getReward_expiry() {
                return reward_expiry;
            }

            public String getReward_name() {
                return reward_name;
            }

            /**
             * Setters take any int, including zero or negative values, without checks.
             */
            public void setDay(int day) {
                this.day = day;
            }

            public void setGive(int give) {
                this.give = give;
            }

            public void setGive_expiry(int give_expiry) {
                this.give_expiry = give_expiry;
            }

            public void setGive_name(String give_name) {
                this.give_name = give_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setReward_expiry(int reward_expiry) {
                this.reward_expiry = reward_expiry;
            }

            public void setReward_name(String reward_name) {
                this.reward_name = reward_name;
            }
        }
    }
}
