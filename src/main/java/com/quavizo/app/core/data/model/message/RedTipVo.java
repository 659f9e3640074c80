package com.quavizo.app.core.data.model.message;

import com.quavizo.app.core.data.model.BaseVo;

public class RedTipVo extends BaseVo {

    private DateBean data;

    public DateBean getData() {
        return data;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    /**
     * Inner, not static, so it needs an enclosing RedTipVo instance.
     */
    public class DateBean {
        /**
         * Each tip counter is an int that defaults to 0 until a value is assigned.
         */
        private int interaction_tip;
        private int message_tip;
        private int overall_tip;

        public int getInteraction_tip() {
            return interaction_tip;
        }

        public int getMessage_tip() {
            return message_tip;
        }

        public int getOverall_tip() {
            return overall_tip;
        }

        public void setInteraction_tip(int interaction_tip) {
            this.interaction_tip = interaction_tip;
        }

        public void setMessage_tip(int message_tip) {
            this.message_tip = message_tip;
        }

        public void setOverall_tip(int overall_tip) {
            this.overall_tip = overall_tip;
        }
    }
}
