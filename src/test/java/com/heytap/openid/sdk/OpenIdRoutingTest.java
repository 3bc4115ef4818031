/*
 * Checks how m_b routes a call by its m_b_2 field and reads the outcome from the last OpenID log
 * line. OP_APP goes to m_c and OTHER goes to m_i, each time with the list and flag passed through;
 * a null channel throws NullPointerException.
 */
package com.heytap.openid.sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OpenIdRoutingTest {

    private static String route(String channel) {
        m_b router = new m_b();
        router.m_b_2 = channel;
        router.m_a(RuntimeEnvironment.getApplication(), List.of("OUID", "DUID"), true);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OpenID");
        // Only the last entry counts: the first route call's line is still in ShadowLog when the
        // second call runs.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void opAppGoesToOpAppChannelAndOthersToTheOther() {
        assertEquals("m_c took the request: list=[OUID, DUID] flag=true", route("OP_APP"));
        assertEquals("m_i took the request: list=[OUID, DUID] flag=true", route("OTHER"));
    }

    @Test(expected = NullPointerException.class)
    public void nullChannelThrows() {
        route(null);
    }
}
