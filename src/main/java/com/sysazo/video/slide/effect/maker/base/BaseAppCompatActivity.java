package com.sysazo.video.slide.effect.maker.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import d.a.a.a.b_2;

public class BaseAppCompatActivity extends AppCompatActivity{
    /**
     * The base context is passed through b_2.a before the activity attaches it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(b_2.a(newBase));
    }
}
