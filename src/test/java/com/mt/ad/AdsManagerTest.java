/*
 * Tests how AdsManager builds its IexAds from the MT_ADS_CLASS meta-data entry and forwards calls
 * to it. The tests write that entry straight into Robolectric's package info before onApplication
 * reads it, and they read the built object back from AdsManager's private ads field by reflection.
 * RecordingAds appends each forwarded call to a static list that setUp clears before every test.
 * The tests show that the named class is built once, that calls made before onApplication are
 * dropped, and that saveOaid keeps the first non-empty OAID.
 */
package com.mt.ad;

import android.app.Activity;
import android.app.Application;

import com.mt.ad.config.SDKData;

import org.joor.ReflectException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    /** An IexAds of the game's own, named in the platform config. */
    public static class RecordingAds extends NBAds {
        /**
         * Static because AdsManager builds the instance itself from the class name, so the test
         * has no reference to it; setUp clears it so entries from one test don't show up in the
         * next.
         */
        static final List<String> calls = new ArrayList<>();

        @Override
        public void onApplication(Application application) {
            calls.add("onApplication");
        }

        @Override
        public void onEvResume(Activity activity) {
            calls.add("onEvResume " + activity.getClass().getSimpleName());
        }

        @Override
        public void onEvPaySucc(Activity context, String goodsName, String payWay, String payMoney) {
            calls.add("onEvPaySucc " + goodsName + " " + payWay + " " + payMoney);
        }

        @Override
        public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
            calls.add("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
        }
    }

    private final Application application = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @Before
    public void setUp() {
        RecordingAds.calls.clear();
    }

    private void nameAdsClass(String className) {
        // Edits the installed package's meta-data in place, so it must run before onApplication,
        // which is where the class is chosen.
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName())
                .applicationInfo.metaData.putString("MT_ADS_CLASS", className);
    }

    private Object built(AdsManager manager) throws Exception {
        // Read by reflection, since AdsManager keeps the built instance in a private field.
        java.lang.reflect.Field ads = AdsManager.class.getDeclaredField("ads");
        ads.setAccessible(true);
        return ads.get(manager);
    }

    @Test
    public void noClassNamedBuildsNBAds() throws Exception {
        AdsManager manager = new AdsManager();
        manager.onApplication(application);
        assertSame(NBAds.class, built(manager).getClass());
    }

    @Test
    public void namedClassIsBuiltAndSetUpOnceOverTwoCalls() throws Exception {
        nameAdsClass(RecordingAds.class.getName());
        AdsManager manager = new AdsManager();
        manager.onApplication(application);
        Object first = built(manager);
        // A second onApplication keeps the same instance and doesn't forward onApplication again,
        // so the list holds a single entry.
        manager.onApplication(application);
        assertSame(first, built(manager));
        assertEquals(List.of("onApplication"), RecordingAds.calls);
    }

    @Test
    public void namedClassThatIsNotIexAdsOrMissingFails() {
        // A class that loads but isn't an IexAds fails with ClassCastException.
        nameAdsClass("java.lang.Object");
        try {
            new AdsManager().onApplication(application);
            fail();
        } catch (ClassCastException expected) {
        }
        // An unknown name fails inside jOOR's reflection, with ClassNotFoundException as the
        // cause.
        nameAdsClass("com.mt.ad.Missing");
        try {
            new AdsManager().onApplication(application);
            fail();
        } catch (ReflectException expected) {
            assertTrue(expected.getCause() instanceof ClassNotFoundException);
        }
    }

    @Test
    public void eventsAreDroppedBeforeSetUpAndForwardedAfter() {
        nameAdsClass(RecordingAds.class.getName());
        AdsManager manager = new AdsManager();
        // No ads object has been built yet, so these calls reach nothing and throw nothing.
        manager.onEvResume(activity);
        manager.onEvPaySucc(activity, "gems", "wechat", "6");
        assertTrue(RecordingAds.calls.isEmpty());

        manager.onApplication(application);
        manager.onEvResume(activity);
        manager.onEvPaySucc(activity, "gems", "wechat", "6");
        manager.onRequestPermissionsResult(activity, 7, new String[]{"p"}, new int[]{0});
        // The onEvResume entry shows "Activity", the simple name of the plain activity built for
        // this test.
        assertEquals(List.of("onApplication", "onEvResume Activity", "onEvPaySucc gems wechat 6",
                "onRequestPermissionsResult 7 [p] [0]"), RecordingAds.calls);
    }

    @Test
    public void firstNonEmptyOaidIsKept() {
        AdsManager manager = new AdsManager();
        manager.onApplication(application);
        // Before anything is saved, the stored OAID reads as the empty default.
        assertEquals("", SDKData.getSdkYfoaid());
        // null is skipped, and "second" doesn't replace "first".
        manager.saveOaid(null);
        manager.saveOaid("first");
        manager.saveOaid("second");
        assertEquals("first", SDKData.getSdkYfoaid());
    }
}
