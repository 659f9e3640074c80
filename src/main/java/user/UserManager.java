package user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import prefs.PreferenceStore;

/**
 * The logged-in user, kept as JSON in the "LHH_SP_USER_INFO_MODEL" preferences so it survives a
 * restart, and the history of accounts that logged in on this device (newest first). A login or
 * a change of the user posts EventMessage 30000, a logout 30001. A reload that finds the user
 * unchanged posts nothing: the user centre reloads the user on 30000, and would never stop.
 */
public class UserManager {
    private static final String SP_NAME = "LHH_SP_USER_INFO_MODEL";
    private static final String KEY_USER_INFO = "LHH_KEY_USER_INFO";
    private static final String KEY_LOGGED_ACCOUNTS = "LHH_KEY_LOGGED_ACCOUNTS";
    // Written by AuditLoginRepository for the automatic login on the next start.
    private static final String KEY_LAST_LOGIN_AUTH = "LHH_KEY_USER_LAST_LOGIN_AUTH";
    private static final String KEY_LAST_LOGIN_UID = "LHH_KEY_USER_LAST_LOGIN_UID";

    private static UserManager instance;

    private final Gson gson = new Gson();
    private LhhUserInfoVo.DataBean userData;
    private boolean refreshNeeded;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private PreferenceStore store() {
        return new PreferenceStore(SP_NAME);
    }

    /**
     * The stored user as the login answer models it; changes made to it are kept in memory.
     */
    public LhhUserInfoVo.DataBean getUserData() {
        if (userData == null) {
            String json = store().getString(KEY_USER_INFO);
            if (!TextUtils.isEmpty(json)) {
                userData = gson.fromJson(json, LhhUserInfoVo.DataBean.class);
            }
        }
        return userData;
    }

    /**
     * The stored user as the user-info answer models it, read from the same data.
     */
    public UserInfoVo.DataBean getUserInfo() {
        LhhUserInfoVo.DataBean data = getUserData();
        return data == null ? null : gson.fromJson(gson.toJson(data), UserInfoVo.DataBean.class);
    }

    public void saveUserInfo(LhhUserInfoVo.DataBean data) {
        boolean changed = !gson.toJson(data).equals(store().getString(KEY_USER_INFO));
        userData = data;
        store().putString(KEY_USER_INFO, gson.toJson(data));
        refreshNeeded = true;
        if (changed) {
            EventBus.getDefault().post(new EventMessage<>(30000));
        }
    }

    public void setUserInfo(LhhUserInfoVo.DataBean data) {
        saveUserInfo(data);
    }

    private void saveUserData() {
        saveUserInfo(userData);
    }

    public boolean isLogin() {
        return getUserData() != null;
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean isLogined() {
        return isLogin();
    }

    /**
     * Forgets the user and the automatic-login credentials; the account history stays.
     */
    public void logout() {
        userData = null;
        PreferenceStore store = store();
        store.remove(KEY_USER_INFO);
        store.remove(KEY_LAST_LOGIN_AUTH);
        store.remove(KEY_LAST_LOGIN_UID);
        refreshNeeded = true;
        EventBus.getDefault().post(new EventMessage<>(30001));
    }

    public int getUid() {
        LhhUserInfoVo.DataBean data = getUserData();
        return data == null ? 0 : data.getUid();
    }

    public int getUserId() {
        return getUid();
    }

    public boolean isRealNameVerified() {
        LhhUserInfoVo.DataBean data = getUserData();
        return data != null && !TextUtils.isEmpty(data.getReal_name()) && !TextUtils.isEmpty(data.getId_card());
    }

    public boolean isBindMobile() {
        LhhUserInfoVo.DataBean data = getUserData();
        return data != null && !TextUtils.isEmpty(data.getMobile());
    }

    public void saveMobile(String mobile) {
        if (getUserData() != null) {
            userData.setMobile(mobile);
            saveUserData();
        }
    }

    public void clearBoundPhone() {
        saveMobile("");
    }

    public void saveCertification(String realName, String idCard) {
        if (getUserData() != null) {
            userData.setReal_name(realName);
            userData.setId_card(idCard);
            saveUserData();
        }
    }

    /**
     * True while the user is not known to be an adult ("yes"), so the ID number must be checked.
     */
    public boolean needsAdultCheck() {
        LhhUserInfoVo.DataBean data = getUserData();
        return data != null && !"yes".equals(data.getAdult());
    }

    /**
     * True once after the user logged in, out or was updated, so pages built from the old user
     * reload.
     */
    public boolean isRefreshNeeded() {
        boolean needed = refreshNeeded;
        refreshNeeded = false;
        return needed;
    }

    public List<String> getLoggedAccounts() {
        String json = store().getString(KEY_LOGGED_ACCOUNTS);
        List<String> accounts = TextUtils.isEmpty(json) ? null
                : gson.<List<String>>fromJson(json, new TypeToken<List<String>>() {
                }.getType());
        return accounts == null ? new ArrayList<>() : accounts;
    }

    public void saveAccount(String account) {
        List<String> accounts = getLoggedAccounts();
        accounts.remove(account);
        accounts.add(0, account);
        store().putString(KEY_LOGGED_ACCOUNTS, gson.toJson(accounts));
    }

    public void saveLoginAccount(String account) {
        saveAccount(account);
    }

    public String getLastAccount() {
        List<String> accounts = getLoggedAccounts();
        return accounts.isEmpty() ? "" : accounts.get(0);
    }
}
