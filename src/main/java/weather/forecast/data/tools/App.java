/*
 * Application that keeps a static reference to itself and sets up libraries at start: multidex in
 * attachBaseContext, then in onCreate the swipe-back manager, the app initializer, LitePal, the
 * database helper and Umeng pre-initialisation. getInstance returns null until onCreate has run.
 */
package weather.forecast.data.tools;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import androidx.multidex.MultiDex;

import java.io.File;

import org.litepal.LitePal;

import weather.forecast.data.tools.ad.AdConfig;
import weather.forecast.data.tools.common.AppInitializer;
import weather.forecast.data.tools.util.db.DbHelper;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }


    /**
     * Path of "temp" under the external cache dir; mkdirs is called when it is absent or is a
     * plain file.
     */
    public String getTempPath() {
        File file = new File(getExternalCacheDir().getAbsolutePath() + "/temp");
        if (!file.exists()||file.isFile()){
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Only builds a path, a "databases" folder beside the external cache dir; nothing is created.
     */
    public String getDatabaseDir() {
        return getExternalCacheDir().getParent() + "/databases";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls, so getInstance is non-null for anything they reach.
        instance = this;
        QMUISwipeBackActivityManager.init(this);
        AppInitializer.init(this);
        LitePal.initialize(this);
        DbHelper.getInstance().init(this);
        UMConfigure.preInit(this,AdConfig.appKey,getString(R.string.channel));
    }

}
