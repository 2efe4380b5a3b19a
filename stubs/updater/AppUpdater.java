/*
 * Stand-in for the outside update checker (updater.AppUpdater), which asks the app store and which
 * no registry serves. The store is not asked: storeVersionCode stands for its answer.
 */
package updater;

import android.content.Context;
import android.content.pm.PackageManager;

import errors.UpdateError;
import models.UpdateInfo;

public class AppUpdater {

    public interface UpdateCallback {
        void onUpdate(UpdateInfo info, Boolean update);

        void onError(UpdateError error);
    }

    /** The latest version code the store knows; 0 makes it answer with the installed one. */
    public static int storeVersionCode = 0;

    private final Context context;
    private UpdateCallback callback;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public AppUpdater setCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public void check() {
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            callback.onError(new UpdateError(e));
            return;
        }
        int latest = storeVersionCode > 0 ? storeVersionCode : installed;
        callback.onUpdate(new UpdateInfo(latest), latest > installed);
    }
}
