/*
 * Shows one day's sleep figures (total, deep and light) read from the local database, and lets the
 * user pull down to ask the band for new data. onCreateView registers a broadcast receiver, binds
 * the views, fills them for today's date and hooks a gesture detector to the root view. A downward
 * fling from the upper half of the screen sends a command to the band, starts the circle's refresh
 * animation and sets isFreshing. When the sync-finished broadcast arrives, postDelayCircle reloads
 * today's figures and re-enables the circle. Tapping the circle opens the sleep history screen,
 * and onDestroyView unregisters the receiver and clears the bound views.
 */
package com.renvedor.hiband_f3.ui.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;
import com.renvedor.hiband_f3.BroadCast.BleIntentFilter;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseFragment;
import com.renvedor.hiband_f3.bean.SmartbandData;
import com.renvedor.hiband_f3.ble.BLEService;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.db.DBCurse;
import com.renvedor.hiband_f3.manager.UiManager;
import com.renvedor.hiband_f3.ui.home.Activity.SleepHistoryActivity;
import com.renvedor.hiband_f3.utils.HandleDate;
import com.renvedor.hiband_f3.utils.ScreenUtil;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.widget.CircleProgressView;
import com.renvedor.hiband_f3.widget.SleepTypeView;

public class SleepFragment extends BaseFragment implements View.OnClickListener {
	private final String mPageName = "SleepFragment";
	@InjectView(R.id.circleView)
	CircleProgressView circleView;
	@InjectView(R.id.deep_sleep_view)
	SleepTypeView deepSleepView;	// 深睡
	@InjectView(R.id.light_sleep_view)
	SleepTypeView lightSleepView;	// 浅睡
	@InjectView(R.id.sleep_view)
	SleepTypeView sleepView;		// 总睡眠时间

	@InjectView(R.id.total_hour)
	TextView total_hour;
	@InjectView(R.id.total_minutes)
	TextView total_minute;

	@InjectView(R.id.hour_txt)
	TextView hour_txt;
	@InjectView(R.id.min_txt)
	TextView min_txt;

	/**
	 * Blocks a second pull-down while a refresh is running. It is set true by the fling handler
	 * and set false by the fresh listener installed in postDelayCircle.
	 */
	private boolean isFreshing;
	GestureDetector detector;
	
	/**
	 * Only the sync-finished action does any work. The connected and data actions are matched but
	 * ignored on this screen.
	 */
	private BroadcastReceiver myreceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			switch (action) {
			case "action.data.Synchronization_finish":
				postDelayCircle();
				break;

			case "action.service.connected":
				
				break;
			case "action.reciver.data":
				
				break;
			}
		}
	};

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Registered on every view creation and unregistered in onDestroyView, so the registration
		// lives exactly as long as the view.
		getActivity().registerReceiver(myreceiver,
				BleIntentFilter.makeGattUpdateIntentFilter());
		View view = inflater.inflate(R.layout.activity_home_sleep, container, false);

		// Must run before initView and the circleView calls below, because those use the bound
		// fields.
		ButterKnife.inject(this, view);
		bleHelper = BleHelper.inistance(getActivity());
		initView();
		detector = new GestureDetector(getActivity(), new MyOnGestureListener());
		// Forwards every touch on the root view to the detector; onFling in MyOnGestureListener
		// decides whether a pull-down happened.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return detector.onTouchEvent(event);
			}
		});
		circleView.setClickBg(R.mipmap.cicle_sleep);
		circleView.setOnClickListener(this);
		sleepView.setTitleTxt(getActivity().getResources().getString(R.string.sleep_time));
		lightSleepView.setTitleTxt(getActivity().getResources().getString(R.string.light_sleep_time));
		deepSleepView.setTitleTxt(getActivity().getResources().getString(R.string.deep_sleep_time));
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
	private void initView() {
		
		
		setDayView1(HandleDate.get_currentDates());
	}
	/**
	 * All three arguments are minutes, and each is split into whole hours and the remaining
	 * minutes. For example, 445 gives 445/60 = 7 hours and 445%60 = 25 minutes. The total is
	 * written to sleepView, to total_hour/total_minute and to hour_txt/min_txt.
	 */
	public void initTextView1(int mDeepSleep,int mLightSleep,int mTotalSleep) {
		sleepView.setImg(R.mipmap.deep_sleep);
		sleepView.setHourTxt(String.valueOf(mTotalSleep/60));
		sleepView.setMinTxt(String.valueOf(mTotalSleep%60));
		
		deepSleepView.setImg(R.mipmap.deepsleep);
		deepSleepView.setHourTxt(String.valueOf(mDeepSleep/60));
		deepSleepView.setMinTxt(String.valueOf(mDeepSleep%60));
		
		lightSleepView.setImg(R.mipmap.lightsleep);
		lightSleepView.setHourTxt(String.valueOf(mLightSleep/60));
		lightSleepView.setMinTxt(String.valueOf(mLightSleep%60));
		
		
		total_hour.setText(String.valueOf(mTotalSleep / 60));
		total_hour.setText(String.valueOf(mTotalSleep / 60));
		total_minute.setText(String.valueOf(mTotalSleep % 60));
		
		hour_txt.setText(String.valueOf(mTotalSleep  / 60));
		min_txt.setText(String.valueOf(mTotalSleep % 60));
	}


	/**
	 * Loads the stored record for the given date string. When no record exists, every view shows 0
	 * hours and 0 minutes.
	 */
	public void setDayView1(String currentDate) {
		SmartbandData smartbandData = DBCurse.getDbCurse().showList1(currentDate, getActivity());
		
		if (smartbandData == null) {
			initTextView1(0,0,0);
		}else{
			initTextView1(smartbandData.getSleepDeepMinutes(),smartbandData.getSleepLightMinutes(),smartbandData.getSleepMinutes());
		}
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.circleView:
			UiManager.switcher(getActivity(), SleepHistoryActivity.class);// 历史
			break;
		}

	}

	/**
	 * Runs when the sync-finished broadcast arrives. It reloads today's figures from the database,
	 * stops the circle's refresh animation and re-enables taps, which the fling handler had
	 * disabled.
	 */
	public void postDelayCircle() {
		initView();
		if (circleView != null) {
			circleView.stopfresh();
			// This listener is the only place shown that sets isFreshing back to false, which
			// allows a new pull-down.
			circleView.setFreshListener(new CircleProgressView.FreshListener() {
				@Override
				public void freshOnListener() {
					isFreshing = false;
				}
			});
			
			circleView.setEnabled(true);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (myreceiver != null) {

			getActivity().unregisterReceiver(myreceiver);

		}
		// Nulls the injected fields through the generated injector's reset.
		ButterKnife.reset(this);
	}

	private class MyOnGestureListener extends
			GestureDetector.SimpleOnGestureListener {

		/**
		 * Returning true on down keeps the detector tracking the gesture, so it can later report a
		 * fling.
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		// 参数解释：
		// e1：第1个ACTION_DOWN MotionEvent
		// e2：最后一个ACTION_MOVE MotionEvent
		// velocityX：X轴上的移动速度，像素/秒
		// velocityY：Y轴上的移动速度，像素/秒

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			// A fling counts as a pull-down when it starts in the upper half of the screen, moves
			// down by more than 50 pixels, and no refresh is running. For example, on a
			// 1920-pixel-high screen, starting at y=300 and ending at y=420 gives 300 < 960 and
			// 120 > 50, so a refresh starts.
			float y1 = e1.getY();
			float y2 = e2.getY();
			if (y1 < (ScreenUtil.getScreenHeight(getActivity()) / 2)
					&& (y2 - y1) > 50 && !isFreshing) {
				// Only acts when the connection state is 4 or higher; otherwise the fling does
				// nothing.
				if(BleHelper.mConnectionState>=4){
					// Stores the "message_push" preference as false before sending the sync
					// command to the band.
					SharedUtil.setParam(getActivity(), "message_push", false);
					bleHelper.sendData(getActivity(), "BB5901AA");
				
					circleView.startfresh();
					isFreshing = true;
					// Tapping the circle stays disabled until postDelayCircle re-enables it.
					circleView.setEnabled(false);
					// Marks in BLEService that this sync was started by a pull-down.
					BLEService.getInstance().setPullRefreshSport(true);
				}
			}
			Log.e("detector", "onFling--" + (y2 - y1));
			// Returns false, so the fling is never reported as consumed.
			return false;
		}

	}
}
