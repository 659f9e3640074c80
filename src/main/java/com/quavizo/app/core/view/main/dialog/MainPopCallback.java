package com.quavizo.app.core.view.main.dialog;

/**
 * The screen MainPopDialogManager shows its pop-ups for (MainActivity); the manager calls none of
 * its members.
 */
public interface MainPopCallback {
}
