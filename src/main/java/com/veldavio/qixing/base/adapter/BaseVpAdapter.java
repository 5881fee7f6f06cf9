/*
 * Supplies ViewPager pages from a list of IBaseFragment objects, where list index equals page
 * position for both the fragment and its tab title. The pager behaviour flag keeps only the page
 * on screen in the RESUMED state, so other pages stop short of onResume.
 */
package com.veldavio.qixing.base.adapter;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.veldavio.qixing.base.mvp.IBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BaseVpAdapter extends FragmentPagerAdapter {

    private static final String TAG = "BaseVpAdapter";
    private List<IBaseFragment> fragmentList = new ArrayList<>();

    @SuppressLint("WrongConstant")
    public BaseVpAdapter(@NonNull FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @SuppressLint("WrongConstant")
    public BaseVpAdapter(@NonNull FragmentManager fm, List<IBaseFragment> fragmentList) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Stores the caller's list itself rather than a copy, so both sides share it; a null list
        // gives empty titles but makes getItem and getCount throw.
        this.fragmentList = fragmentList;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // A position at or past the list size gives an empty title instead of throwing.
        if (fragmentList != null && fragmentList.size()>position) {
            return fragmentList.get(position).getTitleChar();
        } else {
            return "";
        }
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        Log.e(TAG,""+fragmentList.size());
        return fragmentList.size();
    }
}
