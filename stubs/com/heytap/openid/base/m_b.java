// Stand-in for HeyTap OpenID's base class (the device's id service): the channel name that
// com.heytap.openid.sdk.m_b routes on, and the request that it overrides.
package com.heytap.openid.base;

import android.content.Context;

import java.util.List;

public abstract class m_b {

    public String m_b_2;

    public abstract void m_a(Context context, List<String> list, boolean flag);
}
