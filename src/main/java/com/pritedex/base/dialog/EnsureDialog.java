/*
 * Builds a confirmation dialog with an optional title, a message or a custom content view, and a
 * left and a right button. Each setter stores its value in a field and, once initUI has found the
 * views, also pushes it to them at once. initUI reads the same fields when the layout is inflated,
 * so the dialog can be set up before or after it is shown. A button tap calls the shared boolean
 * listener first (false for left, true for right), then that button's own listener.
 */
package com.pritedex.base.dialog;

import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedex.base.R;
import com.pritedex.base.app.APP;
import com.pritedex.base.jk.OnBaseDialogClickListener;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnDialogClickBooleanListener;
import com.pritedex.base.util.UIHelper;

/**
 * @描述 确认对话框
 */
public class EnsureDialog extends BaseDialogFragment {
    /**
     * All view fields stay null until initUI runs; the setters test them for null to tell whether
     * the dialog has been built yet.
     */
    private View titleLayout;
    private TextView mTitleTv;
    private TextView mTextTv;
    private TextView mBtnLeft;
    private TextView mBtnRight;
    private ViewGroup mContentLayout;

    /**
     * initUI treats 0 as "not set" and keeps the layout's colour, so a colour of 0 given before
     * the views exist is never applied.
     */
    private int leftTextColor;
    private int rightTextColor;
    /**
     * 0 means no gravity was chosen, and the gravity is then picked from the message length.
     */
    private int textGravity;//默认没有設置
    private MovementMethod textMovement;

    private View customContentLayout;
    private CharSequence textCs;
    private CharSequence titleCs;
    private CharSequence btnLeftText;
    private CharSequence btnRightText;
    private OnDialogClickBooleanListener onClickListener;
    private OnBaseDialogClickListener onBtnLeftClickListener;
    private OnBaseDialogClickListener onBtnRightClickListener;

    @Override
    protected void initUI(View rootView) {
        titleLayout = rootView.findViewById(R.id.de_title_layout);
        mTitleTv = rootView.findViewById(R.id.de_title);
        mTextTv = rootView.findViewById(R.id.de_text);
        mBtnLeft = rootView.findViewById(R.id.de_btn_left);
        mBtnRight = rootView.findViewById(R.id.de_btn_right);
        mContentLayout = rootView.findViewById(R.id.de_content_layout);

        if (leftTextColor != 0) {
            mBtnLeft.setTextColor(leftTextColor);
        }
        if (rightTextColor != 0) {
            mBtnRight.setTextColor(rightTextColor);
        }

        //如果有自設置的内容layout
        if (customContentLayout != null) {
            mContentLayout.removeAllViews();
            if (customContentLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) customContentLayout.getParent()).removeView(customContentLayout);
            }
            mContentLayout.addView(customContentLayout);
        }

        if (textCs != null) {
            mTextTv.setText(textCs);
            // An explicit gravity wins; otherwise a message over 20 characters (for example 25) is
            // aligned to START, and a short one such as "OK?" (3) is centered.
            if (textGravity != 0) {
                mTextTv.setGravity(textGravity);
            } else {
                if (textCs != null && textCs.length() > 20) {
                    mTextTv.setGravity(Gravity.START);
                } else {
                    mTextTv.setGravity(Gravity.CENTER);
                }
            }
        }
        // This runs even when no text was set, so a null movement method leaves the TextView with
        // none.
        mTextTv.setMovementMethod(textMovement);
        // A null title and an empty title both hide the whole title row; only a non-empty title
        // shows it.
        if (titleCs != null) {
            mTitleTv.setText(titleCs);
            titleLayout.setVisibility(TextUtils.isEmpty(titleCs) ? View.GONE : View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        // Null texts leave the button captions from the layout as they are.
        if (btnLeftText != null) {
            mBtnLeft.setText(btnLeftText);
        }
        if (btnRightText != null) {
            mBtnRight.setText(btnRightText);
        }
        // Neither handler dismisses the dialog here; the listeners must do that if needed.
        mBtnLeft.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(EnsureDialog.this, false);
                }
                if (onBtnLeftClickListener != null) {
                    onBtnLeftClickListener.onClick(EnsureDialog.this, v);
                }
            }
        });
        mBtnRight.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(EnsureDialog.this, true);
                }
                if (onBtnRightClickListener != null) {
                    onBtnRightClickListener.onClick(EnsureDialog.this, v);
                }
            }
        });
    }

    @Override
    public int getWidth() {
        // Integer math multiplies before dividing, so a 1080 px wide screen gives 1080 * 3 / 4 =
        // 810.
        return UIHelper.getScreenWidth(APP.getContext()) * 3 / 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jj_dialog_ensure;
    }

    /**
     * The setters return this so calls can be chained; before initUI they only store the value.
     */
    public EnsureDialog setTextGravity(int textGravity) {
        this.textGravity = textGravity;
        if (mTextTv != null) {
            mTextTv.setGravity(textGravity);
        }
        return this;
    }

    public EnsureDialog setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
        if (mBtnLeft != null) {
            mBtnLeft.setTextColor(leftTextColor);
        }
        return this;
    }

    public EnsureDialog setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        if (mBtnRight != null) {
            mBtnRight.setTextColor(rightTextColor);
        }
        return this;
    }

    public EnsureDialog setContentLayout(View customContentLayout) {
        this.customContentLayout = customContentLayout;
        if (mContentLayout != null) {
            mContentLayout.removeAllViews();
            mContentLayout.addView(customContentLayout);
        }
        return this;
    }

    public EnsureDialog setText(CharSequence textCs) {
        return setText(textCs, null);
    }

    /**
     * When the views exist, this overload always picks gravity by length and does not clear a
     * stored textGravity, so a later initUI on new views uses that stored gravity.
     */
    public EnsureDialog setText(CharSequence textCs, MovementMethod textMovement) {
        this.textCs = textCs;
        this.textMovement = textMovement;
        if (mTextTv != null) {
            //刷新内容
            mTextTv.setText(textCs);
            if (textCs != null && textCs.length() > 20) {
                mTextTv.setGravity(Gravity.START);
            } else {
                mTextTv.setGravity(Gravity.CENTER);
            }
            mTextTv.setMovementMethod(textMovement);
        }
        return this;
    }

    /**
     * The stored gravity also applies on a later initUI; the movement method is left unchanged.
     */
    public EnsureDialog setText(CharSequence textCs, int textGravity) {
        this.textCs = textCs;
        this.textGravity = textGravity;
        if (mTextTv != null) {
            //刷新内容
            mTextTv.setText(textCs);
            mTextTv.setGravity(textGravity);
        }
        return this;
    }


    public EnsureDialog setTitle(CharSequence titleCs) {
        this.titleCs = titleCs;
        // titleLayout is set in the same initUI pass as mTitleTv, so it is not null here.
        if (mTitleTv != null) {
            //刷新内容
            mTitleTv.setText(titleCs);
            titleLayout.setVisibility(TextUtils.isEmpty(titleCs) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /**
     * Once the views exist, a null text here is passed straight to the TextView, unlike initUI,
     * which skips null captions.
     */
    public EnsureDialog setBtn(CharSequence btnLeftText, CharSequence btnRightText, OnDialogClickBooleanListener onClickListener) {
        this.btnLeftText = btnLeftText;
        this.btnRightText = btnRightText;
        this.onClickListener = onClickListener;
        if (mBtnLeft != null) {
            mBtnLeft.setText(btnLeftText);
        }
        if (mBtnRight != null) {
            mBtnRight.setText(btnRightText);
        }
        return this;
    }

    /**
     * This listener runs after the shared setBtn listener; both can be set together.
     */
    public EnsureDialog setBtnLeft(CharSequence btnLeftText, OnBaseDialogClickListener onBtnLeftClickListener) {
        this.btnLeftText = btnLeftText;
        this.onBtnLeftClickListener = onBtnLeftClickListener;
        if (mBtnLeft != null) {
            mBtnLeft.setText(btnLeftText);
        }
        return this;
    }

    public EnsureDialog setBtnRight(CharSequence btnRightText, OnBaseDialogClickListener onBtnRightClickListener) {
        this.btnRightText = btnRightText;
        this.onBtnRightClickListener = onBtnRightClickListener;
        if (mBtnRight != null) {
            mBtnRight.setText(btnRightText);
        }
        return this;
    }

}
