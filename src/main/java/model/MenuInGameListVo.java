package model;

/**
 * A "MenuInGameListVo" row of the home page, shown by the holder of HomeSectionData.
 */
public class MenuInGameListVo extends HomeSectionData {
}
