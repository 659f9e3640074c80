package com.quavizo.app.core.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.quavizo.app.audit_xiaoguo.data.TemplateInitBean;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the models hold for the lists, and the nested template answer read as the splash reads it. */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    private final Gson gson = new Gson();

    private int badge(String json) {
        return gson.fromJson(json, GameInfoVo.class).showDiscount();
    }

    @Test
    public void discountBadgePrefersTheFlashDiscount() {
        assertEquals(2, badge("{\"flash_discount\":1.5,\"discount\":3}"));
        assertEquals(1, badge("{\"flash_discount\":10,\"discount\":3}"));
        assertEquals(0, badge("{\"flash_discount\":0,\"discount\":10}"));
    }

    @Test
    public void templateAnswerKeepsItsPageList() {
        String json = "{\"state\":\"ok\",\"data\":{\"status\":\"0\",\"mh_type\":2,\"page_list\":["
                + "{\"id\":43,\"title\":\"首页\",\"page_type\":1},{\"id\":48,\"title\":\"我的\"}]}}";
        TemplateInitBean bean = gson.fromJson(json, TemplateInitBean.class);
        TemplateInitBean back = gson.fromJson(gson.toJson(bean), TemplateInitBean.class);
        assertEquals(true, back.isStateOK());
        assertEquals(Integer.valueOf(2), back.getData().getMh_type());
        assertEquals(2, back.getData().getPage_list().size());
        assertEquals(48, back.getData().getPage_list().get(1).getId());
        assertEquals("首页", back.getData().getPage_list().get(0).getTitle());
        assertNull(back.getData().getTemplate());
    }

    @Test
    public void conversionReadsAnAnswerAsTheTypeItNames() {
        BaseResponseVo answer = gson.fromJson("{\"state\":\"ok\",\"data\":{\"mh_type\":2}}", BaseResponseVo.class);
        TemplateInitBean bean = new Conversion<TemplateInitBean>() { }.convert(answer);
        assertEquals(Integer.valueOf(2), bean.getData().getMh_type());
    }
}
