/*
 * Adds a data list to ListView. Subclasses turn a raw response D into items of type ID through
 * analysisData, and setLoadDataEnd merges them into dataList, decides whether the list has ended,
 * and updates the UI. Flags 0 and 1 replace the list and flag 2 appends to it. isDataChange is
 * written by setLoadDataEnd and read by setLoadDataUIEnd, so a load-more that adds nothing does
 * not notify the adapter. setLoadDataFail resets the UI for each flag and steps page back after a
 * failed load-more.
 */
package com.pritedex.base.jjview;

import android.app.Activity;

import com.pritedex.base.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleListView<D, ID> extends ListView {
    protected List<ID> dataList = new ArrayList<>();
    private boolean isDataChange;

    public SimpleListView(Activity activity) {
        super(activity);
    }

    /*[加载服务器数据]----------------------------------------------------------------------------------*/

    protected abstract List<ID> analysisData(D data);

    protected void setLoadDataEnd(int flag, D data) {
        // Size before any change, compared at the end to detect whether a load-more appended
        // anything.
        int dataListSize = dataList.size();
        /*解析网络加载数据----------------*/
        List<ID> tmpList = null;
        // A parse exception is printed and reported as a failed load; the list stays as it was.
        try {
            tmpList = analysisData(data);
        } catch (Exception e) {
            e.printStackTrace();
            setLoadDataFail(flag, e.toString());
            return;
        }
        /*下拉刷新*/
        if (flag == 0 || flag == 1) {
            dataList.clear();

        }
        // When isEndFromSize is true, a page shorter than size ends the list (for example, 15
        // items with size 20); otherwise only a null or empty result does.
        boolean isEnd = tmpList == null || (isEndFromSize() ? tmpList.size() < size : tmpList.size() < 1);
        boolean addData = tmpList != null && tmpList.size() > 0;
        if (addData) {
            /*增加数据，增加前执行*/
            int mSize = dataList.size() == 0 ? 0 : dataList.size() - 1;
            // When enabled, items already present by equals() are skipped and passed to
            // showQuChongData; repeats within the same batch are caught too, because earlier ones
            // are already added.
            if (isAddDataWithQuChong()) {
                for (ID td : tmpList) {
                    if (!dataList.contains(td)) {
                        dataList.add(td);
                    } else {
                        showQuChongData(td);
                    }
                }
            } else {
                dataList.addAll(tmpList);
            }
            /*增加数据后，更新UI前执行*/
            doAfterAddDataBeforeSetUI(mSize, dataList.size() - 1);

        }

        /*所有数据处理完成后，统一更新UI----------------*/
        /*是否有数据改变，用于保证不刷新界面*/
        int newDataListSize = dataList.size();

        // Flags 0 and 1 always count as changed; flag 2 counts only if the size grew. For example,
        // 20 items followed by a batch of duplicates gives 20 against 20, so false.
        isDataChange = flag == 2 ? dataListSize != newDataListSize : true;
        // Set before setLoadDataUIEnd, so its isEnd() check sees this result.
        setEnd(isEnd);
        setLoadDataUIEnd(flag);
    }

    protected boolean isAddDataWithQuChong() {
        return false;
    }

    protected void showQuChongData(ID td) {
        /*增加的数据已在dataList中时调用*/
    }

    /**
     * 增加数据后，更新UI前执行
     *
     * @param mSize originalSize == 0 ? 0 : originalSize - 1
     * @param endSize originalSize + tmpSize - 1
     */
    protected void doAfterAddDataBeforeSetUI(int mSize, int endSize) {
    }

    @Override
    protected void setLoadDataUIEnd(int flag) {
        recyclerViewUtil.isLoadingData(false);
        if (flag == 0) {
            setLoadingEnd();
        } else if (flag == 1) {
            recyclerViewUtil.setRefreshing(false);
        }
        if (isEnd()) {
            recyclerViewUtil.setReadEnd();
        }
        //过滤数据没有任何变化就不刷新

        if (flag == 0 || flag == 1) {
            // First load and refresh always redraw the whole list.
            recyclerViewUtil.notifyDataSetChanged(true);
        } else if (isDataChange) {
            // A load-more notifies the adapter only when setLoadDataEnd found new items.
            recyclerViewUtil.notifyDataSetChanged(false);
        }
    }

    @Override
    protected void setLoadDataStart(int flag) {
        if (recyclerViewUtil != null) {
            recyclerViewUtil.isLoadingData(true);
        }
        if (flag == 0) {
            setLoading();
            setEnd(false);
        } else if (flag == 1) {
            if (recyclerViewUtil != null) {
                recyclerViewUtil.setRefreshing(true);
            }
            setEnd(false);
        } else if (flag == 2) {
            if (recyclerViewUtil != null) {
                recyclerViewUtil.setReadMore();
            }
        }
    }

    /**
     * Clears the loading mark. Flag 0 shows the fail overlay, 1 stops the spinner and 2 marks
     * read-fail; a toast appears only for 1 and 2, since flag 0 already shows the overlay.
     */
    protected void setLoadDataFail(int flag, String msg) {

        recyclerViewUtil.isLoadingData(false);
        if (flag == 0) {
            setLoadingFail();
        } else if (flag == 1) {
            recyclerViewUtil.setRefreshing(false);
        } else if (flag == 2) {
            recyclerViewUtil.setReadFail();
        }
        if (flag == 1) {
            UIHelper.showToastShort(msg);
        } else if (flag == 2) {
            // Only a failed load-more steps page back by one, for example from 3 to 2; first load
            // and refresh leave page unchanged.
            page--;
            UIHelper.showToastShort(msg);
        }
    }

}
