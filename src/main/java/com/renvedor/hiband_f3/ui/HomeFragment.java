/*
 * Shows the sports, sleep, heart rate and UV pages in a ViewPager and keeps the selected page in
 * step with a row of four radio buttons. onCreateView inflates the layout and injects the views
 * before setFragment builds the title bar and pages, because setFragment uses the injected fields.
 * Choosing a button jumps to its page without animation, and swiping to a page checks its button
 * and sets the matching title. The title bar's left button opens the host activity's drawer, and
 * its right button shows a share dialog.
 */
package com.renvedor.hiband_f3.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.adapter.FragmentAdapter;
import com.renvedor.hiband_f3.base.BaseFragment;
import com.renvedor.hiband_f3.manager.TitleManager;
import com.renvedor.hiband_f3.ui.home.fragment.HeartRateFragment;
import com.renvedor.hiband_f3.ui.home.fragment.SleepFragment;
import com.renvedor.hiband_f3.ui.home.fragment.SportsFragment;
import com.renvedor.hiband_f3.ui.home.fragment.UVFragment;
import com.renvedor.hiband_f3.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据界面
 */
public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener {
    @InjectView(R.id.home_viewpager) public ViewPager homeViewpager;
    @InjectView(R.id.type_radiogroup) RadioGroup typeRadiogroup;
    @InjectView(R.id.tab1_tab_sport) RadioButton sprortBtn;
    @InjectView(R.id.tab1_tab_sleep) RadioButton sleepBtn;
    @InjectView(R.id.tab1_tab_heart) RadioButton heartBtn;
    @InjectView(R.id.tab1_tab_ua) RadioButton uvBtn;
    private List<Fragment> fragmentList;
    private HeartRateFragment heartRateFragment;
    public SportsFragment sportsFragment;
    private SleepFragment sleepFragment;
    private FragmentAdapter fragmentAdapter;
    private View view;
    /**
     * Page name sent to Umeng analytics; onResume and onPause use this same name so each page
     * start is paired with an end.
     */
    private final String mPageName;
    TitleManager titleManager;

    public HomeFragment() {
        mPageName = "HomeFragment";
        titleManager = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_home, container, false);
        ButterKnife.inject(this, view);
        setFragment();
        // ac is set only after setFragment, so setFragment and its listeners use getActivity()
        // rather than ac.
        ac=getActivity();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
    }

    /**
     * 缓存Fragment的页面
     */
    private void setFragment() {
        // The title bar is built on the inflated root and starts with the sports title because
        // page 0 is shown first.
        titleManager = new TitleManager(view);
        titleManager.setTitleTxt(getActivity().getResources().getString(R.string.sport));
        titleManager.setLeftImg(R.mipmap.nav_left);
        titleManager.setRightLayout(0, R.mipmap.share, null);
        typeRadiogroup.setOnCheckedChangeListener(this);
        // The cast requires the host to be MainActivity; the left button opens its drawerLayout
        // from the start edge.
        final MainActivity activity = (MainActivity) getActivity();
        titleManager.setLeftLayoutListener(new TitleManager.LeftLayoutListener() {
            @Override
            public void leftOnListener() {
                activity.drawerLayout.openDrawer(Gravity.START);
            }
        });

        titleManager.setRightLayoutListener(new TitleManager.RightLayoutListener() {
            @Override
            public void rightOnListener() {
                // A new ShareDialog is created on every tap and anchored to the tab1_root view at
                // the bottom centre.
                ShareDialog sharePopup = new ShareDialog(getActivity());
                sharePopup.showAtLocation((View) view.findViewById(R.id.tab1_root),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        heartRateFragment = new HeartRateFragment();
        sportsFragment = new SportsFragment();
        sleepFragment = new SleepFragment();
        // The list order fixes the page indices: sports is 0, sleep is 1, heart rate is 2 and UV
        // is 3. onPageSelected and onCheckedChanged both depend on this order.
        fragmentList = new ArrayList<>();
        fragmentList.add(sportsFragment);
        fragmentList.add(sleepFragment);
        fragmentList.add(heartRateFragment);
        fragmentList.add(new UVFragment());

        // The pages are added through getChildFragmentManager, so they are managed by this
        // fragment rather than by the activity.
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        homeViewpager.setAdapter(fragmentAdapter);
        homeViewpager.setCurrentItem(0);
        // With a limit of 3 every other page stays alive, so no page is destroyed when swiping.
        homeViewpager.setOffscreenPageLimit(3);
        homeViewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checks the page's button and sets its title; setChecked on a button that is already
        // checked fires no change, so onCheckedChanged is not run again. Positions outside 0 to 3
        // are ignored.
        switch (position) {
            case 0:
                sprortBtn.setChecked(true);
                titleManager.setTitleTxt(getActivity().getResources().getString(R.string.sport));
                break;
            case 1:
                sleepBtn.setChecked(true);
                titleManager.setTitleTxt(getActivity().getResources().getString(R.string.sleep));
                break;
            case 2:
                heartBtn.setChecked(true);
                titleManager.setTitleTxt(getActivity().getResources().getString(R.string.rate_title));
                break;
            case 3:
                uvBtn.setChecked(true);
                titleManager.setTitleTxt(getActivity().getResources().getString(R.string.uv));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button id to its page index in fragmentList order; false switches pages
        // without the scroll animation, and onPageSelected still runs and sets the title.
        switch (checkedId) {
            case R.id.tab1_tab_sport:
                homeViewpager.setCurrentItem(0, false);
                break;
            case R.id.tab1_tab_sleep:
                homeViewpager.setCurrentItem(1, false);
                break;
            case R.id.tab1_tab_heart:
                homeViewpager.setCurrentItem(2, false);
                break;
            case R.id.tab1_tab_ua:
                homeViewpager.setCurrentItem(3, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the six injected view references once the view is torn down; they stay null until
        // the next onCreateView injects them again.
        ButterKnife.reset(this);
    }
}
