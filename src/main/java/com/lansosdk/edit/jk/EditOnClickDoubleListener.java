/*
 * Every click goes through EditClickCheck.checkClickEnable(). When it returns true, the subclass's
 * onClick1 runs. Otherwise onDoubleClick runs, and it does nothing unless overridden. Plain View
 * clicks use position 0.
 */
package com.lansosdk.edit.jk;

import android.view.View;

import com.lansosdk.edit.utils.EditClickCheck;

/**
 * 点击事件及时间响应判断
 *
 */
public abstract class EditOnClickDoubleListener implements View.OnClickListener {

    public abstract void onClick1(View v, int position);

    public void onDoubleClick(View v, int position){

    }

    @Override
    public final void onClick(View v) {
        onClick(v,0);
    }

    public final void onClick(View v,int position) {
        if(EditClickCheck.checkClickEnable()){
            onClick1(v,position);
        }else{
            onDoubleClick(v,position);
        }
    }

}
