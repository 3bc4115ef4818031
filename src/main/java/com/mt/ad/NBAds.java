/*
 * Fallback IexAds in which every callback has an empty body, so events are accepted and dropped.
 * AdsManager creates it by reflection when the config names no ads class, so the forwarding code
 * runs without a real backend.
 */
package com.mt.ad;

import android.app.Activity;
import android.app.Application;

/**
 * Package-private and reached only through its full name string in AdsManager.createAds, so
 * renaming or moving it breaks that fallback.
 */
class NBAds implements IexAds {

    @Override
    public void onApplication(Application application) {

    }


    @Override
    public void onEvActive(Activity activity) {

    }

    @Override
    public void onEvResume(Activity activity) {

    }

    @Override
    public void onEvPause(Activity activity) {

    }

    @Override
    public void onEvRegister(Activity activity, String userId) {

    }

    @Override
    public void onEvLoginSucc(Activity activity, String userId) {

    }

    @Override
    public void onEvPaySucc(Activity context, String goodsName, String payWay, String payMoney) {

    }

    @Override
    public void onRoleCreate(Activity context, String roleId, String roleName) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onEvDestroy(Activity activity) {

    }

}
