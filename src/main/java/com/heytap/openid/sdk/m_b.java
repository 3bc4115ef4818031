/*
 * Routes the overridden m_a call to one of two handlers, chosen by whether the inherited m_b_2
 * equals "OP_APP"; a native factory supplies instances.
 */
package com.heytap.openid.sdk;

import android.content.Context;
import android.support.annotation.Keep;

import java.util.List;

@Keep
public class m_b extends com.heytap.openid.base.m_b {
    @Keep
    public static native m_b m_a();

    @Keep
    public static m_b m_c_2;

    @Override
    public void m_a(Context context, List<String> list, boolean flag) {
        if (m_b_2.equals("OP_APP")) {

            m_c.m_b.m_a.m_a(context, list, flag);
        } else {
           m_i.m_b.m_a.m_a(context, list, flag);
        }
    }

}
