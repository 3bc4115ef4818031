/*
 * Front object for an ads backend that forwards every lifecycle, account, payment, role and
 * permission callback to a delegate IexAds. onApplication must run first: it loads PlatformConfig
 * into the static config, initialises ContextHolder, starts an OAID lookup, and then builds the
 * delegate by reflection. Until then the delegate is null and every forwarding method returns
 * without logging or forwarding. Each forwarded event is logged under the MT_AD tag before it is
 * passed on.
 */
package com.mt.ad;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.mt.ad.config.ContextHolder;
import com.mt.ad.config.MiIdHelper;
import com.mt.ad.config.PlatformConfig;
import com.mt.ad.config.SDKData;

import org.joor.Reflect;

import java.util.Arrays;

public class AdsManager implements IexAds {


    /**
     * Static, so all AdsManager instances share it, and each onApplication call replaces it; it is
     * null before the first call.
     */
    private static PlatformConfig config;

    /**
     * Returns null until onApplication has run.
     */
    public static PlatformConfig getConfig() {
        return config;
    }

    /**
     * Per instance, unlike config, so each AdsManager builds its own delegate.
     */
    private IexAds ads;


    @Override
    public void onApplication(Application application) {
        log("ads --> onApplication");
        config = PlatformConfig.init(application.getApplicationContext());
        ContextHolder.init(application.getApplicationContext());
        // A failure in the OAID lookup is printed and swallowed, so the delegate is still created.
        try {
            MiIdHelper helper = new MiIdHelper();
            helper.startGetOaid(application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the first call builds and initialises the delegate. Later calls reload config and
        // rerun ContextHolder.init, but keep the existing ads.
        if (ads == null) {
            ads = createAds();
            ads.onApplication(application);
        }
    }
    
    /**
     * Keeps only the first OAID: a non-null value is written only while no non-empty one is
     * stored, so later calls with a different OAID change nothing.
     */
    public void saveOaid(String oaid) {
        if (oaid != null && TextUtils.isEmpty(SDKData.getSdkYfoaid())) {
        	SDKData.setSdkYfoaid(oaid);
        }
    }

    @Override
    public void onEvResume(Activity activity) {
        // This null check, repeated in each forwarding method, drops events that arrive before
        // onApplication.
        if (ads != null) {
            log("ads --> onEvResume");
            ads.onEvResume(activity);
        }
    }

    @Override
    public void onEvPause(Activity activity) {
        if (ads != null) {
            log("ads --> onEvPause");
            ads.onEvPause(activity);
        }
    }

    @Override
    public void onEvActive(Activity activity) {
        if (ads != null) {
            log("ads --> onEvActive");
            ads.onEvActive(activity);
        }
    }

    @Override
    public void onEvRegister(Activity activity, String userId) {
        if (ads != null) {
            log("ads --> onEvRegister");
            ads.onEvRegister(activity, userId);
        }
    }

    @Override
    public void onEvLoginSucc(Activity activity, String userId) {
        if (ads != null) {
            log("ads --> onEvLoginSucc");
            ads.onEvLoginSucc(activity, userId);
        }
    }

    @Override
    public void onEvPaySucc(Activity activity, String goodsName, String payWay, String payMoney) {
        if (ads != null) {
            log("ads --> onEvPay\ngoodsName --> " + goodsName + "\npayWay --> " + payWay + "\npayMoney --> " + payMoney);
            ads.onEvPaySucc(activity, goodsName, payWay, payMoney);
        }
    }

    @Override
    public void onRoleCreate(Activity activity, String roleId, String roleName) {
        if (ads != null) {
            log("ads --> onRoleCreate\nroleId --> " + roleId + "\nroleName --> " + roleName);
            ads.onRoleCreate(activity, roleId, roleName);
        }
    }


    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (ads != null) {
            // Arrays.toString returns "null" for a null array, so logging cannot throw here.
            log("ads --> onRequestPermissionsResult\nrequestCode --> " + requestCode +
                    "\npermissions --> " + Arrays.toString(permissions) + "\ngrantResults --> " + Arrays.toString(grantResults));
            ads.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onEvDestroy(Activity activity) {
        if (ads != null) {
            log("ads --> sdkOnDestroy");
            ads.onEvDestroy(activity);
        }
    }

    // Instantiates the configured ads class, falling back to NBAds when none is set.
    private IexAds createAds() {
        // Needs config to be set already, which onApplication does just before. The named class
        // needs a no-argument constructor and must implement IexAds, or the reflective create or
        // the assignment fails.
        if (!TextUtils.isEmpty(getConfig().getAdsClass())) {
            return Reflect.onClass(getConfig().getAdsClass()).create().get();
        } else {
            return Reflect.onClass("com.mt.ad.NBAds").create().get();
        }
    }


    /**
     * Every message uses error level under the MT_AD tag.
     */
    void log(String msg) {
        Log.e("MT_AD", msg);
    }

}
