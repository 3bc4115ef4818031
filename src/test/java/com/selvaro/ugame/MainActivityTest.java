/*
 * Drives the real MainActivity under Robolectric and checks what it passes outward: intents it
 * starts, JSON it sends to Unity (seen in Unity-tagged log lines), and lines logged under the tags
 * of the SDKs it calls. Device and channel facts come in through system properties, which tearDown
 * clears after each test, and through manifest meta-data edited in Robolectric's package manager.
 * Other apps are made to look installed by adding package entries. Most tests launch the activity,
 * make one call, drain the main looper and then read the next started intent.
 */
package com.selvaro.ugame;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.view.WindowManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The system properties the activity reads for the device OAID and the two channel values.
     * They last for the whole JVM, so tearDown clears each one.
     */
    private static final String[] PROPERTIES = {"ugame.device.oaid", "ugame.apk.hume_channel", "ugame.apk.turbo_channel"};

    /**
     * Kept so a test can take the activity through later lifecycle steps such as pause and resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // A phone has been up a while: the Alipay SDK treats a request in its first seconds as a repeat.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
    }

    @After
    public void tearDown() {
        for (String property : PROPERTIES) {
            System.clearProperty(property);
        }
    }

    private MainActivity launch() {
        // setup() takes the activity through create, start, postCreate, resume and visible.
        // Calling launch again replaces both fields with a new activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    private static ShadowPackageManager packages() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    private static void setMetaData(String key, String value) {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        // Changes the app's own meta-data in place; only code that reads it after this call sees
        // the value.
        packages().getInternalMutablePackageInfo(name).applicationInfo.metaData.putString(key, value);
    }

    private static void install(String packageName, Bundle metaData) {
        // A package entry that has only a name and meta-data. It is enough for code that checks
        // whether an app is installed or reads that app's meta-data.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.metaData = metaData;
        packages().installPackage(info);
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (String line : logs("Unity")) {
            // Each Unity line has a prefix ending in ": ", as in "UnitySendMessage
            // UnityBridge.NativeCallBack: {...}"; everything after it is the JSON that was sent.
            messages.add(line.substring(line.indexOf(": ") + 2));
        }
        return messages;
    }

    private static boolean logged(String tag, String text) {
        for (String message : logs(tag)) {
            // Matches on a substring, so callers pass only the part of the message that matters.
            if (message.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private Intent nextStarted() {
        // Runs posted main-thread work first, so an intent started from a posted task is also
        // seen. Returns null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private File image(String name, int width, int height, boolean noisy) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same noisy pixels, and so the same compressed size, on every run.
        Random random = new Random(7);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // In a plain image, columns with x below the height get shade 0 and the rest get
                // 255. For 120x80, columns 0–79 are blue (red 0, blue 255) and columns 80–119 are
                // red (red 255, blue 0). A noisy image gets a random shade in each pixel, which
                // compresses poorly.
                int shade = noisy ? random.nextInt(256) : (x < height ? 0 : 255);
                bitmap.setPixel(x, y, 0xff000000 | shade << 16 | (255 - shade));
            }
        }
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void launchRegistersWeChatAndGoesFullScreen() {
        // Launching alone must register the app with WeChat, which shows up as a broadcast with
        // the register action. It must also let the window draw into the short edges of the
        // display cutout.
        launch();
        assertNotNull(MainActivity.wxApi);
        boolean registered = false;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            registered |= "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(intent.getAction());
        }
        assertTrue(registered);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void toutiaoChannelTakesHumeChannelOfTwoToSixCharacters() {
        // With no UG_CHANNEL_NAME set, GetChannel returns the hume value when it is 2 to 6
        // characters long. The lengths 1 and 7 fall back to ch1001.
        System.setProperty("ugame.apk.hume_channel", "ab");
        assertEquals("ab", launch().GetChannel());
        System.setProperty("ugame.apk.hume_channel", "abcdef");
        assertEquals("abcdef", launch().GetChannel());
        System.setProperty("ugame.apk.hume_channel", "a");
        assertEquals("ch1001", launch().GetChannel());
        System.setProperty("ugame.apk.hume_channel", "abcdefg");
        assertEquals("ch1001", launch().GetChannel());
    }

    @Test
    public void kuaishouChannelTakesTurboChannelElseChannelId() {
        // For the kuaishou channel name, GetKuaiShouChannel is null until the turbo property is
        // set. GetChannel picks that property up when it is called, not at launch: setting it
        // after launch changes the answer from ch1001 to ks77.
        setMetaData("UG_CHANNEL_NAME", "kuaishou");
        launch();
        assertNull(activity.GetKuaiShouChannel());
        assertEquals("ch1001", activity.GetChannel());
        System.setProperty("ugame.apk.turbo_channel", "ks77");
        assertEquals("ks77", activity.GetChannel());
    }

    @Test
    public void otherChannelNameTakesChannelId() {
        // Another channel name, here huawei, ignores the hume property and gives ch1001.
        System.setProperty("ugame.apk.hume_channel", "hume1");
        setMetaData("UG_CHANNEL_NAME", "huawei");
        assertEquals("ch1001", launch().GetChannel());
    }

    @Test
    public void deviceOaidGoesToUnity() throws Exception {
        // With a device OAID property set, getDeviceIds sends Unity a CallFromReflectBack message
        // whose func is "aaa" followed by the OAID, and the MSA SDK's InitSdk is not called.
        System.setProperty("ugame.device.oaid", "0a1b2c");
        launch().getDeviceIds();
        JSONObject message = new JSONObject(unityMessages().get(0));
        assertEquals("CallFromReflectBack", message.getString("cmd"));
        assertEquals("aaa0a1b2c", message.getString("func"));
        assertEquals("0a1b2c", activity.getOaidByReverse());
        assertFalse(logged("MdidSdkHelper", "InitSdk"));
    }

    @Test
    public void unsupportedDeviceFallsBackToMsaSdk() {
        // Without a device OAID, the activity falls back to the MSA SDK. Its listener logs the
        // certificate failure, Unity gets nothing and getOaidByReverse stays empty.
        launch().getDeviceIds();
        assertTrue(logged("DemoHelper", "cert not init or check not pass"));
        assertTrue(unityMessages().isEmpty());
        assertEquals("", activity.getOaidByReverse());
    }

    @Test
    public void msaSdkAnswersCertificateErrorWhileCertificateIsRefused() {
        // With all three flags set, the SDK logs a refused certificate, DemoHelper logs the
        // failure and a topoaid line, and CallFromReflect returns 0.
        launch().getDeviceIds(true, true, true);
        assertTrue(logged("MdidSdkHelper", "certificate refused"));
        assertTrue(logged("DemoHelper", "cert not init or check not pass"));
        assertTrue(logged("DemoHelper", "topoaid ="));
        assertEquals(0, activity.CallFromReflect());
    }

    @Test
    public void demoHelperHandsSupplierOaidToUpdater() {
        final List<String> ids = new ArrayList<>();
        DemoHelper helper = new DemoHelper(new DemoHelper.AppIdsUpdater() {
            @Override
            public void onIdsValid(String id) {
                ids.add(id);
            }
        });
        // A null supplier is dropped, so only the one real OAID reaches the updater.
        helper.onSupport(null);
        helper.onSupport(new com.bun.miitmdid.pojo.IdSupplierImpl() {
            @Override
            public String getOAID() {
                return "oaid-9";
            }
        });
        assertEquals(List.of("oaid-9"), ids);
    }

    @Test
    public void installApkOpensInstallerWithContentUri() {
        launch();
        // The file is never created: the content URI is built from its path alone. The name under
        // the external files folder maps to external_files/update.apk through the fileProvider
        // authority.
        File apk = new File(activity.getExternalFilesDir(null), "update.apk");
        activity.InstallApk(apk.getPath());
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content://com.selvaro.ugame.fileProvider/external_files/update.apk", intent.getData().toString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The installer gets read access to the content URI only through this flag.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void wxLoginSendsAuthRequestToWeChat() {
        // Adds a WeChat package entry so the auth request has an app to go to.
        install("com.tencent.mm", new Bundle());
        launch().wxLogin();
        Intent intent = nextStarted();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", intent.getStringExtra("_wxapi_sendauth_req_scope"));
        assertEquals("app_wechat", intent.getStringExtra("_wxapi_sendauth_req_state"));
    }

    @Test
    public void wxPayAppSendsPayRequestFromJson() {
        Bundle metaData = new Bundle();
        // The pay request is sent to the entry class named in WeChat's meta-data, so this test
        // puts a class name there.
        metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        install("com.tencent.mm", metaData);
        launch().wxPayApp("{\"appid\":\"wxa\",\"partnerid\":\"p1\",\"prepayid\":\"pp2\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"n3\",\"timestamp\":1412000000,\"sign\":\"s4\"}");
        Intent intent = nextStarted();
        assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.PayEntry"), intent.getComponent());
        assertEquals("wxa", intent.getStringExtra("_wxapi_payreq_appid"));
        assertEquals("p1", intent.getStringExtra("_wxapi_payreq_partnerid"));
        assertEquals("pp2", intent.getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals("Sign=WXPay", intent.getStringExtra("_wxapi_payreq_packagevalue"));
        assertEquals("n3", intent.getStringExtra("_wxapi_payreq_noncestr"));
        // The timestamp is a JSON number but arrives as a string extra.
        assertEquals("1412000000", intent.getStringExtra("_wxapi_payreq_timestamp"));
        assertEquals("s4", intent.getStringExtra("_wxapi_payreq_sign"));
    }

    @Test
    public void wxShareSendsTextImageAndWebPage() throws Exception {
        install("com.tencent.mm", new Bundle());
        launch();
        // A shared prefix without the type: each call adds a type, and a thumb where needed. Type
        // 0 sends desc as text, type 1 sends an image by path, type 2 sends a web page with a
        // thumbnail, and type 3 starts nothing.
        String share = "{\"title\":\"T\",\"desc\":\"D\",\"transaction\":\"tr\",\"scene\":1,\"url\":\"https://example.com\",";
        activity.WXShare(share + "\"type\":0}");
        Intent text = nextStarted();
        assertEquals("D", text.getStringExtra("_wxtextobject_text"));
        assertEquals(1, text.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        // A 120x80 image, so its top-left square crop is 80x80, as the decoded web page thumbnail
        // shows.
        File file = image("share.png", 120, 80, false);
        activity.WXShare(share + "\"type\":1,\"thumb\":\"" + file + "\"}");
        assertEquals(file.getPath(), nextStarted().getStringExtra("_wximageobject_imagePath"));

        activity.WXShare(share + "\"type\":2,\"thumb\":\"" + file + "\"}");
        Intent page = nextStarted();
        assertEquals("https://example.com", page.getStringExtra("_wxwebpageobject_webpageUrl"));
        byte[] thumb = page.getByteArrayExtra("_wxobject_thumbdata");
        Bitmap decoded = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
        assertEquals(80, decoded.getWidth());
        assertEquals(80, decoded.getHeight());

        // A thumbnail path that doesn't exist still sends the web page, but without thumbnail
        // bytes.
        activity.WXShare(share + "\"type\":2,\"thumb\":\"" + new File(activity.getFilesDir(), "missing.png") + "\"}");
        page = nextStarted();
        assertEquals("https://example.com", page.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertNull(page.getByteArrayExtra("_wxobject_thumbdata"));

        activity.WXShare(share + "\"type\":3}");
        assertNull(nextStarted());
    }

    @Test
    public void bmpToByteArrayCropsTopLeftSquare() {
        // A 60x40 white bitmap with a blue 40x40 square at the top left. The crop side is the
        // shorter edge, 40.
        Bitmap wide = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        wide.eraseColor(0xffffffff);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                wide.setPixel(x, y, 0xff0000ff);
            }
        }
        // Encoded as JPEG at quality 100, so the colour checks below only need to allow for a
        // little compression noise.
        byte[] jpeg = MainActivity.bmpToByteArray(wide, 100);
        Bitmap square = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(40, square.getWidth());
        assertEquals(40, square.getHeight());
        // Only the blue top-left square is kept: its far corner is blue, not the white beyond it.
        assertTrue((square.getPixel(38, 38) & 0xff) > 200);
        // Bits 16–23 hold red: a value under 60 rules out the white beyond the square, whose red
        // is 255.
        assertTrue((square.getPixel(38, 38) >> 16 & 0xff) < 60);
    }

    @Test
    public void webPageThumbnailIsSqueezedUnder32Kb() throws Exception {
        install("com.tencent.mm", new Bundle());
        launch();
        // A 300x300 noisy image compresses poorly. The share must log a pass at quality=90 under
        // ">>>", and the thumbnail it sends must come to 32 KB or less.
        File file = image("large.png", 300, 300, true);
        activity.WXShare("{\"type\":2,\"title\":\"T\",\"desc\":\"D\",\"transaction\":\"tr\",\"scene\":0,"
                + "\"url\":\"https://example.com\",\"thumb\":\"" + file + "\"}");
        byte[] thumb = nextStarted().getByteArrayExtra("_wxobject_thumbdata");
        assertTrue(logged(">>>", "quality=90"));
        assertTrue(thumb.length <= 32 * 1024);
    }

    @Test
    public void openWxUrlOpensEncodedLink() {
        launch().openWxUrl("https://example.com/a?b=1&c=2");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The whole link is URL-encoded into the url parameter: ':' becomes %3A, '/' %2F, '?' %3F,
        // '=' %3D and '&' %26.
        assertEquals("weixin://dl/businessWebview/link?url=https%3A%2F%2Fexample.com%2Fa%3Fb%3D1%26c%3D2",
                intent.getData().toString());
    }

    @Test
    public void topSdkInitsOnceThenReportsRegisterAndPay() {
        launch();
        // Only the first successful init counts: the call with appid 456 adds no second BDConvert
        // line, and AppLog never sees 456.
        activity.InitTopSdk("{\"appid\":\"123\",\"channel\":\"toutiao\"}");
        activity.InitTopSdk("{\"appid\":\"456\",\"channel\":\"toutiao\"}");
        assertEquals(1, logs("BDConvert").size());
        assertTrue(logged("AppLog", "init InitConfig{appId=123, channel=toutiao"));
        assertFalse(logged("AppLog", "appId=456"));
        assertTrue(logged("AppLog", "start"));

        // A register report passes the channel on as the method and reports success.
        activity.TopReport("{\"cmd\":\"register\",\"channel\":\"wechat\"}");
        assertTrue(logged("GameReportHelper", "register method=wechat success=true"));
        // A pay report fills in num=1 and currency ¥ alongside the JSON's type, name, id and
        // channel. A price of 6 becomes amount=6.
        activity.TopReport("{\"cmd\":\"pay\",\"type\":\"gems\",\"name\":\"Pack\",\"id\":\"g6\",\"paychannel\":\"alipay\",\"price\":6}");
        assertTrue(logged("GameReportHelper", "purchase type=gems name=Pack id=g6 num=1 channel=alipay currency=¥ success=true amount=6"));

        // Pausing the activity is passed on to AppLog as onPause.
        controller.pause();
        assertTrue(logged("AppLog", "onPause"));
    }

    @Test
    public void payPriceThatIsNotJsonIntegerReportsNothing() {
        launch();
        // A price of 6.5 or the string "6" isn't read as a JSON integer, so neither pay report
        // reaches GameReportHelper. TurboReport likewise drops params of 6.5.
        activity.TopReport("{\"cmd\":\"pay\",\"type\":\"t\",\"name\":\"n\",\"id\":\"i\",\"paychannel\":\"p\",\"price\":6.5}");
        activity.TopReport("{\"cmd\":\"pay\",\"type\":\"t\",\"name\":\"n\",\"id\":\"i\",\"paychannel\":\"p\",\"price\":\"6\"}");
        activity.TurboReport("{\"cmd\":\"pay\",\"params\":6.5}");
        assertTrue(logs("GameReportHelper").isEmpty());
        assertFalse(logged("TurboAgent", "onPay"));
    }

    @Test
    public void topSdkRetriesAfterFailedConfig() {
        launch();
        // A config without a channel doesn't count as an init, so the next call, which has a
        // channel, still initialises with appid 123.
        activity.InitTopSdk("{\"appid\":\"123\"}");
        activity.InitTopSdk("{\"appid\":\"123\",\"channel\":\"toutiao\"}");
        assertTrue(logged("AppLog", "init InitConfig{appId=123"));
    }

    @Test
    public void turboAgentInitsWithDefaultsThenReports() {
        launch();
        activity.InitTurboAgent("{\"appid\":\"654\",\"channel\":\"ks\"}");
        // appid and channel come from the JSON; appName and enableDebug take fixed defaults.
        assertTrue(logged("TurboAgent", "init TurboConfig{appId=654, appName=qiuqiudazhan, appChannel=ks, enableDebug=true}"));
        activity.TurboReport("{\"cmd\":\"register\"}");
        activity.TurboReport("{\"cmd\":\"pay\",\"params\":6}");
        activity.TurboReport("{\"cmd\":\"dayStay\"}");
        // Integer params of 6 reach onPay as 6.0, so the amount is passed on as a floating-point
        // value.
        assertEquals(List.of("init TurboConfig{appId=654, appName=qiuqiudazhan, appChannel=ks, enableDebug=true}",
                "onRegister", "onPay 6.0", "onNextDayStay"), logs("TurboAgent"));
        // Pause and resume are passed on as page events.
        controller.pause().resume();
        assertTrue(logged("TurboAgent", "onPagePause"));
        assertTrue(logged("TurboAgent", "onPageResume"));
    }

    @Test
    public void openAuthSchemeOpensAlipayAuthWithAppId() {
        // With an Alipay package entry present, the auth opens in the SDK's H5OpenAuthActivity,
        // and the app id appears in its url extra.
        install("com.eg.android.AlipayGphone", new Bundle());
        launch().openAuthScheme("2021000111");
        Intent intent = nextStarted();
        assertEquals("com.alipay.sdk.app.H5OpenAuthActivity", intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").contains("2021000111"));
    }

    @Test
    public void authCallbackSendsAuthCodeOnlyFor9000() throws Exception {
        launch();
        Bundle result = new Bundle();
        result.putString("auth_code", "code42");
        // The callback is called directly with the same bundle both times. Only result code 9000
        // passes the auth code on; 6001 sends an empty authCode.
        activity.openAuthCallback.onResult(9000, "ok", result);
        activity.openAuthCallback.onResult(6001, "cancelled", result);
        List<String> messages = unityMessages();
        JSONObject success = new JSONObject(messages.get(0));
        assertEquals("AliAuthCallback", success.getString("cmd"));
        assertEquals("code42", success.getString("authCode"));
        assertEquals(9000, success.getInt("resultCode"));
        JSONObject other = new JSONObject(messages.get(1));
        assertEquals("", other.getString("authCode"));
        assertEquals(6001, other.getInt("resultCode"));
    }

    @Test
    public void aliPayRunsPayTaskOnItsOwnThreadAndLogsResult() throws Exception {
        // Payment runs on a separate thread, so the test polls the log every 100 ms, for up to 10
        // seconds, before checking.
        launch().aliPayAPP("{\"orderInfo\":\"app_id=2021&biz_content=x&sign=y\"}");
        for (int i = 0; i < 100 && !logged("DemoHelper", "aliPayAPP result:"); i++) {
            Thread.sleep(100);
        }
        assertTrue(logged("DemoHelper", "aliPayAPP running:app_id=2021&biz_content=x&sign=y"));
        assertTrue(logged("DemoHelper", "aliPayAPP result:{resultStatus="));
    }

    @Test
    public void openAppStartsLaunchIntentOfPackage() {
        ComponentName game = new ComponentName("com.example.other", "com.example.other.Main");
        // Gives the package an activity with a MAIN/LAUNCHER filter, so the package manager can
        // resolve a launch intent for it.
        packages().addActivityIfNotPresent(game);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages().addIntentFilterForActivity(game, filter);
        launch().OpenApp("com.example.other");
        assertEquals(game, nextStarted().getComponent());

        // An unknown package starts nothing.
        activity.OpenApp("com.example.missing");
        assertNull(nextStarted());
    }

    @Test
    public void deviceFacts() throws Exception {
        launch();
        // A random version-4 UUID: the third group always starts with 4.
        assertTrue(activity.GetUUID().matches("[0-9a-f]{8}-[0-9a-f]{4}-4[0-9a-f]{3}-[0-9a-f]{4}-[0-9a-f]{12}"));
        assertTrue(activity.GetImeiAndMeid().matches("uuid=[0-9a-f-]{36}"));
        // The Android version the activity reports under this test's Robolectric set-up.
        assertEquals(35, activity.GetAndroidVersion());
        // The int holds the address low byte first: reading 0x0100007F from its lowest byte gives
        // 7F, 00, 00, 01, which is 127.0.0.1.
        assertEquals("127.0.0.1", activity.intIP2StringIP(0x0100007F));
        assertNull(activity.getUserString());
    }

    @Test
    public void phoneStatePermissionGrantedSendsIdsToUnity() throws Exception {
        launch().RequestPhoneStatePermission();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request uses the activity's REQUEST_READ_PHONE_STATE code and asks only for
        // READ_PHONE_STATE.
        assertEquals(MainActivity.REQUEST_READ_PHONE_STATE, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);

        // A granted answer, delivered straight to the callback, makes the activity send Unity a
        // GetImeiAndMeid message whose code starts with uuid=.
        activity.onRequestPermissionsResult(MainActivity.REQUEST_READ_PHONE_STATE, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        JSONObject message = new JSONObject(unityMessages().get(0));
        assertEquals("GetImeiAndMeid", message.getString("cmd"));
        assertTrue(message.getString("code").startsWith("uuid="));
    }

    @Test
    public void phoneStatePermissionDeniedAsksAgainUnlessRationaleIsDue() {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // A first denial with no rationale due asks for the permission again and also starts an
        // activity.
        launch().onRequestPermissionsResult(MainActivity.REQUEST_READ_PHONE_STATE, permissions, denied);
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertNotNull(nextStarted());
        // "Never ask again" denies the second request at once: it is not asked a third time.
        activity.onRequestPermissionsResult(MainActivity.REQUEST_READ_PHONE_STATE, permissions, denied);
        assertNull(nextStarted());

        launch();
        // When a rationale should be shown, a denial neither asks again nor sends anything to
        // Unity.
        packages().setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        activity.onRequestPermissionsResult(MainActivity.REQUEST_READ_PHONE_STATE, permissions, denied);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(unityMessages().isEmpty());
    }

    @Test
    public void callToUnitySendsToBridge() {
        // CallToUnity is static and needs no activity. It sends the JSON unchanged to the
        // UnityBridge object's NativeCallBack, which shows up as exactly one Unity log line.
        MainActivity.CallToUnity("{\"cmd\":\"hello\"}");
        assertEquals(List.of("UnitySendMessage UnityBridge.NativeCallBack: {\"cmd\":\"hello\"}"), logs("Unity"));
    }
}
