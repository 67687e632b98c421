package stubserver;

import com.google.gson.JsonParser;

/** Test-only access to the backend stand-in's data. */
public final class TestData {
    private TestData() {
    }

    /** Replaces one entry of the data ({base} becomes the base URL). */
    public static void put(StubServer server, String key, String json) {
        synchronized (server) {
            server.db.add(key, JsonParser.parseString(json.replace("{base}", server.baseUrl())));
        }
    }

    /** One entry of the data, as JSON text ("null" when absent). */
    public static String get(StubServer server, String key) {
        synchronized (server) {
            return String.valueOf(server.db.get(key));
        }
    }

    /** A small MP4 file of the given size and length, as the stand-in serves its videos. */
    public static byte[] mp4(int width, int height, int millis) throws java.io.IOException {
        return StubServer.mp4(width, height, millis);
    }
}
