package com.quavizo.app.core.data.model.mainpage.figurepush;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * A picture row of the main page that links to a game or page.
 */
public class GameFigurePushVo {
    private String page_type;
    private AppBaseJumpInfoBean.ParamBean param;
    private int eventPosition;
    private List<Integer> eventList;
    private int game_type;
    private String pic;
    private String title;
    private int show_all_game_text;

    public String getPage_type() {
        return page_type;
    }

    public AppBaseJumpInfoBean.ParamBean getParam() {
        return param;
    }

    public int getEventPosition() {
        return eventPosition;
    }

    public List<Integer> getEventList() {
        return eventList;
    }

    public int getGame_type() {
        return game_type;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public boolean showAllGameText() {
        return show_all_game_text == 1;
    }
}
