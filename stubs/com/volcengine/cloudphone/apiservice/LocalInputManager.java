/*
 * Stand-in for the unserved Volcengine cloud-game SDK (no cloud stream here): the keyboard bridge to the game in the cloud; the engine has none to hand out.
 */
package com.volcengine.cloudphone.apiservice;

/**
 * Local keyboard for the remote text input.
 */
public interface LocalInputManager {

    void setRemoteInputCallBack(RemoteInputCallBack callBack);

    boolean getKeyboardEnable();

    void setKeyBoardEnable(boolean enable);

    interface RemoteInputCallBack {
        void onPrepare(String hintText, int inputType);

        void onTextChange(String text);

        void onCommandShow();

        void onCommandHide();

        void onTextInputEnableStateChanged(boolean enable);

        void onRemoteKeyBoardEnabled(boolean enable);
    }
}
