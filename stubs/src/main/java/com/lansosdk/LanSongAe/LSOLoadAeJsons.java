/* Plain stand-in for the video engine SDK: reads AE templates from JSON streams and hands them over on the main thread. */
package com.lansosdk.LanSongAe;

import android.content.Context;

import com.lansosdk.box.LSOLog;
import com.lansosdk.box.StandIn;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LSOLoadAeJsons {
    public interface OnLoadListener {
        void onLoaded(LSOAeDrawable[] drawables);
    }

    /** Each stream that holds a JSON template becomes a drawable; the others are logged and left out. */
    public static void loadAsync(Context context, InputStream[] streams, OnLoadListener listener) {
        List<LSOAeDrawable> list = new ArrayList<>();
        for (InputStream in : streams) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[16 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                in.close();
                list.add(new LSOAeDrawable(new JSONObject(out.toString("UTF-8"))));
            } catch (Exception e) {
                LSOLog.e("AE json not loaded: " + e);
            }
        }
        final LSOAeDrawable[] result = list.toArray(new LSOAeDrawable[0]);
        StandIn.post(() -> listener.onLoaded(result));
    }
}
