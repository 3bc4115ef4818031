/*
 * Callback contract for an ads backend: one application start hook plus Activity events for
 * lifecycle, registration, login, payment, role creation and permission results.
 */
package com.mt.ad;

import android.app.Activity;
import android.app.Application;

public interface IexAds {

    /**
     * AdsManager calls this once on the delegate it creates, before it forwards any other
     * callback.
     */
    void onApplication(Application application);

    void onEvActive(Activity activity);

    void onEvPause(Activity activity);

    void onEvResume(Activity activity);


    void onEvRegister(Activity activity, String userId);

    void onEvLoginSucc(Activity activity, String userId);

    void onEvPaySucc(Activity context, String goodsName, String payWay, String payMoney);

    void onRoleCreate(Activity context, String roleId, String roleName);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onEvDestroy(Activity activity);
}
