package com.example.ninerecovery.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ninerecovery.R;

import java.io.Serializable;

/**
 * Base of every screen: the action bar with a back button, a title and an optional function text,
 * toasts, the loading dialog and launching other screens with one extra under "data".
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Key shared by every launch overload and every get...Data reader. The sender and receiver
     * must use the same type.
     */
    private static final String EXTRA_DATA = "data";

    private TextView mTitleView;
    private TextView mFunctionView;
    private ProgressDialog mLoadingDialog;
    /**
     * Requests still waiting; the dialog stays up until the last of them hides it.
     */
    private int mLoadingCount;

    protected abstract String getTitleText();

    public abstract void initWidget(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is set up first because initWidget may call hideActionBar, setTitleText
        // or setActionBarFunction, which use it and its views.
        initActionBar();
        initWidget(savedInstanceState);
    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // Inflated in the action bar's own theme, so the texts and the arrow take its colours.
        View view = LayoutInflater.from(actionBar.getThemedContext()).inflate(R.layout.layout_action_bar, null);
        mTitleView = view.findViewById(R.id.tv_title);
        mFunctionView = view.findViewById(R.id.tv_function);
        mTitleView.setText(getTitleText());
        view.findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        // The bar's own start inset would push the back button off its edge.
        ((Toolbar) view.getParent()).setContentInsetsAbsolute(0, 0);
    }

    public void hideActionBar() {
        getSupportActionBar().hide();
    }

    public void setTitleText(String title) {
        mTitleView.setText(title);
    }

    /**
     * Shows the function text at the right of the action bar; its clicks reach the listener with
     * the view id tv_function.
     */
    public void setActionBarFunction(String text, View.OnClickListener listener) {
        mFunctionView.setText(text);
        mFunctionView.setVisibility(View.VISIBLE);
        mFunctionView.setOnClickListener(listener);
    }

    public void MyToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // One dialog per activity, made on first use and reused after that.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // Counted even when the activity is finishing and nothing is shown, so the matching
        // hideLoading still balances.
        mLoadingCount++;
        // A finishing activity gets no dialog.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        // The count never goes below zero, so a surplus hideLoading cannot make a later
        // showLoading's dialog close early.
        if (mLoadingCount > 0) {
            mLoadingCount--;
        }
        if (mLoadingCount == 0 && mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showNetWorkDialog() {
        new AlertDialog.Builder(this)
                .setTitle("网络不可用")
                .setMessage("当前网络不可用，是否去设置网络？")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .setNegativeButton("取消", null)
                .create().show();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog's window does not outlive the activity.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public void launch(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void launch(Class<?> cls, int data) {
        startActivity(new Intent(this, cls).putExtra(EXTRA_DATA, data));
    }

    public void launch(Class<?> cls, String data) {
        startActivity(new Intent(this, cls).putExtra(EXTRA_DATA, data));
    }

    public void launch(Class<?> cls, Serializable data) {
        startActivity(new Intent(this, cls).putExtra(EXTRA_DATA, data));
    }

    public int getIntData() {
        // Returns 0 when no int was passed, which cannot be told apart from a passed 0.
        return getIntent().getIntExtra(EXTRA_DATA, 0);
    }

    public String getStringData() {
        return getIntent().getStringExtra(EXTRA_DATA);
    }

    /**
     * The object handed over by launch(Class, Serializable), or null when none was.
     */
    public <T extends Serializable> T getSerializableData() {
        // Unchecked cast. A T that does not match the stored object fails with ClassCastException
        // where the result is assigned.
        return (T) getIntent().getSerializableExtra(EXTRA_DATA);
    }
}
