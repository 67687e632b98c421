/*
 * Plain stand-in for the video engine SDK: an AE (Lottie-style JSON) template. Size and length come
 * from the JSON ("w", "h", "fr", "ip", "op"); its replaceable pictures are the "assets" ids. Pictures,
 * videos, a font and a text delegate put into it are kept.
 */
package com.lansosdk.LanSongAe;

import android.graphics.Bitmap;

import com.lansosdk.box.StandIn;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class LSOAeDrawable {
    private final int width, height;
    private final long durationUs;
    private final Set<String> assetIds = new LinkedHashSet<>();
    private final Map<String, Object> replaced = new LinkedHashMap<>();
    private String fontFilePath;
    private LSOTextDelegate textDelegate;

    LSOAeDrawable(JSONObject json) {
        width = json.optInt("w");
        height = json.optInt("h");
        double fr = json.optDouble("fr", 0);
        durationUs = fr > 0 ? (long) ((json.optDouble("op", 0) - json.optDouble("ip", 0)) / fr * 1e6) : 0;
        JSONArray assets = json.optJSONArray("assets");
        for (int i = 0; assets != null && i < assets.length(); i++) {
            JSONObject a = assets.optJSONObject(i);
            if (a != null && a.has("id")) assetIds.add(a.optString("id"));
        }
    }

    public int getJsonWidth() {
        return width;
    }

    public int getJsonHeight() {
        return height;
    }

    public long getDurationUS() {
        return durationUs;
    }

    /** Puts a picture in place of the template picture with this id; false for an unknown id. */
    public boolean updateBitmap(String id, Bitmap bitmap) {
        if (bitmap == null || !assetIds.contains(id)) return false;
        replaced.put(id, bitmap);
        return true;
    }

    /** Puts a video in place of the template picture with this id; false for an unknown id or a missing file. */
    public boolean updateVideoBitmap(String id, String videoPath) {
        if (!StandIn.isFile(videoPath) || !assetIds.contains(id)) return false;
        replaced.put(id, videoPath);
        return true;
    }

    /** What was put in, by template id: Bitmaps and video paths. */
    public Map<String, Object> getReplaced() {
        return replaced;
    }

    public void setFontFilePath(String path) {
        fontFilePath = path;
    }

    public LSOTextDelegate getTextDelegate() {
        return textDelegate;
    }

    public void setTextDelegate(LSOTextDelegate delegate) {
        textDelegate = delegate;
    }
}
