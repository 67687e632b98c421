package stubserver;

import com.google.gson.JsonObject;

/**
 * Test-only: the backend stand-in's users all start unpaid; a test makes one a member, as the
 * service team would after a purchase made outside the app.
 */
public final class Membership {
    private Membership() {
    }

    public static void grant(StubServer server, String mobile, String until) {
        JsonObject user = server.userByMobile(mobile);
        user.addProperty("isVip", true);
        user.addProperty("vipExpirationTime", until);
    }
}
