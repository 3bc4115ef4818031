import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.heytap.openid.sdk.m_b;
import com.mt.ad.AdsManager;
import com.selvaro.ugame.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the Unity host's part and no more. Android (Robolectric) builds the real MainActivity
 * from the manifest through create, start and resume; an AdsManager is made as the game makes it; then
 * each line of the calls file (-Dcalls=FILE) is one call, as Unity's scripts make it:
 * <pre>
 *   MethodName arg1 | arg2          a public method of MainActivity
 *   ads.methodName arg1 | arg2      a public method of AdsManager
 *   openid.m_b_2 OP_APP             sets the OpenID router's channel (a public field of m_b)
 *   openid.m_a OUID,DUID | true     a public method of the OpenID router (com.heytap.openid.sdk.m_b)
 * </pre>
 * The activity or application is filled in where a method takes one; String[], int[] and List
 * arguments are comma-separated, and {persistentDataPath} stands for the app's external files folder, as Unity's
 * Application.persistentDataPath does. Each call's return value, every log line and each activity
 * intent started are printed. An onRequestPermissionsResult line answers the permission request that is
 * open the way Android does, through the activity's result dispatch; with none open it is a direct call.
 * Before it ends, the start waits up to 30 seconds for the threads that the calls started to end or fall idle.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // A phone has been up a while before the game starts.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        Application application = activity.getApplication();
        AdsManager ads = new AdsManager();
        m_b openId = new m_b();
        String dataPath = activity.getExternalFilesDir(null).getPath();
        Set<Thread> hostThreads = Thread.getAllStackTraces().keySet();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            int space = line.indexOf(' ');
            String name = space < 0 ? line : line.substring(0, space);
            String[] args = space < 0 ? new String[0]
                    : line.substring(space + 1).replace("{persistentDataPath}", dataPath).split(" \\| ", -1);
            Object target = activity;
            if (name.startsWith("ads.")) {
                target = ads;
                name = name.substring(4);
            } else if (name.startsWith("openid.")) {
                target = openId;
                name = name.substring(7);
            }
            System.out.println("> " + line);
            try {
                if (!(target instanceof MainActivity) && hasField(target, name)) {
                    target.getClass().getField(name).set(target, args[0]);
                    continue;
                }
                if (target == activity && name.equals("onRequestPermissionsResult")
                        && ReflectionHelpers.<Boolean>getField(activity, "mHasCurrentPermissionsRequest")) {
                    answerPermissionRequest(activity, args);
                } else {
                    Method method = find(target, name, args.length);
                    Object result = method.invoke(target, arguments(method, args, activity, application));
                    if (method.getReturnType() != void.class) {
                        System.out.println("< returned " + result);
                    }
                }
            } catch (InvocationTargetException e) {
                System.out.println("< threw " + e.getCause());
            }
            printStarted(application);
        }
        long deadline = System.currentTimeMillis() + 30_000;
        while (busy(hostThreads) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        printStarted(application);
    }

    /** Whether a thread that the calls started is still at work: not ended, nor an idle pool or looper thread. */
    private static boolean busy(Set<Thread> hostThreads) {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (hostThreads.contains(thread.getKey()) || thread.getKey().isDaemon()) {
                continue;
            }
            boolean idle = false;
            for (StackTraceElement frame : thread.getValue()) {
                idle |= frame.getClassName().equals("java.util.concurrent.ThreadPoolExecutor") && frame.getMethodName().equals("getTask")
                        || frame.getClassName().equals("android.os.MessageQueue");
            }
            if (!idle) {
                return true;
            }
        }
        return false;
    }

    /** As Android hands the user's answer on: the open request is closed, then onRequestPermissionsResult runs. */
    private static void answerPermissionRequest(MainActivity activity, String[] args) {
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, (String[]) value(String[].class, args[1]))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, (int[]) value(int[].class, args[2]));
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                Integer.parseInt(args[0]), Activity.RESULT_OK, answer);
    }

    private static void printStarted(Application application) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent; (intent = shadowOf(application).getNextStartedActivity()) != null; ) {
            System.out.println("< started " + intent + " extras=" + intent.getExtras());
        }
    }

    private static boolean hasField(Object target, String name) {
        for (Field field : target.getClass().getFields()) {
            if (field.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static Method find(Object target, String name, int argCount) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && arguments(method) == argCount) {
                return method;
            }
        }
        throw new IllegalArgumentException("no public method " + name + " with " + argCount + " arguments");
    }

    private static int arguments(Method method) {
        int count = 0;
        for (Class<?> type : method.getParameterTypes()) {
            if (!Context.class.isAssignableFrom(type)) {
                count++;
            }
        }
        return count;
    }

    private static Object[] arguments(Method method, String[] args, Activity activity, Application application) {
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        int next = 0;
        for (int i = 0; i < types.length; i++) {
            if (Application.class.isAssignableFrom(types[i])) {
                values[i] = application;
            } else if (Context.class.isAssignableFrom(types[i])) {
                values[i] = activity;
            } else {
                values[i] = value(types[i], args[next++]);
            }
        }
        return values;
    }

    private static Object value(Class<?> type, String text) {
        if (type == int.class) {
            return Integer.parseInt(text);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(text);
        } else if (type == String[].class) {
            return text.split(",");
        } else if (type == List.class) {
            return Arrays.asList(text.split(","));
        } else if (type == int[].class) {
            String[] parts = text.split(",");
            int[] numbers = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                numbers[i] = Integer.parseInt(parts[i].trim());
            }
            return numbers;
        }
        return text;
    }
}
