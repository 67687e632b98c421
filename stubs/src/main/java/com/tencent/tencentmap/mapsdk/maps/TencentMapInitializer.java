/*
 * Stand-in for the one class of the Tencent map SDK that the served 4.3.9.9 lacks: the privacy
 * consent switch of later SDKs. The served map classes ask for no consent, so the switch is kept
 * here only.
 */
package com.tencent.tencentmap.mapsdk.maps;

public final class TencentMapInitializer {
    private static volatile boolean agreePrivacy;

    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean getAgreePrivacy() {
        return agreePrivacy;
    }
}
