/*
 * Subclasses supply the layout id and may override the three empty hooks. Binding runs before the
 * hooks, so bound fields are already set inside each of them.
 */
package com.ralrarix.sp.ad.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout from getContentId, binds the views, then runs initData, initWidget and initClick
 * in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        unbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        initWidget();
        initClick();
    }

    protected abstract int getContentId();

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget() {
    }

    protected void initClick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so a subclass's own code placed after its super.onDestroy
        // call finds its bound fields already cleared.
        unbinder.unbind();
    }
}
