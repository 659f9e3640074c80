package com.quavizo.app.core.view.game;

import app.reserve.MyGamesFragment;

/**
 * The user centre's game entry: the user's games (recent, favourite, all), opened on the recent
 * tab.
 */
public class GameFragment extends MyGamesFragment {
}
