/*
 * Checks that NetworkUtils.checkNetworkInfo records the kind of active connection in its static
 * NetworkState. Wi-Fi, mobile and no network map to NetworkUtils' own constants, and Ethernet is
 * expected to equal ConnectivityManager's raw type value.
 */
package com.bridezo.wuxi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rennorel.utils.NetworkUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

public class NetworkUtilsTest extends AppTestBase {

    private int stateWith(Integer type) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // null means no active network; otherwise the shadow reports a connected network of the
        // given type.
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        NetworkUtils.checkNetworkInfo(app);
        // The state is a static field, so each call overwrites the result of the previous one.
        return NetworkUtils.NetworkState;
    }

    @Test
    public void networkStateFollowsActiveNetwork() {
        assertEquals(NetworkUtils.WIFI_STATE, stateWith(ConnectivityManager.TYPE_WIFI));
        assertEquals(NetworkUtils.PHONE_STATE, stateWith(ConnectivityManager.TYPE_MOBILE));
        assertEquals(NetworkUtils.OFF_LINE_STATE, stateWith(null));
        // The expected value is ConnectivityManager.TYPE_ETHERNET itself.
        assertEquals(ConnectivityManager.TYPE_ETHERNET, stateWith(ConnectivityManager.TYPE_ETHERNET));
    }
}
