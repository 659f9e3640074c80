package com.quavizo.app.core.data.model;

/**
 * Server answer: state and msg from BaseVo, data the switch that hides five-figure amounts.
 */
public class FiveFigureControlVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int hide_five_figure;

        public int getHide_five_figure() {
            return hide_five_figure;
        }
    }
}
