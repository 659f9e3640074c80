package sdk;

import android.app.Application;

/**
 * State of the launch from a game's SDK, set up by the splash once the user agreed: the
 * application, and whether the permission step has been taken.
 */
public class SdkManager {
    private static volatile SdkManager instance;

    private Application application;
    private boolean permissionChecked;

    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void setPermissionChecked(boolean permissionChecked) {
        this.permissionChecked = permissionChecked;
    }
}
