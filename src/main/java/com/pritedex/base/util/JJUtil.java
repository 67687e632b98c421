/*
 * Gives callers the resource id of R.anim.no_anim through a static method.
 */
package com.pritedex.base.util;

import com.pritedex.base.R;

public class JJUtil {
    public static int getNoAnimId(){
        return R.anim.no_anim;
    }
}
