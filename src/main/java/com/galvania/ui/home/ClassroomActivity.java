package com.galvania.ui.home;

import android.os.Bundle;

import com.galvania.base.BaseActivity;

//颜究院 / 大师课堂: the classroom page on a screen of its own
public class ClassroomActivity extends BaseActivity {

    @Override
    public void onCreates(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ClassroomFragment()).commit();
        }
    }
}
