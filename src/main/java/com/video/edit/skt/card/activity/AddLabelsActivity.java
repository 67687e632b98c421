/*
 * Shows the tags available for one item, identified by the "id" intent extra, and lets the user
 * set one. The presenter loads the tags into the adapter that is created in obtainPresenter and
 * shared with the RecyclerView. A tap on a tag arrives as an EventBus "Tid" event, which sends a
 * godTagClick request with the item id and tag id. A reply with code 1 shows a success toast and
 * reloads the list, so the screen reflects the change.
 */
package com.video.edit.skt.card.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.R;
import com.video.edit.skt.card.BaseEvent;
import com.video.edit.skt.card.LoadingDialog;
import com.video.edit.skt.card.adapter.AddLabelsAdapter;
import com.video.edit.skt.card.entity.GodTagBefore;
import com.video.edit.skt.card.presenter.AddLabelsPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddLabelsActivity extends BaseActivity<AddLabelsPresenter> implements IView {
    TextView toolbar_title;
    TextView textRight;
    RecyclerView mRecyclerView;
    View viewBar;
    private String id;
    /**
     * Backing list handed to the adapter in obtainPresenter, so whatever the adapter holds is what
     * the RecyclerView renders.
     */
    private List<GodTagBefore.DataBean> dataBeans = new ArrayList<>();

    private AddLabelsAdapter addLabelsAdapter;


    @Override
    public int initView(Bundle savedInstanceState) {
        return com.video.edit.skt.R.layout.activity_add_labels;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewBar = findViewById(com.video.edit.skt.R.id.viewBar);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("添加标签");
        ImmersionBar.with(this)
                .statusBarView(viewBar)
                .statusBarDarkFont(true)
                .statusBarColor(com.video.edit.skt.R.color.white)
                .init();

        id = getIntent().getStringExtra("id");
        mRecyclerView = findViewById(com.video.edit.skt.R.id.mRecyclerView);
        textRight = findViewById(com.video.edit.skt.R.id.textRight);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This is the adapter built in obtainPresenter and also given to the presenter, so data
        // the presenter pushes into it appears in this list.
        mRecyclerView.setAdapter(addLabelsAdapter);
        // The item id is the request's only argument; getStringExtra yields null when the launcher
        // supplied no "id" extra.
        mPresenter.godTagBefore(Message.obtain(this, new Object[]{id}));

        textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public AddLabelsPresenter obtainPresenter() {
        addLabelsAdapter = new AddLabelsAdapter(com.video.edit.skt.R.layout.item_add_labels,dataBeans);
        return new AddLabelsPresenter(ArtUtils.obtainAppComponentFromContext(this),addLabelsAdapter);
    }

    @Override
    public void showLoading() {
        LoadingDialog.getInstance().setDialog(this, "");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance().dismissDialog();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only message code 1 is acted on; reloading with the same id refreshes the list after a
        // successful set.
        if (message.what == 1){
            ToastUtils.showShort("设置成功！");
            mPresenter.godTagBefore(Message.obtain(this, new Object[]{id}));
        }
    }


    /**
     * Runs on the main thread because it triggers a request from the UI; the event data is cast to
     * String, so a "Tid" event carrying anything else throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {
        if ("Tid".equals(baseEvent.getAction())) {
            String Tid = (String) baseEvent.getData();
            mPresenter.godTagClick(Message.obtain(this, new Object[]{id,Tid}));
        }
    }



    /**
     * The id goes in the "id" extra, the key initData reads back.
     */
    public static void startAddLabelsActivity(Context context, String id) {
        Intent starter = new Intent(context, AddLabelsActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }
}
