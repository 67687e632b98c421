/*
 * Progress dialog that fulfils IProgress by reusing the base ProgressDialog.
 */
package com.lansosdk.self.hlansong;

import android.os.Bundle;

import com.pritedex.base.dialog.ProgressDialog;
import com.pritedex.base.jk.OnSimpleListener;

public class LSEProgressDialog extends ProgressDialog implements IProgress {
    /**
     * The tip text and total go in as fragment arguments under the keys "tip" and "total", not
     * through setters.
     */
    public static LSEProgressDialog newInstance(String croppingStr, int total) {
        LSEProgressDialog progressDialog = new LSEProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString("tip", croppingStr);
        bundle.putInt("total", total);
        progressDialog.setArguments(bundle);
        return progressDialog;
    }

    /**
     * IProgress cancel notification maps onto the base dialog's cancel listener.
     */
    @Override
    public void setOnListener(OnSimpleListener onListener) {
        super.setOnCancelListener(onListener);
    }
}
