// Stand-in for the ad SDK's set-up entry (an ad service, not rebuilt here).
package net.youmi.android;

public final class bK {
    /**
     * Takes the app id and secret; with no ad service there is nothing to register them with.
     */
    public static void a(String appId, String appSecret) {
    }
}
