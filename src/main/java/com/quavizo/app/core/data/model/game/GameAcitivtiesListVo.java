/*
 * Holds a response whose data is a list of activity entries. Each entry adds a picture, expiry
 * text, id, status label and title to the jump type and parameters it inherits from
 * AppBaseJumpInfoBean.
 */
package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

public class GameAcitivtiesListVo extends BaseVo {

    private List<GameAcitivtiesVo> data;

    public List<GameAcitivtiesVo> getData() {
        return data;
    }

    /**
     * Entries can only be built with a jump type and a ParamBean, which go straight to the
     * AppBaseJumpInfoBean constructor. The other fields stay null or zero until set.
     */
    public static class GameAcitivtiesVo extends AppBaseJumpInfoBean{
        String big_pic;
        String expiry;
        int id;

        //状态
        String  status_label;
        String title;

        public GameAcitivtiesVo(String type, ParamBean param) {
            super(type, param);
        }

        public String getBig_pic() {
            return big_pic;
        }

        public String getExpiry() {
            return expiry;
        }

        public int getId() {
            return id;
        }

        public String getStatus_label() {
            return status_label;
        }

        public String getTitle() {
            return title;
        }

        public void setBig_pic(String big_pic) {
            this.big_pic = big_pic;
        }

        public void setExpiry(String expiry) {
            this.expiry = expiry;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus_label(String status_label) {
            this.status_label = status_label;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
