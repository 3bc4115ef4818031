// Stand-in for HeyTap OpenID's non-OP_APP channel (the device's id service): it writes to the log that it
// took the request, with the list and the flag.
package com.heytap.openid.sdk;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class m_i {

    public static class m_b {
        public static final m_i m_a = new m_i();
    }

    public void m_a(Context context, List<String> list, boolean flag) {
        Log.i("OpenID", "m_i took the request: list=" + list + " flag=" + flag);
    }
}
