/*
 * Bottom-anchored dialog that lists a custom video's slots in a MyCustomSelectAdapter and forwards
 * taps to the caller's listener. create must run before the view is built, because initUI reads
 * the list, type and listener that create stores. create rejects a null or empty list. The dialog
 * and adapter share one list, so refresh(newList) replaces its contents in place. Both refresh
 * methods notify the adapter only once it exists.
 */
package com.video.edit.skt.ui.ae;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pritedex.base.dialog.BaseDialogFragment;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.recycler.SpacesItemDecoration;
import com.pritedex.base.widget.MyRecyclerView;
import com.video.edit.skt.R;
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo;
import com.video.edit.skt.ui.ae.type.CustomSelectType;

import java.util.List;

public class MyCustomSelectDialog extends BaseDialogFragment {
    private MyCustomSelectAdapter myCustomSelectAdapter;
    private List<CustomVideoInfo.ImagesBean> dataList;
    private CustomSelectType customSelectType;
    /**
     * Handed to the adapter unchanged; receives the tapped slot position.
     */
    private OnListener<Integer> onItemClickListen;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_custom_select;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogEnterExitAnimStyle() {
        return R.style.Anim_Bottom_In;
    }

    @Override
    protected void initUI(View contentView) {
        MyRecyclerView recyclerView = contentView.findViewById(R.id.dcs_list);
        TextView title = contentView.findViewById(R.id.dcs_title);

        // The title depends on the type; a null type leaves the layout's own title text.
        if (customSelectType == CustomSelectType.Photo) {
            title.setText("点击替换图片");
        } else if (customSelectType == CustomSelectType.Video) {
            title.setText("点击替换视频");
        } else if (customSelectType == CustomSelectType.PhotoAndVideo) {
            title.setText("点击替换图片或视频");
        }
        // Confirm and close both only dismiss; neither reports anything back to the caller.
        contentView.findViewById(R.id.dcs_confirm).setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.dcs_close).setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                dismiss();
            }
        });
        // The adapter gets the dialog's own list reference, which refresh(newList) later mutates.
        myCustomSelectAdapter = new MyCustomSelectAdapter(mActivity, dataList);
        myCustomSelectAdapter.setType(customSelectType);
        UIHelper.initRecyclerViewH(mActivity, recyclerView);
        // 13 dp is converted to pixels and used on all four sides of the list.
        int right = UIHelper.dip2px(mActivity, 13);
        recyclerView.setPadding(right, right, right, right);
        recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        recyclerView.setAdapter(myCustomSelectAdapter);
        myCustomSelectAdapter.setOnItemSelect(onItemClickListen);
    }

    public void refresh(List<CustomVideoInfo.ImagesBean> newList) {
        // Clears and refills the shared list rather than replacing it, so the adapter sees the new
        // items; this requires create to have run first.
        dataList.clear();
        dataList.addAll(newList);
        // Before initUI the adapter is null, so the data changes but nothing is notified.
        if (myCustomSelectAdapter != null) {
            myCustomSelectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For callers that changed beans inside the existing list.
     */
    public void refresh() {
        if (myCustomSelectAdapter != null) {
            myCustomSelectAdapter.notifyDataSetChanged();
        }
    }

    public void create(List<CustomVideoInfo.ImagesBean> list, CustomSelectType customSelectType, OnListener<Integer> onItemClickListen) {
        // Both a null and an empty list are reported as NullPointerException.
        if (list == null || list.size() == 0) {
            throw new NullPointerException("MyBottomListDialog create imageList should not be null or size==0");
        }
        this.dataList = list;
        this.customSelectType = customSelectType;
        this.onItemClickListen = onItemClickListen;
    }

}
