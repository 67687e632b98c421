/*
 * Builds the text-style popup of the video editor. The constructor binds the inflated layout's
 * views and turns every user action into calls on an OnTextChangeListener that the host supplies.
 * One shared palette feeds two horizontal lists: the preset list applies a text color together
 * with a fixed border, while the color list and the single seek bar are re-pointed by four tabs
 * (text color, border, background, shadow), so a tap means whatever the last chosen tab set up.
 * Confirm and cancel report to an OnConfirmListener and then close the window, and closing also
 * unlocks all editor layers. Both listeners must be set before the user touches the window,
 * because the callbacks call them without a null check.
 */
package com.lansosdk.edit.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.jk.OnListener;
import com.lansosdk.edit.activity.EditVideoOperateActivity;
import com.lansosdk.edit.adapter.EditMySubTitleEditColorAdapter;
import com.lansosdk.edit.adapter.EditMyTextColorAdapter;
import com.lansosdk.edit.base.EditBasePopupWindow;
import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.videoeditor.R;

public class  EditTextStylePopupWindow extends EditBasePopupWindow {

    /**
     * Receives every style edit. It is dereferenced directly in the list, seek bar and tab
     * callbacks, so it must be set before the popup is shown.
     */
    private OnTextChangeListener onTextChangeListener;
    /**
     * Told about confirm or cancel just before the window closes. It is also called without a null
     * check.
     */
    private OnConfirmListener onConfirmListener;

    //颜色
    private int[] colors = new int[] {
            Color.parseColor("#494949"),  Color.parseColor("#ffffff"), Color.parseColor("#eacd72"),
            Color.parseColor("#c51e39"), Color.parseColor("#4ffdff"), Color.parseColor("#5baacd"),
            Color.parseColor("#3094b3"), Color.parseColor("#398fde"), Color.parseColor("#3964b4"),
            Color.parseColor("#e7cb2a"),  Color.parseColor("#222222"), Color.parseColor("#a5b261"),
            Color.parseColor("#8aa420"), Color.parseColor("#31b070"), Color.parseColor("#1b7d53"),
            Color.parseColor("#fbb7cc"), Color.parseColor("#f15d8a"), Color.parseColor("#c55399"),
            Color.parseColor("#6f389f"), Color.parseColor("#195170"), Color.parseColor("#1d2088"),
            Color.parseColor("#7e9a0b"), Color.parseColor("#68019e"), Color.parseColor("#31004a")
    };

    private String result;

    private float transparency;

    private float strokeWidth;



    private TextView text_style_tv;//样式
    private LinearLayout font_ll;//整个font布局
    private LinearLayout font_entirety_ll;//字体整体布局
    private LinearLayout title_ll;//标题布局
    private LinearLayout seekbar_ll;//adjust_attribute布局
    private TextView text_color;//字体颜色
    private TextView text_border;//描边颜色
    private TextView text_background;//背景颜色
    private TextView text_shadow;//阴影颜色
    private TextView text_font_tv;//字体tv

    private CustomSeekBar adjust_attribute;//SeekBar
    private EditText input_text;//输入内容
    private ImageView cancel;//取消
    private ImageView confirm;//确认
    private RelativeLayout color_rl;//颜色布局
    private RecyclerView text_style_recyclerview;//样式RecyclerView
    private RecyclerView text_color_recyclerview;//颜色RecyclerView
    private TextView text_attribute;//属性

    private TextView tv_title;

    /**
     * Binds every view to its id in contentView, so that layout must contain all of them or
     * findViewById returns null. It then wires the lists, the seek bar and the tabs to the
     * listeners. Until a tab is tapped, the seek bar changes text alpha and a palette tap sets the
     * text color.
     */
    public EditTextStylePopupWindow(View contentView, int width, int height, Activity activity){
        super(contentView, width, height, activity);

        font_ll = contentView.findViewById(R.id.text_style_font_ll);
        font_entirety_ll = contentView.findViewById(R.id.text_style_entirety_ll);
        title_ll = contentView.findViewById(R.id.text_style_title_ll);
        seekbar_ll = contentView.findViewById(R.id.text_style_seekbar_ll);
        color_rl = contentView.findViewById(R.id.text_style_color_rl);
        text_style_tv = contentView.findViewById(R.id.text_style_tv);
        text_color = contentView.findViewById(R.id.text_style_text_color);
        text_border = contentView.findViewById(R.id.text_style_text_border);
        text_background = contentView.findViewById(R.id.text_style_text_background);
        text_shadow = contentView.findViewById(R.id.text_style_text_shadow);
        text_attribute = contentView.findViewById(R.id.text_style_attribute);
        input_text = contentView.findViewById(R.id.text_style_inputText);
        confirm = contentView.findViewById(R.id.iv_confirm);
        cancel = contentView.findViewById(R.id.iv_close);
        tv_title = contentView.findViewById(R.id.iv_title);
        // The title view is shared header markup, so its caption is set here rather than in the
        // layout.
        tv_title.setText("样式");
        adjust_attribute = contentView.findViewById(R.id.text_style_adjust_attribute);
        // Default seek bar routing, matching the text-color tab. Only the end-of-change callback
        // forwards a value, so the host gets one update per gesture instead of one per movement.
        adjust_attribute.setOnProgressListener(new CustomSeekBar.onProgressListener() {
            @Override
            public void onProgressChange(float progress) {

            }

            @Override
            public void onChangeStart(float progress) {

            }

            @Override
            public void onChangeEnd(float progress) {
                onTextChangeListener.OnTextColorAlphaChange(progress);
            }
        });
        text_style_recyclerview = contentView.findViewById(R.id.text_style_recyclerview);
        // The preset list uses the same colors array as the color list, so both show the same
        // palette.
        final EditMySubTitleEditColorAdapter colorAdapter = new EditMySubTitleEditColorAdapter(activity, colors);
        text_style_recyclerview.setAdapter(colorAdapter);
        text_style_recyclerview.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // One preset tap sends three calls in a row: the chosen text color, then an opaque black
        // border (ARGB 0xFF000000), then border width 0.2. Any earlier border color and width are
        // overwritten.
        colorAdapter.setOnItemClickListener(new OnListener<Integer>() {
            @Override
            public void onListen(Integer integer) {
                onTextChangeListener.OnTextColorChange(integer);
                onTextChangeListener.OnBorderColorChange( 0xFF000000);
                onTextChangeListener.OnBorderSizeChange(0.2f);
            }
        });

        text_color_recyclerview = contentView.findViewById(R.id.test_style_colors_recyclerview);
        // A single adapter serves all four color tabs. Each tab replaces its click listener rather
        // than creating a new list.
        final EditMyTextColorAdapter adapter = new EditMyTextColorAdapter(activity, colors);
        text_color_recyclerview.setAdapter(adapter);
        text_color_recyclerview.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // Initial routing before any tab is chosen. Every position, including 0, counts as a text
        // color here.
        adapter.setOnClickColorListener(new EditMyTextColorAdapter.OnClickColorListener() {
            @Override
            public void OnClickColor(int color, int position) {
                onTextChangeListener.OnTextColorChange(color);
            }
        });

        //样式
        text_style_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null checks let the tab run even when a view is absent. text_font_tv is
                // never assigned in this class, so only its reset is skipped.
                if(text_style_tv !=null){
                    text_style_tv.setTextColor(activity.getResources().getColor(R.color.key_color));
                }
                if(text_font_tv != null){
                    text_font_tv.setTextColor(activity.getResources().getColor(R.color.white));
                }

                if(font_ll !=null){
                    font_ll.setVisibility(View.VISIBLE);
                }
                if(font_entirety_ll != null){
                    font_entirety_ll.setVisibility(View.VISIBLE);
                }
                if(title_ll != null){
                    title_ll.setVisibility(View.VISIBLE);
                }
                if(seekbar_ll != null){
                    seekbar_ll.setVisibility(View.VISIBLE);
                }
                if(color_rl != null){
                    color_rl.setVisibility(View.VISIBLE);
                }
            }
        });

        //字体颜色
        text_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_color.setTextColor(activity.getResources().getColor(R.color.key_color));
                text_border.setTextColor(activity.getResources().getColor(R.color.white));
                text_background.setTextColor(activity.getResources().getColor(R.color.white));
                text_shadow.setTextColor(activity.getResources().getColor(R.color.white));

                // With setHasNone(false), position 0 is treated as an ordinary color for the text
                // tab. The other tabs pass true and read position 0 as "none".
                adapter.setHasNone(false);
                adapter.setOnClickColorListener(new EditMyTextColorAdapter.OnClickColorListener() {
                    @Override
                    public void OnClickColor(int color, int position) {
                        onTextChangeListener.OnTextColorChange(color);
                    }
                });


                adjust_attribute.setVisibility(View.VISIBLE);
                text_attribute.setVisibility(View.VISIBLE);
                text_attribute.setText("透明度");
                // Points the shared seek bar back at text alpha. This undoes the border tab's
                // routing, because the last listener set wins.
                adjust_attribute.setOnProgressListener(new CustomSeekBar.onProgressListener() {
                    @Override
                    public void onProgressChange(float progress) {
                    }

                    @Override
                    public void onChangeStart(float progress) {
                    }

                    @Override
                    public void onChangeEnd(float progress) {
                        onTextChangeListener.OnTextColorAlphaChange(progress);
                    }
                });
            }
        });

        //描边颜色
        text_border.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_color.setTextColor(activity.getResources().getColor(R.color.white));
                text_border.setTextColor(activity.getResources().getColor(R.color.key_color));
                text_background.setTextColor(activity.getResources().getColor(R.color.white));
                text_shadow.setTextColor(activity.getResources().getColor(R.color.white));

                // The border, background and shadow tabs all enable the "none" entry. A tap on
                // position 0 sends color 0 instead of the palette color, for example
                // OnBorderColorChange(0).
                adapter.setHasNone(true);
                adapter.setOnClickColorListener(new EditMyTextColorAdapter.OnClickColorListener() {
                    @Override
                    public void OnClickColor(int color, int position) {
                        if(position == 0){ // 无
                            onTextChangeListener.OnBorderColorChange( 0);
                        } else {
                            onTextChangeListener.OnBorderColorChange(color);
                        }
                    }
                });
                //设置seekBar的描边粗细显示
                adjust_attribute.setVisibility(View.VISIBLE);
                // In this tab the same seek bar drives border width. Its end value goes to
                // OnBorderSizeChange until another tab re-points it.
                adjust_attribute.setOnProgressListener(new CustomSeekBar.onProgressListener() {
                    @Override
                    public void onProgressChange(float progress) {

                    }

                    @Override
                    public void onChangeStart(float progress) {

                    }

                    @Override
                    public void onChangeEnd(float progress) {
                        onTextChangeListener.OnBorderSizeChange(progress);
                    }
                });
                text_attribute.setVisibility(View.VISIBLE);
                text_attribute.setText("粗细");
            }
        });

        //字体背景颜色
        text_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_color.setTextColor(activity.getResources().getColor(R.color.white));
                text_border.setTextColor(activity.getResources().getColor(R.color.white));
                text_background.setTextColor(activity.getResources().getColor(R.color.key_color));
                text_shadow.setTextColor(activity.getResources().getColor(R.color.white));


                adapter.setHasNone(true);
                adapter.setOnClickColorListener(new EditMyTextColorAdapter.OnClickColorListener() {
                    @Override
                    public void OnClickColor(int color, int position) {
                        if(position == 0){ // 无
                            onTextChangeListener.OnBackgroundColorChange(0);
                        } else {
                            onTextChangeListener.OnBackgroundColorChange(color);
                        }
                    }
                });

                // INVISIBLE hides the bar but keeps its layout space, while the label is removed
                // with GONE. The bar's listener stays whatever the previous tab set.
                adjust_attribute.setVisibility(View.INVISIBLE);
                text_attribute.setVisibility(View.GONE);
            }
        });

        //颜色阴影
        text_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_color.setTextColor(activity.getResources().getColor(R.color.white));
                text_border.setTextColor(activity.getResources().getColor(R.color.white));
                text_background.setTextColor(activity.getResources().getColor(R.color.white));
                text_shadow.setTextColor(activity.getResources().getColor(R.color.key_color));

                adapter.setHasNone(true);
                adapter.setOnClickColorListener(new EditMyTextColorAdapter.OnClickColorListener() {
                    @Override
                    public void OnClickColor(int color, int position) {
                        if(position ==0){
                            onTextChangeListener.OnShadowColorChange(0); // 无
                        }else{
                            onTextChangeListener.OnShadowColorChange(color);
                        }
                    }
                });
                // The shadow tab has no numeric setting, so the bar and its label are both removed
                // from the layout.
                adjust_attribute.setVisibility(View.GONE);
                text_attribute.setVisibility(View.GONE);
            }
        });

        //确认
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is notified before dismiss(), so it sees the confirmation while the
                // layers are still locked.
                onConfirmListener.OnConfirm();
                dismiss();
            }
        });

        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel follows the same order as confirm: notify, then dismiss and unlock.
                onConfirmListener.OnCancel();
                dismiss();
            }
        });
    }

    /**
     * Every close path goes through here, including confirm and cancel, so the layer unlock runs
     * whenever the window is dismissed, not only on a button tap.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        //layer解锁
        if(EditVideoOperateActivity.getCompositionManager() != null){
            // The manager is read twice through the static getter. The null check skips the unlock
            // when no composition manager exists.
            EditVideoOperateActivity.getCompositionManager().unLockAllLayer();
        }
    }

    /**
     * Only false has an effect: it hides the cancel button but keeps its space. Passing true does
     * not show it again.
     */
    public void hasClose(boolean isClose) {
        if (!isClose) {
            if (cancel != null) {
                cancel.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The text is set before the watcher is attached, so loading the initial content does not
     * trigger OnContentChange. Each call attaches another watcher to the same field.
     */
    public void setContent(String content) {
        input_text.setText(content);

        input_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Unlike the other callbacks, this one checks the listener for null, so typing
                // before setOnTextChangeListener is ignored.
                if(onTextChangeListener != null){
                    // Fires on every keystroke with the field's full current text, not just the
                    // changed range.
                    onTextChangeListener.OnContentChange(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        input_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Callbacks the host implements to apply each edit. A color value of 0 means the user chose
     * "none" for a border, background or shadow. Alpha and border width arrive as raw seek bar
     * values.
     */
    public interface OnTextChangeListener {

        void OnContentChange(String strContent);//内容改变

        void OnTextColorChange(int strTextColor);//字体颜色改变

        void OnTextColorAlphaChange(float progress);//字体颜色透明度改变

        void OnBorderColorChange(int strBorderColor);//字体描边颜色改变

        void OnBorderSizeChange(float strBorderWidth);//字体描边大小改变

        void OnBackgroundColorChange(int strBackgroundColor);//背景颜色改变


        void OnShadowColorChange(int strTextShadowColor);//字体阴影颜色改变
    }

    /**
     * Stores the listener used by the constructor's callbacks. Call it before the user can
     * interact with the popup.
     */
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener){
        this.onTextChangeListener = onTextChangeListener;
    }

    /**
     * Told which button closed the popup. Both calls come just before dismiss().
     */
    public interface OnConfirmListener{
        void OnConfirm();//确认
        void OnCancel();//取消
    }

    /**
     * Must be set before confirm or cancel is tapped, since those handlers call it directly.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener){
        this.onConfirmListener = onConfirmListener;
    }
}
