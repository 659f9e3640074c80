package com.quavizo.app.core.data.model.kefu;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data the customer-service page.
 */
public class KefuInfoDataVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Jy_kfBean jy_kf;
        private List<String> online_time;
        private String ts_email;
        private List<DataBean.TypeListBean> typeList;
        private List<QuestionistBean> question_list;

        public Jy_kfBean getJy_kf() {
            return jy_kf;
        }

        public List<String> getOnline_time() {
            return online_time;
        }

        public String getTs_email() {
            return ts_email;
        }

        public List<DataBean.TypeListBean> getTypeList() {
            return typeList;
        }

        public List<QuestionistBean> getQuestion_list() {
            return question_list;
        }

        public static class Jy_kfBean {
            private String vip_img;
            private int is_yinxiao;
            private int yinxiao_jump_type;
            private String yinxiao_url;
            private String qq_num;
            private String wechat_url;
            private String wechat_id;

            public String getVip_img() {
                return vip_img;
            }

            public int getIs_yinxiao() {
                return is_yinxiao;
            }

            public int getYinxiao_jump_type() {
                return yinxiao_jump_type;
            }

            public String getYinxiao_url() {
                return yinxiao_url;
            }

            public String getQq_num() {
                return qq_num;
            }

            public String getWechat_url() {
                return wechat_url;
            }

            public String getWechat_id() {
                return wechat_id;
            }
        }

        public static class QuestionistBean {
            private String question;
            private String answer;

            public String getQuestion() {
                return question;
            }

            public String getAnswer() {
                return answer;
            }
        }

        public static class TypeListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
