/* Plain stand-in for the video engine SDK: the texts to replace in an AE template. */
package com.lansosdk.LanSongAe;

import java.util.LinkedHashMap;
import java.util.Map;

public class LSOTextDelegate {
    private final LSOAeDrawable drawable;
    private final Map<String, String> texts = new LinkedHashMap<>();

    public LSOTextDelegate(LSOAeDrawable drawable) {
        this.drawable = drawable;
    }

    /** Shows replacement wherever the template shows text. */
    public void setText(String text, String replacement) {
        texts.put(text, replacement);
    }
}
