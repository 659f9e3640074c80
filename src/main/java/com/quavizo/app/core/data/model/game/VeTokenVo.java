package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Server answer: state and msg from BaseVo, data the cloud-game token (ak, sk, token) and the user
 * id.
 */
public class VeTokenVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResultBean result;
        private String uid;

        public ResultBean getResult() {
            return result;
        }

        public String getUid() {
            return uid;
        }

        public static class ResultBean {
            private String ak;
            private String sk;
            private String token;

            public String getAk() {
                return ak;
            }

            public String getSk() {
                return sk;
            }

            public String getToken() {
                return token;
            }
        }
    }
}
