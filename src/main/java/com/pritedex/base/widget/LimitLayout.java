/*
 * Places each visible child from rules in its LimitLayoutParams. A child's edges can align to the
 * parent's padded edges, to the previous child, or to an earlier child with a given id. A child
 * can also be centred on the parent, on a sibling, or at the midpoint between two reference edges.
 * onMeasure measures the children, then measureChildSizeAndLayout walks them in child order,
 * stores one rectangle per child in an Item, and registers each child that has an id in itemByIds
 * so that later children and addView can refer to it. onLayout only replays those stored
 * rectangles, so a measure pass must run first, and the wrap-content size comes from the furthest
 * right and bottom edges found in that pass.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.pritedex.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 对齐布局 注意:里面使用后的子布局,请勿在参与运算
 */
public class LimitLayout extends ViewGroup {

    /**
     * Largest right and bottom coordinates, before margins, reached by any child in the last pass;
     * onMeasure adds the right and bottom padding to them when a dimension is not EXACTLY.
     */
    private int itemMaxBottom, itemMaxRight;

    /**
     * Rectangles of the non-GONE children in child order, rebuilt on every measure pass and read
     * by onLayout and by LAST references to the previous entry.
     */
    private List<Item> itemList = new ArrayList<Item>();
    /**
     * Items keyed by view id, filled as each child is placed, so a rule naming an id only finds
     * children placed earlier in the same pass; addView also finds its reference view here.
     */
    private SparseArray<Item> itemByIds = new SparseArray<Item>();

    public LimitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LimitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitLayout(Context context) {
        super(context);
    }

    /**
     * 添加子布局
     *
     * @param child        子布局
     * @param referenceId 根据父控件ID插入
     */
    public void addView(View child, int referenceId, LimitLayoutParams layoutParams) {
        // The insert position is the child position of the view stored under the id in the last
        // measure pass, plus one, so the child goes right after it. An id that is not stored, or
        // whose view is no longer a child, gives -1 and the child is appended.
        int i = itemByIds.get(referenceId) != null ? indexOfChild(itemByIds.get(referenceId).view) : -1;
        //未找到时追加到末尾
        super.addView(child, i < 0 ? -1 : i + 1, layoutParams);
    }

    /**
     * Works like the int overload but takes the reference as a view: a null reference appends,
     * otherwise the view stored under the view's id is looked up among the children.
     */
    public void addView(View child, View reference, LimitLayoutParams layoutParams) {
        if (reference == null) {
            super.addView(child, -1, layoutParams);
        } else {
            int i = itemByIds.get(reference.getId()) != null ? indexOfChild(itemByIds.get(reference.getId()).view) : -1;
            super.addView(child, i < 0 ? -1 : i + 1, layoutParams);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only rectangles computed during measure are applied, so before any measure pass, or when
        // every child is GONE, nothing is positioned.
        if (itemList == null || itemList.size() == 0) return;
        for (Item item : itemList) {
            // These coordinates already include the margins applied in measureChildSizeAndLayout.
            item.view.layout(item.left, item.top, item.right, item.bottom);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        /**
         * 子布局进行尺寸初始化 但是不进行布局
         */
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Each child is measured with its margins counted against the parent's specs; the
            // measured size is used later only when the params give no positive width or height.
            measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        /**
         * 对所有子布局进行布局
         */
        measureChildSizeAndLayout(widthSpecSize, heightSpecSize);

        // For any mode other than EXACTLY the size wraps the content: with itemMaxRight 300 and
        // right padding 16 the width is 316. In AT_MOST mode this wrapped value is not limited to
        // the spec size; EXACTLY keeps the spec size.
        setMeasuredDimension(widthSpecMode != MeasureSpec.EXACTLY ? itemMaxRight + getPaddingRight() : widthSpecSize, heightSpecMode != MeasureSpec.EXACTLY ? itemMaxBottom + getPaddingBottom() : heightSpecSize);
    }

    /**
     * 进行布局
     */
    private void measureChildSizeAndLayout(int width, int height) {
        // All state from the previous pass is reset here; the loop below leaves each child's
        // params as they were given, so nothing carries over between passes.
        itemMaxBottom = 0;
        itemMaxRight = 0;
        itemList.clear();

        //计算需要layout的view 加入到itemList集合中
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // GONE children get no Item, so they are never laid out, cannot be found by id, and
            // are skipped when LAST picks the previous entry.
            if (view.getVisibility() == View.GONE) continue;
            Item item = new Item(view);
            itemList.add(item);
        }
        // Cleared here so that id lookups during this pass only see children placed earlier in it.
        itemByIds.clear();

        // innerRight and innerBottom hold the coordinates of the inner right and bottom edges: with
        // width 400 and right padding 16, innerRight is 384.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int innerRight = width - getPaddingRight();
        int innerBottom = height - getPaddingBottom();

        // When both sizes are 0, the Items stay in itemList with every coordinate 0, so onLayout
        // gives every visible child an empty rectangle at the origin.
        if (width == 0 && height == 0) {
            return;
        }

        // Children are placed in child order, which is why a rule can only reach the previous
        // child or an earlier child by id.
        for (int i = 0; i < itemList.size(); i++) {
            Item currentItem = itemList.get(i);
            int mLeft = 0, mTop = 0, mRight = 0, mBottom = 0, cWidth, cHeight;
            View mView = currentItem.view;
            // The cast relies on checkLayoutParams, which makes the framework convert any other
            // params through generateLayoutParams before the child is added.
            LimitLayoutParams mParams = (LimitLayoutParams) mView.getLayoutParams();

            // A positive width or height in the params wins over the measured size, while
            // MATCH_PARENT and WRAP_CONTENT are negative and fall back to the measured value.
            cWidth = mParams.width > 0 ? mParams.width : mView.getMeasuredWidth();
            cHeight = mParams.height > 0 ? mParams.height : mView.getMeasuredHeight();
            // Each flag marks an edge that is already fixed; a flag set by a centring rule stops
            // the edge rules below from changing that side.
            boolean isLeft = false, isRight = false, isTop = false, isBottom = false;
            /**
             * 初始化自己的宽和高,进行尺寸初始化
             */
            if (mParams.layoutCenterH != -1 && cWidth > 0) { //如果根据父控件居中然后宽度尺寸 > 0进行尺寸初始化
                // Scale precedence is parent, then self, then the other dimension, and the same
                // chain repeats in each branch below. For example, width 400 and
                // scaleWidthOfParent 0.5 give cWidth 200.
                if (mParams.scaleWidthOfParent != 0) {
                    cWidth = (int) (width * mParams.scaleWidthOfParent); //根据父控件初始化
                } else if (mParams.scaleWidthOfSelf != 0) {
                    cWidth = (int) (cWidth * mParams.scaleWidthOfSelf);//根据自己初始化
                } else if (mParams.scaleWidthOfHeight != 0) {
                    cWidth = (int) (cHeight * mParams.scaleWidthOfHeight);//根据一个的尺寸初始化
                }
                // Centring on the parent uses the full width and ignores padding: width 400 and
                // cWidth 100 give left 150 and right 250.
                if (mParams.layoutCenterH == mParams.PARENT) { //根据父控件居中
                    int centerX = width / 2;
                    mLeft = (centerX - cWidth / 2);
                    mRight = mLeft + cWidth;
                    isLeft = true;
                    isRight = true;
                } else { //根据兄弟控件居中
                    Item siblingItem;
                    // LAST means the entry just before this one in itemList; for the first child i
                    // is 0, so the value 1 is looked up as an id instead.
                    if (mParams.layoutCenterH == mParams.LAST && i > 0) {
                        siblingItem = itemList.get(i - 1);
                    } else {
                        // Any other value is treated as a view id; when no earlier child has that
                        // id, both flags stay false and the edge rules or the one-sided fallback
                        // decide the position.
                        siblingItem = itemByIds.get(mParams.layoutCenterH);
                    }

                    if (null != siblingItem) { //如果兄弟控件不为空就根据兄弟控件居中布局
                        // The sibling's stored rectangle includes its margins, so the centre comes
                        // from the margined edges: a sibling spanning 100 to 300 with cWidth 80
                        // gives left 160 and right 240.
                        mLeft = ((siblingItem.left + siblingItem.right) / 2) - cWidth / 2;
                        mRight = mLeft + cWidth;
                        isLeft = true;
                        isRight = true;
                    }
                }
            }

            // Mirrors horizontal centring on the vertical axis; scaleHeightOfWidth here uses
            // cWidth as already scaled above.
            if (mParams.layoutCenterV != -1 && cHeight > 0) { //根据父控件居中,并且高度尺寸 > 0 那么进行尺寸初始化
                if (mParams.scaleHeightOfParent != 0) {
                    cHeight = (int) (height * mParams.scaleHeightOfParent);
                } else if (mParams.scaleHeightOfSelf != 0) {
                    cHeight = (int) (cHeight * mParams.scaleHeightOfSelf);
                } else if (mParams.scaleHeightOfWidth != 0) {
                    cHeight = (int) (cWidth * mParams.scaleHeightOfWidth);//根据一个的尺寸初始化
                }
                // Uses the full height and ignores padding: height 600 and cHeight 100 give top
                // 250 and bottom 350.
                if (mParams.layoutCenterV == mParams.PARENT) {//根据父控件居中
                    int centerY = height / 2;
                    mTop = (centerY - cHeight / 2);
                    mBottom = mTop + cHeight;
                    isTop = true;
                    isBottom = true;
                } else { //根据兄弟控件居中
                    Item siblingItem;
                    if (mParams.layoutCenterV == mParams.LAST && i > 0) {
                        siblingItem = itemList.get(i - 1);
                    } else {
                        siblingItem = itemByIds.get(mParams.layoutCenterV);
                    }
                    if (null != siblingItem) { //如果兄弟控件不为空就根据兄弟控件居中布局
                        mTop = ((siblingItem.top + siblingItem.bottom) / 2) - cHeight / 2;
                        mBottom = mTop + cHeight;
                        isTop = true;
                        isBottom = true;
                    }
                }
            }
            /**
             * 子布局居中,只有当左X和右X都存在才能进行水平居中,上Y和下Y都存在才能进行垂直居中
             */
            if (((mParams.centerLeftLeft != -1 || mParams.centerLeftRight != -1) && (mParams.centerRightLeft != -1 || mParams.centerRightRight != -1)) && cWidth > 0) {
                // Placing a child between two references needs one left-reference rule and one
                // right-reference rule. If layoutCenterH already ran, this block overwrites both
                // horizontal edges it set.
                if (mParams.scaleWidthOfParent != 0) {
                    cWidth = (int) (width * mParams.scaleWidthOfParent); //根据父控件初始化
                } else if (mParams.scaleWidthOfSelf != 0) {
                    cWidth = (int) (cWidth * mParams.scaleWidthOfSelf);//根据自己初始化
                } else if (mParams.scaleWidthOfHeight != 0) {
                    cWidth = (int) (cHeight * mParams.scaleWidthOfHeight);//根据一个的尺寸初始化
                }
                int leftCX = 0, rightCX = 0;
                // centerLeftLeft takes precedence over centerLeftRight when both are set. A PARENT
                // reference gives the inner left edge, and an id with no earlier child gives 0.
                if (mParams.centerLeftLeft != -1) {
                    if (mParams.centerLeftLeft == mParams.PARENT) { //根据父控件居中
                        leftCX = paddingLeft;
                    } else if (mParams.centerLeftLeft == mParams.LAST && i > 0) {
                        leftCX = itemList.get(i - 1).left;
                    } else {
                        leftCX = itemByIds.get(mParams.centerLeftLeft) != null ? itemByIds.get(mParams.centerLeftLeft).left : 0;
                    }
                } else if (mParams.centerLeftRight != -1) {
                    // Takes the right side of the reference: PARENT gives the inner right edge,
                    // for example 384 for width 400 with right padding 16.
                    if (mParams.centerLeftRight == mParams.PARENT) { //根据父控件居中
                        leftCX = innerRight;
                    } else if (mParams.centerLeftRight == mParams.LAST && i > 0) {
                        leftCX = itemList.get(i - 1).right;
                    } else {
                        leftCX = itemByIds.get(mParams.centerLeftRight) != null ? itemByIds.get(mParams.centerLeftRight).right : 0;
                    }
                }
                if (mParams.centerRightLeft != -1) {
                    if (mParams.centerRightLeft == mParams.PARENT) { //根据父控件居中
                        rightCX = paddingLeft;
                    } else if (mParams.centerRightLeft == mParams.LAST && i > 0) {
                        rightCX = itemList.get(i - 1).left;
                    } else {
                        rightCX = itemByIds.get(mParams.centerRightLeft) != null ? itemByIds.get(mParams.centerRightLeft).left : 0;
                    }
                } else if (mParams.centerRightRight != -1) {
                    if (mParams.centerRightRight == mParams.PARENT) { //根据父控件居中
                        rightCX = innerRight;
                    } else if (mParams.centerRightRight == mParams.LAST && i > 0) {
                        rightCX = itemList.get(i - 1).right;
                    } else {
                        rightCX = itemByIds.get(mParams.centerRightRight) != null ? itemByIds.get(mParams.centerRightRight).right : 0;
                    }
                }
                //根据X轴居中计算 左X+右X得到X中心,然后用中心-宽度/2得到 左X ,然后在获取右X
                int mX = (leftCX + rightCX) / 2;
                // Example: leftCX 16 and rightCX 384 give mX 200, and with cWidth 100 that places
                // left at 150 and right at 250. Integer division rounds an odd sum down.
                mLeft = (mX - cWidth / 2);
                mRight = mLeft + cWidth;
                isLeft = true;
                isRight = true;
            }
            /**
             * 自己作为y轴中间点时候
             */
            if ((mParams.centerTopTop != -1 || mParams.centerTopBottom != -1) && (mParams.centerBottomTop != -1 || mParams.centerBottomBottom != -1) && cHeight > 0) {
                // Vertical counterpart of placing a child between two references, using the top
                // and bottom reference rules.
                if (mParams.scaleHeightOfParent != 0) {
                    cHeight = (int) (height * mParams.scaleHeightOfParent);
                } else if (mParams.scaleHeightOfSelf != 0) {
                    cHeight = (int) (cHeight * mParams.scaleHeightOfSelf);
                } else if (mParams.scaleHeightOfWidth != 0) {
                    cHeight = (int) (cWidth * mParams.scaleHeightOfWidth);
                }
                int topCY = 0, bottomCY = 0;
                // centerTopTop takes precedence over centerTopBottom when both are set.
                if (mParams.centerTopTop != -1) {
                    if (mParams.centerTopTop == mParams.PARENT) //根据父控件居中
                        topCY = paddingTop;
                    else if (mParams.centerTopTop == mParams.LAST && i > 0) {
                        topCY = itemList.get(i - 1).top;
                    } else {
                        topCY = itemByIds.get(mParams.centerTopTop) != null ? itemByIds.get(mParams.centerTopTop).top : 0;
                    }
                } else {
                    // Reached only when centerTopBottom is set, because the enclosing condition
                    // requires one of the two top references.
                    if (mParams.centerTopBottom == mParams.PARENT) //根据父控件居中
                        topCY = innerBottom;
                    else if (mParams.centerTopBottom == mParams.LAST && i > 0) {
                        topCY = itemList.get(i - 1).bottom;
                    } else {
                        topCY = itemByIds.get(mParams.centerTopBottom) != null ? itemByIds.get(mParams.centerTopBottom).bottom : 0;
                    }
                }
                if (mParams.centerBottomTop != -1) {
                    if (mParams.centerBottomTop == mParams.PARENT) //根据父控件居中
                        bottomCY = paddingTop;
                    else if (mParams.centerBottomTop == mParams.LAST && i > 0) {
                        bottomCY = itemList.get(i - 1).top;
                    } else {
                        bottomCY = itemByIds.get(mParams.centerBottomTop) != null ? itemByIds.get(mParams.centerBottomTop).top : 0;
                    }
                } else if (mParams.centerBottomBottom != -1) {
                    if (mParams.centerBottomBottom == mParams.PARENT) //根据父控件居中
                        bottomCY = innerBottom;
                    else if (mParams.centerBottomBottom == mParams.LAST && i > 0) {
                        bottomCY = itemList.get(i - 1).bottom;
                    } else {
                        bottomCY = itemByIds.get(mParams.centerBottomBottom) != null ? itemByIds.get(mParams.centerBottomBottom).bottom : 0;
                    }
                }
                //根据Y轴居中计算 上Y+下Y得到Y中心,然后用中心-高度/2得到 上Y ,然后在获取下Y
                int mY = (topCY + bottomCY) / 2;
                // Example: topCY 100 and bottomCY 500 give mY 300, and with cHeight 200 that
                // places top at 200 and bottom at 400.
                mTop = (mY - cHeight / 2);
                mBottom = mTop + cHeight;
                isTop = true;
                isBottom = true;
            }
            /**
             * 需要通过上面计算出的中心点计算出 左上右下的坐标 中心坐标只是可以确定左右上下重合起来的点
             * 左上右下布局
             */
            if (!isLeft) {
                // Edge rules apply only to sides that no centring rule fixed. For each side the
                // same-edge reference is checked before the opposite-edge one, and an id with no
                // earlier child leaves the side unset.
                if (mParams.layoutLeftLeft != -1) {
                    if (mParams.layoutLeftLeft == mParams.PARENT) { //根据父控件对齐
                        mLeft = paddingLeft;
                        isLeft = true;
                    } else if (mParams.layoutLeftLeft == mParams.LAST && i > 0) { //根据兄弟控件对齐
                        mLeft = itemList.get(i - 1).left;
                        isLeft = true;
                    } else {
                        // Any value other than PARENT, or LAST past the first child, is looked up
                        // as a view id.
                        Item sItem = itemByIds.get(mParams.layoutLeftLeft);
                        if (sItem != null) {
                            mLeft = sItem.left;
                            isLeft = true;
                        }
                    }
                } else if (mParams.layoutLeftRight != -1) {
                    if (mParams.layoutLeftRight == mParams.PARENT) { //根据父控件对齐
                        // With PARENT, the child's left edge sits on the inner right edge, so if
                        // this is the only horizontal rule the child extends its full width beyond
                        // that edge.
                        mLeft = innerRight;
                        isLeft = true;
                    } else if (mParams.layoutLeftRight == mParams.LAST && i > 0) {
                        mLeft = itemList.get(i - 1).right;
                        isLeft = true;
                    } else if (itemByIds.get(mParams.layoutLeftRight) != null) {
                        mLeft = itemByIds.get(mParams.layoutLeftRight).right;
                        isLeft = true;
                    }
                }
            }
            // When both left and right end up set, the width comes from the two edges and cWidth
            // plays no part in the placement.
            if (!isRight) {
                if (mParams.layoutRightLeft != -1) {
                    if (mParams.layoutRightLeft == mParams.PARENT) { //根据父控件对齐
                        mRight = paddingLeft;
                        isRight = true;
                    } else if (mParams.layoutRightLeft == mParams.LAST && i > 0) {
                        mRight = itemList.get(i - 1).left;
                        isRight = true;
                    } else if (itemByIds.get(mParams.layoutRightLeft) != null) {
                        mRight = itemByIds.get(mParams.layoutRightLeft).left;
                        isRight = true;
                    }
                } else if (mParams.layoutRightRight != -1) {
                    if (mParams.layoutRightRight == mParams.PARENT) { //根据父控件对齐
                        mRight = innerRight;
                        isRight = true;
                    } else if (mParams.layoutRightRight == mParams.LAST && i > 0) {
                        mRight = itemList.get(i - 1).right;
                        isRight = true;
                    } else if (itemByIds.get(mParams.layoutRightRight) != null) {
                        mRight = itemByIds.get(mParams.layoutRightRight).right;
                        isRight = true;
                    }
                }
            }
            // Top edge rules, resolved the same way as the left edge: the same-edge reference
            // first, then the opposite edge.
            if (!isTop) {
                if (mParams.layoutTopTop != -1) {
                    if (mParams.layoutTopTop == mParams.PARENT) { //根据父控件对齐
                        mTop = paddingTop;
                        isTop = true;
                    } else if (mParams.layoutTopTop == mParams.LAST && i > 0) {
                        mTop = itemList.get(i - 1).top;
                        isTop = true;
                    } else if (itemByIds.get(mParams.layoutTopTop) != null) {
                        mTop = itemByIds.get(mParams.layoutTopTop).top;
                        isTop = true;
                    }
                } else if (mParams.layoutTopBottom != -1) {
                    if (mParams.layoutTopBottom == mParams.PARENT) { //根据父控件对齐
                        mTop = innerBottom;
                        isTop = true;
                    } else if (mParams.layoutTopBottom == mParams.LAST && i > 0) {
                        mTop = itemList.get(i - 1).bottom;
                        isTop = true;
                    } else if (itemByIds.get(mParams.layoutTopBottom) != null) {
                        mTop = itemByIds.get(mParams.layoutTopBottom).bottom;
                        isTop = true;
                    }
                }
            }
            // Bottom edge rules; an edge set here together with a top edge fixes the height from
            // the two coordinates.
            if (!isBottom) {
                if (mParams.layoutBottomTop != -1) {
                    if (mParams.layoutBottomTop == mParams.PARENT) { //根据父控件对齐
                        mBottom = paddingTop;
                        isBottom = true;
                    } else if (mParams.layoutBottomTop == mParams.LAST && i > 0) {
                        mBottom = itemList.get(i - 1).top;
                        isBottom = true;
                    } else if (itemByIds.get(mParams.layoutBottomTop) != null) {
                        mBottom = itemByIds.get(mParams.layoutBottomTop).top;
                        isBottom = true;
                    }
                } else if (mParams.layoutBottomBottom != -1) {
                    if (mParams.layoutBottomBottom == mParams.PARENT) { //根据父控件对齐
                        mBottom = innerBottom;
                        isBottom = true;
                    } else if (mParams.layoutBottomBottom == mParams.LAST && i > 0) {
                        mBottom = itemList.get(i - 1).bottom;
                        isBottom = true;
                    } else if (itemByIds.get(mParams.layoutBottomBottom) != null) {
                        mBottom = itemByIds.get(mParams.layoutBottomBottom).bottom;
                        isBottom = true;
                    }
                }
            }

            // When exactly one horizontal edge is set, the other comes from cWidth after the scale
            // chain plus both margins, so the child keeps cWidth once its margins inset the edges:
            // without margins, left 20 with cWidth 100 gives right 120 and right 300 gives left 200.
            // When neither edge is set, both stay 0.
            if (isLeft != isRight) {
                /**
                 * 只确定了左右其中一侧时,根据宽度计算另一侧
                 */
                if (mParams.scaleWidthOfParent != 0) {
                    cWidth = (int) (width * mParams.scaleWidthOfParent); //根据父控件初始化
                } else if (mParams.scaleWidthOfSelf != 0) {
                    cWidth = (int) (cWidth * mParams.scaleWidthOfSelf);//根据自己初始化
                } else if (mParams.scaleWidthOfHeight != 0) {
                    cWidth = (int) (cHeight * mParams.scaleWidthOfHeight);//根据一个的尺寸初始化
                }
                if (isLeft) {
                    mRight = mLeft + cWidth + mParams.leftMargin + mParams.rightMargin;
                } else {
                    mLeft = mRight - cWidth - mParams.leftMargin - mParams.rightMargin;
                }
            }
            // Vertical counterpart; scaleHeightOfWidth here uses cWidth as finally computed above.
            if (isTop != isBottom) {
                /**
                 * 只确定了上下其中一侧时,根据高度计算另一侧
                 */
                if (mParams.scaleHeightOfParent != 0) {
                    cHeight = (int) (height * mParams.scaleHeightOfParent);
                } else if (mParams.scaleHeightOfSelf != 0) {
                    cHeight = (int) (cHeight * mParams.scaleHeightOfSelf);
                } else if (mParams.scaleHeightOfWidth != 0) {
                    cHeight = (int) (cWidth * mParams.scaleHeightOfWidth);
                }
                if (isTop) {
                    mBottom = mTop + cHeight + mParams.topMargin + mParams.bottomMargin;
                } else {
                    mTop = mBottom - cHeight - mParams.topMargin - mParams.bottomMargin;
                }
            }

            // Each margin insets its own edge: left 10 and right 110 with leftMargin 5 and
            // rightMargin 5 store 15 and 105, a width of 90. These margined values are what
            // onLayout applies and what later children align to.
            currentItem.left = mLeft + mParams.leftMargin;
            currentItem.right = mRight - mParams.rightMargin;
            currentItem.top = mTop + mParams.topMargin;
            currentItem.bottom = mBottom - mParams.bottomMargin;

            // The furthest extents use the edges before margins, so a child placed from its left
            // or top edge counts its margins toward the wrap-content size.
            if (mBottom > itemMaxBottom) {
                itemMaxBottom = mBottom;
            }
            if (mRight > itemMaxRight) {
                itemMaxRight = mRight;
            }

            /**
             * 最后进行尺寸测量,宽度和高度固定时按固定尺寸测量,否则按已扣除margin的布局尺寸测量
             */
            if (mParams.width > 0 && mParams.height > 0) {
                /**
                 * 宽度和高度固定就不进行添加margin
                 */
                // A child with positive width and height in its params is measured again at cWidth
                // and cHeight; its params keep the given size, so the next pass scales it afresh.
                mView.measure(MeasureSpec.makeMeasureSpec(cWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cHeight, MeasureSpec.EXACTLY));
            } else {
                // Otherwise the child is measured again at the size of the stored rectangle, an
                // inverted one counting as 0; its params keep the sizes they were given, so the
                // next pass measures it afresh.
                mView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, currentItem.right - currentItem.left), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(Math.max(0, currentItem.bottom - currentItem.top), MeasureSpec.EXACTLY));
            }
            // -1 is View.NO_ID: a child without an id can still be reached by the next child
            // through LAST, but not by id. Registering only after placement means a rule can never
            // find the child itself or a later one.
            if (mView.getId() != -1) {
                itemByIds.put(mView.getId(), currentItem);
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get LimitLayoutParams, so their layout_ rule attributes are
        // read.
        return new LimitLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Params of another type keep only what the base constructor copies; every rule stays -1
        // and every scale 0, so the child has no alignment rule.
        return new LimitLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Both dimensions default to MATCH_PARENT, which is negative, so the measured size is used
        // for such a child.
        return new LimitLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * 子布局是否可以
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other types makes ViewGroup convert them through
        // generateLayoutParams, which lets measureChildSizeAndLayout cast without checking.
        return p instanceof LimitLayoutParams;
    }

    /**
     * Holds the rules for one child. Each rule field is -1 when unset, PARENT, LAST, or the id of
     * an earlier sibling, and a scale of 0 means no scaling.
     */
    public static class LimitLayoutParams extends ViewGroup.MarginLayoutParams {

        /**
         * These values are checked before any id lookup, so a rule value of 0 or 1 is never
         * treated as an id.
         */
        public static final int PARENT = 0; //根据父控件对齐
        public static final int LAST = 1;  //根据兄弟控件对齐

        public LimitLayoutParams(int width, int height) {
            super(width, height);
        }

        public LimitLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Each rule is read first as a resource reference, such as a sibling's @id. When the
            // attribute is absent or not a reference, getResourceId returns the -1 default and the
            // integer value is read instead, which is how PARENT or LAST arrive.
            TypedArray typedArray = c.obtainStyledAttributes(attrs, R.styleable.LimitLayout_Layout);
            /**
             * 子控件基于至少一个子控件与父控件某个方向对齐才能显示
             */
            layoutLeftLeft = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_leftLeft, layoutLeftLeft);
            if (layoutLeftLeft == -1) {
                layoutLeftLeft = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_leftLeft, layoutLeftLeft);
            }
            layoutLeftRight = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_leftRight, layoutLeftRight);
            if (layoutLeftRight == -1) {
                layoutLeftRight = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_leftRight, layoutLeftRight);
            }
            layoutTopTop = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_topTop, layoutTopTop);
            if (layoutTopTop == -1) {
                layoutTopTop = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_topTop, layoutTopTop);
            }
            layoutTopBottom = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_topBottom, layoutTopBottom);
            if (layoutTopBottom == -1) {
                layoutTopBottom = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_topBottom, layoutTopBottom);
            }

            layoutRightLeft = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_rightLeft, layoutRightLeft);
            if (layoutRightLeft == -1) {
                layoutRightLeft = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_rightLeft, layoutRightLeft);
            }
            layoutRightRight = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_rightRight, layoutRightRight);
            if (layoutRightRight == -1) {
                layoutRightRight = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_rightRight, layoutRightRight);
            }
            layoutBottomTop = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_bottomTop, layoutBottomTop);
            if (layoutBottomTop == -1) {
                layoutBottomTop = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_bottomTop, layoutBottomTop);
            }
            layoutBottomBottom = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_bottomBottom, layoutBottomBottom);
            if (layoutBottomBottom == -1) {
                layoutBottomBottom = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_bottomBottom, layoutBottomBottom);
            }

            layoutCenterH = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_centerH, layoutCenterH);
            if (layoutCenterH == -1) {
                layoutCenterH = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_centerH, layoutCenterH);
            }
            layoutCenterV = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_centerV, layoutCenterV);
            if (layoutCenterV == -1) {
                layoutCenterV = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_centerV, layoutCenterV);
            }

            centerTopTop = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_centerTopTop, centerTopTop);
            if (centerTopTop == -1) {
                centerTopTop = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_centerTopTop, centerTopTop);
            }
            centerTopBottom = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_centerTopBottom, centerTopBottom);
            if (centerTopBottom == -1) {
                centerTopBottom = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_centerTopBottom, centerTopBottom);
            }
            centerBottomTop = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_centerBottomTop, centerBottomTop);
            if (centerBottomTop == -1) {
                centerBottomTop = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_centerBottomTop, centerBottomTop);
            }
            centerBottomBottom = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_centerBottomBottom, centerBottomBottom);
            if (centerBottomBottom == -1) {
                centerBottomBottom = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_centerBottomBottom, centerBottomBottom);
            }
            centerLeftLeft = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_centerLeftLeft, centerLeftLeft);
            if (centerLeftLeft == -1) {
                centerLeftLeft = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_centerLeftLeft, centerLeftLeft);
            }
            centerLeftRight = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_centerLeftRight, centerLeftRight);
            if (centerLeftRight == -1) {
                centerLeftRight = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_centerLeftRight, centerLeftRight);
            }
            centerRightLeft = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_centerRightLeft, centerRightLeft);
            if (centerRightLeft == -1) {
                centerRightLeft = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_centerRightLeft, centerRightLeft);
            }
            centerRightRight = typedArray.getResourceId(R.styleable.LimitLayout_Layout_layout_centerRightRight, centerRightRight);
            if (centerRightRight == -1) {
                centerRightRight = typedArray.getInt(R.styleable.LimitLayout_Layout_layout_centerRightRight, centerRightRight);
            }
            /**
             * 宽高比例
             */
            scaleHeightOfParent = typedArray.getFloat(R.styleable.LimitLayout_Layout_layout_scaleHeightOfParent, scaleHeightOfParent);
            // Scales default to 0, which the layout code reads as unset; any nonzero value,
            // negative included, is applied.
            scaleHeightOfSelf = typedArray.getFloat(R.styleable.LimitLayout_Layout_layout_scaleHeightOfSelf, scaleHeightOfSelf);
            scaleHeightOfWidth = typedArray.getFloat(R.styleable.LimitLayout_Layout_layout_scaleHeightOfWidth, scaleHeightOfWidth);
            scaleWidthOfParent = typedArray.getFloat(R.styleable.LimitLayout_Layout_layout_scaleWidthOfParent, scaleWidthOfParent);
            scaleWidthOfSelf = typedArray.getFloat(R.styleable.LimitLayout_Layout_layout_scaleWidthOfSelf, scaleWidthOfSelf);
            scaleWidthOfHeight = typedArray.getFloat(R.styleable.LimitLayout_Layout_layout_scaleWidthOfHeight, scaleWidthOfHeight);

            // The TypedArray is returned to the framework here, so it must come after the last
            // read.
            typedArray.recycle();
        }

        /**
         * Used by generateLayoutParams for params of another type; all rules stay unset.
         */
        public LimitLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /**
         * leftLeft puts this child's left edge on the reference's left edge, and leftRight puts it
         * on the reference's right edge; the top fields work the same way vertically.
         */
        public int layoutLeftLeft = -1; //父控件或者子控件 Left 对齐
        public int layoutLeftRight = -1; //父控件或者子控件 Right 对齐
        public int layoutTopTop = -1; //父控件或者子控件 Top 对齐
        public int layoutTopBottom = -1; //父控件或者子控件 Bottom 对齐
        /**
         * rightLeft puts this child's right edge on the reference's left edge and rightRight on
         * its right edge; the bottom fields mirror this vertically.
         */
        public int layoutRightLeft = -1;
        public int layoutRightRight = -1;
        public int layoutBottomTop = -1;
        public int layoutBottomBottom = -1;
        /**
         * Centring on PARENT uses the whole width or height; any other value centres on that
         * sibling's stored rectangle.
         */
        public int layoutCenterH = -1; //父控件或者子控件 水平居中
        public int layoutCenterV = -1; //父控件或者子控件 垂直居中
        /**
         * These four pick the upper and lower references for vertical placement between two edges;
         * one rule from each pair is needed.
         */
        public int centerTopTop = -1; //父控件或者子控件 Top 居中
        public int centerTopBottom = -1; //父控件或者子控件 Bottom 居中
        public int centerBottomTop = -1; //父控件或者子控件 Top 居中
        public int centerBottomBottom = -1; //父控件或者子控件 Bottom 居中
        /**
         * Horizontal counterparts: one left reference and one right reference are both needed
         * before the child is centred between them.
         */
        public int centerLeftLeft = -1; //父控件或者子控件 Left 居中
        public int centerLeftRight = -1; //父控件或者子控件 Right 居中
        public int centerRightLeft = -1; //父控件或者子控件 Left 居中
        public int centerRightRight = -1; //父控件或者子控件 Right 居中

        /**
         * Each axis has three scales, checked in the order parent, self, other dimension; only the
         * first nonzero one is applied.
         */
        public float scaleHeightOfParent;  //高度占父控件比例
        public float scaleHeightOfSelf; //高度占自己比例
        public float scaleHeightOfWidth; //高度占宽度比例
        public float scaleWidthOfParent; //宽度占父控件比例
        public float scaleWidthOfSelf; //宽度占自己比例
        public float scaleWidthOfHeight; //宽度占高度比例

    }

    /**
     * Mutable rectangle for one child in the current pass; its coordinates include margins and are
     * relative to this layout.
     */
    private static class Item {
        int left;
        int right;
        int top;
        int bottom;

        View view;

        Item(View view) {
            this.view = view;
        }
    }


}
