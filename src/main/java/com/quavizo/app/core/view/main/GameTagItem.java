package com.quavizo.app.core.view.main;

/**
 * Game tags of the filter dialog; TagItem is one tag.
 */
public class GameTagItem {
    public static class TagItem {
        private String tabTitle;
        private int type;
        private String game_type;

        public String getTabTitle() {
            return tabTitle;
        }

        public int getType() {
            return type;
        }

        /**
         * game_type lists the game types the tag applies to, separated by commas.
         */
        public boolean isContainsGameType(String gameType) {
            if (game_type == null) {
                return false;
            }
            for (String each : game_type.split(",")) {
                if (each.trim().equals(gameType)) {
                    return true;
                }
            }
            return false;
        }
    }
}
