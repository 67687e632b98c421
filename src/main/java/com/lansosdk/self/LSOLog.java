/*
 * Static logging facade: every level goes to the same HLanSoEditor.showLog sink without its level,
 * so output depends on the request registered there; the remaining methods forward to the
 * box-level LSOLog.
 */
package com.lansosdk.self;

import com.lansosdk.box.OnLanSongLogOutListener;
import com.lansosdk.self.base.HLanSoEditor;

public class LSOLog {

    public static void i(String s){
        HLanSoEditor.instance().showLog(s);
    }

    public static void d(String s){
        HLanSoEditor.instance().showLog(s);
    }

    public static void w(String s){
        HLanSoEditor.instance().showLog(s);
    }

    public static void e(String s){
        HLanSoEditor.instance().showLog(s);
    }


    public static void e(String s,Object o){
        // A null object drops the whole message. Otherwise its toString is joined to the text with
        // "--".
        if(o==null) return ;
        HLanSoEditor.instance().showLog(s,o.toString());
    }



    public static void init(){
        com.lansosdk.box.LSOLog.init();
    }
    public static void setLogOutListener(OnLanSongLogOutListener listener){
        com.lansosdk.box.LSOLog.setLogOutListener(listener);
    }

    public static void setDebugEnable(boolean b) {
        com.lansosdk.box.LSOLog.setDebugEnable(b);
    }
}
