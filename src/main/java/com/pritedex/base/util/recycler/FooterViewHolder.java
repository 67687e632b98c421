/*
 * Drives a list footer that shows one of three rows (loading, all loaded, or failed) and can be
 * switched off entirely. The constructor looks up each row and its label once. setEnable stores an
 * on/off flag, and every later setRead* call re-applies that flag before choosing which single row
 * is visible, so the footer never reappears while disabled. The loading animation runs only while
 * the loading row is the chosen one.
 */
package com.pritedex.base.util.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.R;
import com.pritedex.base.jk.LoadingBaseView;

/**
 * 解决列表滑动到底部后的底部View的显示和隐藏
 *
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    //Footer View
    private View footer;

    //加载中Ui
    private View loadingLine;
    //加载中Image
    private LoadingBaseView loadImageView;
    private TextView loadingText;
    //已经加载完成Ui
    private View loadEndLine;
    private TextView loadEndText;
    //加载失败Ui
    private View loadFailLine;
    private TextView loadFailText;
    //设置是否可用
    private boolean isEnable;

    public FooterViewHolder(View itemView) {
        super(itemView);
        this.footer = itemView;
        //加载中Ui
        loadingLine = footer.findViewById(R.id.lf_loading_line);
        loadImageView = footer.findViewById(R.id.loading_view);
        loadingText = footer.findViewById(R.id.lf_loading_text);
        //已经加载完成Ui
        loadEndLine = footer.findViewById(R.id.lf_load_end_line);
        loadEndText = footer.findViewById(R.id.lf_load_end_text);
        //加载失败Ui
        loadFailLine = footer.findViewById(R.id.lf_load_fail_line);
        loadFailText = footer.findViewById(R.id.lf_load_fail);
    }

    /**
     * 设置View是否可以使用
     *
     * @param enable 是否可用
     */
    public void setEnable(View recyclerView, boolean enable) {
        // Stored first and read by every later setRead* call; it starts false, so until
        // setEnable(..., true) is called those calls keep the footer hidden.
        this.isEnable = enable;
        if (footer == null) {
            return;
        }
        if (enable) {
            show();
        } else {
            hide();
        }
        // When disabled, the given view's layout size collapses to 0 by 0 so it takes no room.
        // When enabled, it gets full width and content height back. The existing params object is
        // changed and then set again so the new size is applied.
        if (recyclerView != null) {
            ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
            if (lp != null) {
                lp.width = enable ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
                lp.height = enable ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
                recyclerView.setLayoutParams(lp);
            }
        }
    }

    /**
     * 设置尾巴正在加载数据
     */
    public void setReadMore() {
        if (footer == null) {
            return;
        }
        if (isEnable) {
            show();
        } else {
            hide();
        }
        // After each setRead* call exactly one of the three rows is VISIBLE and the other two are
        // GONE, so they take no space.
        loadingLine.setVisibility(View.VISIBLE);
        loadEndLine.setVisibility(View.GONE);
        loadFailLine.setVisibility(View.GONE);
        // The animation follows the row switch: only the loading state starts it, while the end
        // and fail states stop it.
        if (loadImageView != null) {
            loadImageView.start();
        }
    }

    /**
     * 设置尾巴数据全部加载完成
     */
    public void setReadEnd() {
        if (footer == null) {
            return;
        }
        if (isEnable) {
            show();
        } else {
            hide();
        }
        loadingLine.setVisibility(View.GONE);
        loadEndLine.setVisibility(View.VISIBLE);
        loadFailLine.setVisibility(View.GONE);
        if (loadImageView != null) {
            loadImageView.stop();
        }
    }

    /**
     * 设置尾巴数据加载失败
     */
    public void setReadFail() {
        if (footer == null) {
            return;
        }
        if (isEnable) {
            show();
        } else {
            hide();
        }
        loadingLine.setVisibility(View.GONE);
        loadEndLine.setVisibility(View.GONE);
        loadFailLine.setVisibility(View.VISIBLE);
        if (loadImageView != null) {
            loadImageView.stop();
        }
    }

    /**
     * 设置正在加载数据的文字
     */
    public void setReadMoreText(@StringRes int read_more_text) {
        // Changes only the label; which row is shown is still decided by setReadMore and its
        // siblings.
        loadingText.setText(read_more_text);
    }

    public void setReadMoreText(String read_more_text) {
        loadingText.setText(read_more_text);
    }

    /**
     * 设置数据加载完成的文字
     */
    public void setReadEndText(@StringRes int read_end_text) {
        loadEndText.setText(read_end_text);
    }

    public void setReadEndText(String read_end_text) {
        loadEndText.setText(read_end_text);
    }

    /**
     * 隐藏尾巴
     */
    public void hide() {
        // Checking first skips a redundant setVisibility call when the footer is already hidden;
        // show does the same for VISIBLE.
        if (footer.getVisibility() == View.GONE) {
            return;
        }
        footer.setVisibility(View.GONE);
    }

    /**
     * 显示尾巴
     */
    public void show() {
        if (footer.getVisibility() == View.VISIBLE) {
            return;
        }
        footer.setVisibility(View.VISIBLE);
    }
}
