package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data the member cards and their state.
 */
public class MemberCardInfoVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class CardInfoVo {
        private String name;
        private String day;
        private String total;
        private boolean open;
        private String price;
        private boolean select;
        private int id;
        private RebateBean rebate;
        private MonthBean month;

        public String getName() {
            return name;
        }

        public String getDay() {
            return day;
        }

        public String getTotal() {
            return total;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public String getPrice() {
            return price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getId() {
            return id;
        }

        public RebateBean getRebate() {
            return rebate;
        }

        public MonthBean getMonth() {
            return month;
        }

        public static class MonthBean {
            private float amount;
            private int num;
            private String expiry;

            public float getAmount() {
                return amount;
            }

            public int getNum() {
                return num;
            }

            public String getExpiry() {
                return expiry;
            }
        }

        public static class RebateBean {
            private float amount;
            private int num;
            private String expiry;

            public float getAmount() {
                return amount;
            }

            public int getNum() {
                return num;
            }

            public String getExpiry() {
                return expiry;
            }
        }
    }

    public static class DataBean {
        private int status;
        private String url;
        private List<CardInfoVo> card_info;
        private int card_id;
        private String expiry;
        private int month_status;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public List<CardInfoVo> getCard_info() {
            return card_info;
        }

        public int getCard_id() {
            return card_id;
        }

        public String getExpiry() {
            return expiry;
        }

        public int getMonth_status() {
            return month_status;
        }
    }
}
