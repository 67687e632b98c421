/* Plain stand-in for the video engine SDK: a named colour-look filter. */
package com.lansosdk.LanSongFilter;

import android.content.Context;

public class LanSongIFRiseFilter extends LanSongFilter {
    public LanSongIFRiseFilter(Context context, String name) {
        super(name);
    }
}
