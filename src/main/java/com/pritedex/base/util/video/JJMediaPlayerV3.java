/*
 * Base for video controllers that build their own view: a JJMediaPlayerV2 created with only a
 * context, whose surface is set later with setSurface and whose state changes arrive through the
 * on...Notice hooks.
 */
package com.pritedex.base.util.video;

import android.content.Context;

public class JJMediaPlayerV3 extends JJMediaPlayerV2 {

    public JJMediaPlayerV3(Context context) {
        super(context);
    }
}
