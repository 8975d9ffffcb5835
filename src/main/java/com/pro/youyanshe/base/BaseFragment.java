/*
 * Fragment base that mirrors BaseActivity. onCreateView inflates the subclass's layout without
 * attaching it, calls initView and returns the view.
 */
package com.pro.youyanshe.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    public Context context;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(getLayoutId(), container, false);
        initView();
        return view;
    }

    /**
     * Searches only this fragment's inflated view. It works from initView onward, because view is
     * null until onCreateView has inflated it.
     */
    public <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    public abstract void initView();

    public abstract int getLayoutId();
}
