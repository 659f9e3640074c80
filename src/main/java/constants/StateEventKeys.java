package constants;

/**
 * Keys under which repositories post page states and data events and screens observe them
 * (getStateEventKey, registerObserver).
 */
public class StateEventKeys {
    public static final String PAGE_STATE = "PAGE_STATE";
    public static final String SPLASH_STATE = "SPLASH_STATE";
    public static final String SPLASH_DATA = "SPLASH_DATA";
    public static final String LOGIN = "LOGIN";
    public static final String REGISTER = "REGISTER";
    public static final String USER_CENTER = "USER_CENTER";
    public static final String MESSAGE_PAGE = "MESSAGE_PAGE";
    public static final String MESSAGE_LIST = "MESSAGE_LIST";
    public static final String GAME_PAGE_KEY = "GAME_PAGE_KEY";
    public static final String GAME_RANK = "GAME_RANK";
    public static final String GAME_GIFT = "GAME_GIFT";
    public static final String GAME_GIFT_STATE = "GAME_GIFT_STATE";
    public static final String GAME_WELFARE = "GAME_WELFARE";
    public static final String GAME_HALL_LIST = "GAME_HALL_LIST";
    public static final String GAME_INFO_PART_BASE = "GAME_INFO_PART_BASE";
    public static final String GAME_DETAIL_COUPON_LIST = "GAME_DETAIL_COUPON_LIST";
    public static final String OVERSEAS_DETAIL_STATE = "OVERSEAS_DETAIL_STATE";
    public static final String MY_GAME = "MY_GAME";
    public static final String MY_RENT_LIST = "MY_RENT_LIST";
    public static final String MY_GIFT_CARD = "MY_GIFT_CARD";
    public static final String GIFT_CARD_LIST_STATE = "GIFT_CARD_LIST_STATE";
    public static final String MY_COUPON_LIST = "MY_COUPON_LIST";
    public static final String COUPON_DETAIL = "COUPON_DETAIL";
    public static final String MY_FAVOURITE_GAME = "MY_FAVOURITE_GAME";
    /** The favourite list shows the states its repository posts under MY_FAVOURITE_GAME. */
    public static final String FAVOURITE_LIST_STATE = MY_FAVOURITE_GAME;
    public static final String FAVOURITE_RESPONSE_EVENT = "FAVOURITE_RESPONSE_EVENT";

    /** Size in bytes of Glide's memory cache and bitmap pool. */
    public static final long MEMORY_CACHE_SIZE = 20L * 1024 * 1024;
}
