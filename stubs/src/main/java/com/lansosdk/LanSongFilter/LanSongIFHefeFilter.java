/* Plain stand-in for the video engine SDK: a named colour-look filter. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFHefeFilter extends LanSongFilter {
    public LanSongIFHefeFilter(Context context, String name) {
        super(name);
    }
}
