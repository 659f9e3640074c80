/*
 * Bundles three parts for the splash screen: app initialization data, a user record in authLogin,
 * and a response listing splash entries. Each entry holds a picture string, a page type, a jump
 * target and a client type, plus a parameter object of the shared jump-info parameter type. Every
 * field is null until its setter runs, and only plain accessors read or write them.
 */
package com.quavizo.app.core.data.model.splash;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.InitDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.user.UserInfoVo;

import java.util.List;

public class SplashVo {
    /**
     * Each part has its own setter, so any of the three can still be null when read.
     */
    private InitDataVo appInit;
    private UserInfoVo authLogin;
    private SplashBeanVo splashBeanVo;

    public InitDataVo getAppInit() {
        return appInit;
    }

    public UserInfoVo getAuthLogin() {
        return authLogin;
    }

    public SplashBeanVo getSplashBeanVo() {
        return splashBeanVo;
    }

    public void setAppInit(InitDataVo appInit) {
        this.appInit = appInit;
    }

    public void setAuthLogin(UserInfoVo authLogin) {
        this.authLogin = authLogin;
    }

    public void setSplashBeanVo(SplashBeanVo splashBeanVo) {
        this.splashBeanVo = splashBeanVo;
    }

    /**
     * Static and extending the base response type, so it can stand as a response of its own whose
     * data is the entry list.
     */
    public static class SplashBeanVo extends BaseVo{

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One splash entry, built without any outer instance because it is static.
         */
        public static class DataBean {
            private String client_type;
            private String jump_target;
            private String page_type;
            /**
             * Uses the parameter type from the jump-info bean, so an entry carries its parameters
             * in the same shape as that bean does.
             */
            private AppBaseJumpInfoBean.ParamBean param;
            private String pic;

            public String getClient_type() {
                return client_type;
            }

            public String getJump_target() {
                return jump_target;
            }

            public String getPage_type() {
                return page_type;
            }

            public AppBaseJumpInfoBean.ParamBean getParam() {
                return param;
            }

            public String getPic() {
                return pic;
            }

            public void setClient_type(String client_type) {
                this.client_type = client_type;
            }

            public void setJump_target(String jump_target) {
                this.jump_target = jump_target;
            }

            public void setPage_type(String page_type) {
                this.page_type = page_type;
            }

            public void setParam(AppBaseJumpInfoBean.ParamBean param) {
                this.param = param;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

        }
    }
}
