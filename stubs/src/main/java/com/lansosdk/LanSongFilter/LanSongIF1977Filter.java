/* Plain stand-in for the video engine SDK: a named colour-look filter. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIF1977Filter extends LanSongFilter {
    public LanSongIF1977Filter(Context context, String name) {
        super(name);
    }
}
