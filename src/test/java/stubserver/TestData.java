package stubserver;

import com.google.gson.JsonParser;

/** Test-only: replaces one entry of the backend stand-in's data ({base} becomes its base URL). */
public final class TestData {
    private TestData() {
    }

    public static void put(StubServer server, String key, String json) {
        synchronized (server) {
            server.db.add(key, JsonParser.parseString(json.replace("{base}", server.baseUrl())));
        }
    }
}
