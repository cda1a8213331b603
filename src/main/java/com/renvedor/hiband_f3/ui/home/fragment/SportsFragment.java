/*
 * Shows today's walking, running and cycling figures and their totals, and keeps an in-memory
 * CurrentSport snapshot of them in step with packets from the band. onCreate loads the snapshot
 * for today's date, onCreateView binds the views and builds three placeholder rows, and onResume
 * reads the step goal and the distance unit and then draws the snapshot. While the view exists, a
 * broadcast receiver handles hex payloads: live packets update the snapshot and, for the total
 * packet, schedule a redraw one second later; another packet kind triggers a database query and a
 * direct redraw; goal packets update the goal. A downward fling starts a sync, and onStop writes
 * the snapshot back to the database.
 */
package com.renvedor.hiband_f3.ui.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;
import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.BroadCast.BleIntentFilter;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.adapter.SportTypeAdapter;
import com.renvedor.hiband_f3.base.BaseFragment;
import com.renvedor.hiband_f3.bean.CommendManager;
import com.renvedor.hiband_f3.bean.CurrentSport;
import com.renvedor.hiband_f3.bean.CurrentSportData;
import com.renvedor.hiband_f3.bean.SportGoal;
import com.renvedor.hiband_f3.bean.SportTotal;
import com.renvedor.hiband_f3.bean.SportTypeInfo;
import com.renvedor.hiband_f3.bean.TotalSportBean;
import com.renvedor.hiband_f3.bean.Unit;
import com.renvedor.hiband_f3.bean.UploadSportBean;
import com.renvedor.hiband_f3.ble.BLEService;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.ble.Util;
import com.renvedor.hiband_f3.db.DBConserve;
import com.renvedor.hiband_f3.db.DBCurse;
import com.renvedor.hiband_f3.db.gen.UnitDao;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.manager.UiManager;
import com.renvedor.hiband_f3.ui.home.Activity.SportHistoryActivity;
import com.renvedor.hiband_f3.ui.my.TargetActivity;
import com.renvedor.hiband_f3.utils.BcdParseInt;
import com.renvedor.hiband_f3.utils.HandleDate;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.ScreenUtil;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.widget.CircleProgressView;

import java.util.ArrayList;
import java.util.List;

public class SportsFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "SportsFragment";
    @InjectView(R.id.total_step)
    TextView total_steps;
    @InjectView(R.id.total_colories)
    TextView total_calories;
    @InjectView(R.id.total_distance)
    TextView total_distance;
    @InjectView(R.id.dis_unit)
    TextView dis_unit;
    @InjectView(R.id.total_time)
    TextView total_time;
    @InjectView(R.id.sport_type_recycle)
    RecyclerView sportTypeRecycle;
    @InjectView(R.id.modify_img)
    ImageView modifyImg;
    @InjectView(R.id.circleView)
    CircleProgressView circleView;
    @InjectView(R.id.tv_goal)
    TextView tv_goals;

    public int percent;
    private View view;
    /**
     * True shows kilometres. It is refreshed from the unit row with id 1 each time data is drawn,
     * and it keeps its last value when that row is missing.
     */
    private boolean iskm = true;


    private boolean upload = true;
    private UploadSportBean uploadRuning;

    /**
     * Icon array for the three rows. It is set in setupView and again in showUploadInfo, and
     * showChangeUnit reads it, so a redraw before onCreateView has no icons to use.
     */
    private TypedArray typedArray;

    /**
     * Shared snapshot of today's per-type and total figures. It is loaded in onCreate, overwritten
     * by packets and by showRecycleView, zeroed by the clear broadcast and saved in onStop; every
     * draw path checks it for null first.
     */
    public CurrentSport mCurrentSport;
    public static SportsFragment sportsFragment;

    /**
     * Returns the single stored instance, creating it on the first call.
     */
    public static SportsFragment getSportFragment() {
        if (sportsFragment == null) {
            sportsFragment = new SportsFragment();
        }
        return sportsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.e(TAG, "----+onCreateSportFragment");
        DBCurse mDBCurse = DBCurse.getDbCurse();
        // Loads the saved snapshot for today's date before any view exists, so onResume can draw
        // it straight away.
        mCurrentSport = mDBCurse.curseCurrentData(HandleDate.get_currentDates(), getActivity());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the receiver lives as long as the
        // view does, not as long as the fragment.
        getActivity().registerReceiver(myreceiver, BleIntentFilter.makeGattUpdateIntentFilter());

        view = inflater.inflate(R.layout.activity_home_sport, container, false);
        // Fields must be bound before setupView runs, because setupView uses the RecyclerView and
        // the circle view.
        ButterKnife.inject(this, view);
        bleHelper = BleHelper.inistance(getActivity());
        setupView();
        L.e(TAG, "SportsFragment--onCreateView");
        detector = new GestureDetector(getActivity(), new MyOnGestureListener());
        // Every touch on the root view goes to the gesture detector, and its result decides
        // whether the view keeps receiving the rest of the gesture.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return detector.onTouchEvent(event);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
        // The goal is read again on every resume, so a goal changed in the target screen shows
        // when the user returns.
        tv_goals.setText(String.valueOf(readResult()));
        // dao is first set here. showRecycleView and showChangeUnit use it, so they depend on
        // onResume having run.
        dao = App.getInstance().getDaoSession().getUnitDao();
        Unit unit = dao.loadByRowId(1);
        if (unit != null) {
            // A disUnit of "00" selects kilometres; any other value selects miles.
            iskm = unit.getDisUnit().equals("00") ? true : false;
        }
        // Redraws the rows and totals from the snapshot, using the unit that may have just
        // changed.
        showChangeUnit();

    }

    private UnitDao dao;
    private final String mPageName = "SportsFragment";

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);

    }


    private List<SportTypeInfo> sportTypeInfoList;
    private SportTypeAdapter sportTypeAdapter;

    /**
     * Builds three rows, one per sport type, all showing zeros until real data arrives. Rows 0 and
     * 1 also get distance fields and a unit label; row 2 gets only its icon and time.
     */
    private void setupView() {
        sportTypeInfoList = new ArrayList<>();
        typedArray = getResources().obtainTypedArray(R.array.sport_type_icon);
        L.e(TAG, iskm + "");
        for (int i = 0; i < 3; i++) {
            SportTypeInfo info = new SportTypeInfo();
            info.setIcon(typedArray.getResourceId(i, 0));
            if (i < 2) {
                info.setStep("0");
                info.setKm("0");
                info.setDis("0");
                if (iskm) {
                    info.setUnit_dis(getActivity().getResources().getString(R.string.km));
                } else {
                    info.setUnit_dis(getActivity().getResources().getString(R.string.mile));
                }

            }
            info.setTime("0");
            sportTypeInfoList.add(info);

        }
        sportTypeAdapter = new SportTypeAdapter(getActivity(), sportTypeInfoList);
        sportTypeRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) sportTypeRecycle.getItemAnimator()).setSupportsChangeAnimations(false);
        sportTypeRecycle.setAdapter(sportTypeAdapter);
        circleView.setClickBg(R.mipmap.cicle_sport);
        circleView.setOnClickListener(this);
        modifyImg.setOnClickListener(this);
        // The ring starts at 1 percent until the totals are drawn.
        circleView.setPercent(1);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circleView: //点击跳转进入历史记录
                UiManager.switcher(getActivity(), SportHistoryActivity.class);
                break;
            case R.id.modify_img:
                UiManager.switcher(getActivity(), TargetActivity.class);
                break;
        }
    }

    /**
     * Returns the stored step goal, or 0 when none has been saved. Callers draw the ring full when
     * the goal is 0.
     */
    public int readResult() {
        int steps = (int) SharedUtil.getParam(getActivity(), "step_goal", 0);
        return steps;

    }

    /**
     * Draws totals from the database. showSportTotalRuning folds the list into one TotalSportBean,
     * and the three rows and the totals are drawn from it. Its values are then copied into the
     * snapshot, so later redraws from the cache show the same figures.
     */
    public void showRecycleView(List<SportTotal> list_sport) {
        TotalSportBean actualRunning = DBCurse.getDbCurse().showSportTotalRuning(list_sport);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.sport_type_icon);
        // Falls back to the shared CurrentSport instance when onCreate loaded nothing.
        if (mCurrentSport == null)
            mCurrentSport = CurrentSport.getCurrentInstance();
        Unit unit = dao.loadByRowId(1);
        if (unit != null) {
            iskm = unit.getDisUnit().equals("00") ? true : false;
        }
        showTypeInfo(0, actualRunning, typedArray);
        showTypeInfo(1, actualRunning, typedArray);
        showTypeInfo(2, actualRunning, typedArray);
        showTotalInfo(actualRunning);
        if (mCurrentSport != null) {
            mCurrentSport.setCurrentWalkStep(actualRunning.getShowWalkStep());
            mCurrentSport.setCurrentWalkCal(actualRunning.getShowWalkCal());
            mCurrentSport.setCurrentWalkDis(actualRunning.getShowWalkDis());
            mCurrentSport.setCurrentWalkMin(actualRunning.getShowWalkTime());

            mCurrentSport.setCurrentRunStep(actualRunning.getShowRunStep());
            mCurrentSport.setCurrentRunCal(actualRunning.getShowRunCal());
            mCurrentSport.setCurrentRunDis(actualRunning.getShowRunDis());
            mCurrentSport.setCurrentRunMin(actualRunning.getShowRunTime());
            mCurrentSport.setCurrentCycleStep(actualRunning.getShowCycStep());
            mCurrentSport.setCurrentCycleCal(actualRunning.getShowCycCal());
            mCurrentSport.setCurrentCycleDis(actualRunning.getShowCycDis());
            mCurrentSport.setCurrentCycleMin(actualRunning.getShowCycTime());


            mCurrentSport.setCurrentTotalStep(actualRunning.getShowTotalStep());
            mCurrentSport.setCurrentTotalCal(actualRunning.getShowTotalCal());
            mCurrentSport.setCurrentTotalDis(actualRunning.getShowTotalDis());
            mCurrentSport.setCurrentTotalMin(actualRunning.getShowTotalTime());
        }
    }

    /**
     * Rebuilds row number (0 walk, 1 run, 2 cycle) from the bean; note that the km field receives
     * calories. In miles mode the distance is multiplied by 0.621 before BcdParseInt.getDecimal,
     * so 5.0 becomes 3.105 before formatting.
     */
    public void showTypeInfo(int number, TotalSportBean actualRunning, TypedArray typedArray) {
        SportTypeInfo info = new SportTypeInfo();
        info.setIcon(typedArray.getResourceId(number, number));
        switch (number) {
            case 0:
                info.setStep(String.valueOf(actualRunning.getShowWalkStep()));
                info.setKm(String.valueOf(actualRunning.getShowWalkCal()));
                info.setTime(String.valueOf(actualRunning.getShowWalkTime()));
                if (iskm) {
                    info.setDis(String.valueOf(actualRunning.getShowWalkDis()));
                    info.setUnit_dis(getActivity().getResources().getString(R.string.km));
                } else {
                    info.setDis(String.valueOf(BcdParseInt.getDecimal(actualRunning.getShowWalkDis() * 0.621)));
                    info.setUnit_dis(getActivity().getResources().getString(R.string.mile));
                }
                break;
            case 1:
                info.setStep(String.valueOf(actualRunning.getShowRunStep()));
                info.setKm(String.valueOf(actualRunning.getShowRunCal()));
                info.setTime(String.valueOf(actualRunning.getShowRunTime()));
                if (iskm) {
                    info.setDis(String.valueOf(actualRunning.getShowRunDis()));
                    info.setUnit_dis(getActivity().getResources().getString(R.string.km));
                } else {
                    info.setDis(String.valueOf(BcdParseInt.getDecimal(actualRunning.getShowRunDis() * 0.621)));
                    info.setUnit_dis(getActivity().getResources().getString(R.string.mile));
                }
                break;
            case 2:
                info.setStep(String.valueOf(actualRunning.getShowCycStep()));
                info.setKm(String.valueOf(actualRunning.getShowCycCal()));
                info.setTime(String.valueOf(actualRunning.getShowCycTime()));
                if (iskm) {
                    info.setDis(String.valueOf(actualRunning.getShowCycDis()));
                    info.setUnit_dis(getActivity().getResources().getString(R.string.km));
                } else {
                    info.setDis(String.valueOf(BcdParseInt.getDecimal(actualRunning.getShowCycDis() * 0.621)));
                    info.setUnit_dis(getActivity().getResources().getString(R.string.mile));
                }
                break;
        }
        // Replacing the entry and notifying only its position redraws a single row. The list
        // always holds three entries, so number must be 0 to 2.
        sportTypeInfoList.set(number, info);
        sportTypeAdapter.notifyItemChanged(number);
        ((SimpleItemAnimator) sportTypeRecycle.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    /**
     * Fills the totals block and the ring. The ring shows 100 when no goal is set; otherwise it
     * shows the getRunPercent result capped at 100, so any value above 100 is drawn as a full
     * ring.
     */
    public void showTotalInfo(TotalSportBean mActualRunning) {
        total_steps.setText(String.valueOf(mActualRunning.getShowTotalStep()));
        total_calories.setText(String.valueOf(mActualRunning.getShowTotalCal()));
        if (iskm) {
            total_distance.setText(String.valueOf(mActualRunning.getShowTotalDis()));
            dis_unit.setText(getActivity().getResources().getString(R.string.km));
        } else {
            total_distance.setText(String.valueOf(BcdParseInt.getDecimal(mActualRunning.getShowTotalDis() * 0.621)));
            dis_unit.setText(getActivity().getResources().getString(R.string.mile));
        }
        total_time.setText(String.valueOf(mActualRunning.getShowTotalTime()));
        int totalSteps = mActualRunning.getShowTotalStep();//获取总步数
        int goal = readResult();
        int circlePercent;
        if (goal == 0) {
            circlePercent = 100;
        } else {
            circlePercent = BcdParseInt.getRunPercent(totalSteps, goal);
            if (circlePercent > 100) {
                circlePercent = 100;
            }
        }
        circleView.setPercent(circlePercent);

    }

    /**
     * Works like showTypeInfo but reads the snapshot, so rows can be rebuilt without a new packet
     * or query.
     */
    public void showCacheTypeInfo(int number, CurrentSport mCurrentSport, TypedArray typedArray) {
        SportTypeInfo info = new SportTypeInfo();
        info.setIcon(typedArray.getResourceId(number, number));
        switch (number) {
            case 0:

                info.setStep(String.valueOf(mCurrentSport.getCurrentWalkStep()));
                info.setKm(String.valueOf(mCurrentSport.getCurrentWalkCal()));
                info.setTime(String.valueOf(mCurrentSport.getCurrentWalkMin()));
                if (iskm) {
                    info.setDis(String.valueOf(mCurrentSport.getCurrentWalkDis()));
                    info.setUnit_dis(getActivity().getResources().getString(R.string.km));
                } else {
                    info.setDis(String.valueOf(BcdParseInt.getDecimal(mCurrentSport.getCurrentWalkDis() * 0.621)));
                    info.setUnit_dis(getActivity().getResources().getString(R.string.mile));
                }
                break;
            case 1:
                info.setStep(String.valueOf(mCurrentSport.getCurrentRunStep()));

                info.setKm(String.valueOf(mCurrentSport.getCurrentRunCal()));

                info.setTime(String.valueOf(mCurrentSport.getCurrentRunMin()));
                if (iskm) {
                    info.setDis(String.valueOf(mCurrentSport.getCurrentRunDis()));
                    info.setUnit_dis(getActivity().getResources().getString(R.string.km));
                } else {
                    info.setDis(String.valueOf(BcdParseInt.getDecimal(mCurrentSport.getCurrentRunDis() * 0.621)));
                    info.setUnit_dis(getActivity().getResources().getString(R.string.mile));
                }
                break;
            case 2:

                info.setStep(String.valueOf(mCurrentSport.getCurrentCycleStep()));
                info.setKm(String.valueOf(mCurrentSport.getCurrentCycleCal()));
                info.setTime(String.valueOf(mCurrentSport.getCurrentCycleMin()));
                if (iskm) {
                    info.setDis(String.valueOf(mCurrentSport.getCurrentCycleDis()));
                    info.setUnit_dis(getActivity().getResources().getString(R.string.km));
                } else {
                    info.setDis(String.valueOf(BcdParseInt.getDecimal(mCurrentSport.getCurrentCycleDis() * 0.621)));
                    info.setUnit_dis(getActivity().getResources().getString(R.string.mile));
                }
                break;
        }
        sportTypeInfoList.set(number, info);
        sportTypeAdapter.notifyItemChanged(number);
        ((SimpleItemAnimator) sportTypeRecycle.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    /**
     * Draws the totals from the snapshot, filling in the step count when the stored total is zero
     * but the other totals are not.
     */
    public void showCacheTotalInfo(CurrentSport mCurrentSport) {
        int currentStep = mCurrentSport.getCurrentTotalStep();
        int currentCal = mCurrentSport.getCurrentTotalCal();
        float currentDistance = mCurrentSport.getCurrentTotalDis();
        int currentMin = mCurrentSport.getCurrentTotalMin();
        // This sum is used only as a non-zero test. With 0 steps, 120 cal, 1.5 distance and 20
        // minutes it is 141.5, so the steps become walk plus run, for example 3000 + 2000 = 5000.
        // Cycling steps are not added.
        float currentAll = currentCal + currentDistance + currentMin;

        Util.writeLogtoFile(String.valueOf('i'), "展示缓存数据", "currentStep：" + currentStep + "---currentCal" + currentCal + "---currentDistance" + currentDistance + "---currentMin" + currentMin + "---currentAll" + currentAll);

        //如果总步数是0 而总卡路里和总里程以及时间不为0  则是分步速计算得到的 此时的步数还需要计算
        if (currentStep == 0 && currentAll > 0) {
            currentStep = mCurrentSport.getCurrentWalkStep() + mCurrentSport.getCurrentRunStep();
        }

        total_steps.setText(String.valueOf(currentStep));
        total_calories.setText(String.valueOf(mCurrentSport.getCurrentTotalCal()));
        if (iskm) {
            total_distance.setText(String.valueOf(mCurrentSport.getCurrentTotalDis()));
            dis_unit.setText(getActivity().getResources().getString(R.string.km));
        } else {
            total_distance.setText(String.valueOf(BcdParseInt.getDecimal(mCurrentSport.getCurrentTotalDis() * 0.621)));
            dis_unit.setText(getActivity().getResources().getString(R.string.mile));
        }
        total_time.setText(String.valueOf(mCurrentSport.getCurrentTotalMin()));
        // The ring uses the stored total step count, not the currentStep value recomputed above.
        int totalSteps = mCurrentSport.getCurrentTotalStep();//获取总步数
        int goal = readResult();
        int circlePercent;
        if (goal == 0) {
            circlePercent = 100;
        } else {
            circlePercent = BcdParseInt.getRunPercent(totalSteps, goal);
            if (circlePercent > 100) {
                circlePercent = 100;
            }
        }
        circleView.setPercent(circlePercent);

    }

    /**
     * True from the fling that starts a sync until the circle view calls the listener set in
     * postDelayCircle. While it is true, another fling cannot start a second sync.
     */
    private boolean isFreshing;
    private int REFRASH = 0;
    /**
     * Bound to the looper of the thread that creates the fragment. A REFRASH message redraws
     * everything from the snapshot.
     */
    Handler handlerTotal = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REFRASH) {
                showChangeUnit();
            }
        }
    };

    /**
     * Posted one second after a total packet. When it runs, it queues a redraw and removes any
     * still-pending posts of itself, so several total packets arriving within that second cause
     * only one redraw.
     */
    Runnable runnableTotal = new Runnable() {
        @Override
        public void run() {
                Message message = Message.obtain();
                message.what=REFRASH;
                handlerTotal.sendMessage(message);
                if(runnableTotal!=null){
                    handlerTotal.removeCallbacks(runnableTotal);
                }
        }
    };



    /**
     * Runs when the sync finishes. It stops the ring's refresh animation, re-enables clicks on the
     * ring and installs the listener that clears isFreshing.
     */
    public void postDelayCircle() {
        if (circleView != null) {
            circleView.stopfresh();
            circleView.setFreshListener(new CircleProgressView.FreshListener() {
                @Override
                public void freshOnListener() {
                    isFreshing = false;
                }
            });
            circleView.setEnabled(true);
        }
    }

    /**
     * Reads the unit again and redraws all three rows and the totals from the snapshot. It does
     * nothing when there is no snapshot, and it needs dao and typedArray to be set already.
     */
    public void showChangeUnit() {

        Unit unit = dao.loadByRowId(1);
        if (unit != null) {
            iskm = unit.getDisUnit().equals("00") ? true : false;
        }

        //展示数据
        if (mCurrentSport != null) {
            showCacheTypeInfo(0, mCurrentSport, typedArray);
            showCacheTypeInfo(1, mCurrentSport, typedArray);
            showCacheTypeInfo(2, mCurrentSport, typedArray);
            showCacheTotalInfo(mCurrentSport);
        }
    }


    /**
     * Called from the receiver, with view work moved onto the UI thread. Models "01", "02" and
     * "04" update rows 0, 1 and 2 of the snapshot without redrawing them. "80" stores the totals
     * and schedules the delayed redraw. Any other model is ignored.
     */
    public void showUpLoadData(final UploadSportBean uploadRuning) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (uploadRuning.getnActualModel()) {
                    case "01":
                        showUploadInfo(0, uploadRuning);

                        break;
                    case "02":
                        showUploadInfo(1, uploadRuning);
                        break;
                    case "04":
                        showUploadInfo(2, uploadRuning);

                        break;
                    case "80":
                        L.e(TAG,"-----"+upload);
                        // The redraw is posted before showTotalUpload stores the totals, but it
                        // runs a second later, after they are stored.
                        handlerTotal.postDelayed(runnableTotal,1000);
                        showTotalUpload(uploadRuning);
                        break;
                }
            }
        });

    }

    /**
     * Copies one type's values from the packet into the snapshot and draws nothing. For cycling,
     * only the minutes are taken.
     */
    public void showUploadInfo(int number, UploadSportBean uploadRuning) {

        SportTypeInfo info = new SportTypeInfo();
        // This also replaces the icon array field that showChangeUnit reads.
        typedArray = getResources().obtainTypedArray(R.array.sport_type_icon);
        switch (number) {
            case 0:
                if (mCurrentSport != null) {
                    mCurrentSport.setCurrentWalkStep(uploadRuning.getnModelSteps());
                    mCurrentSport.setCurrentWalkCal(uploadRuning.getnTotalColares());
                    mCurrentSport.setCurrentWalkDis(uploadRuning.getnTotalDistance());
                    mCurrentSport.setCurrentWalkMin(uploadRuning.getnTotalMinutes());
                }
                break;
            case 1:
                if (mCurrentSport != null) {
                    mCurrentSport.setCurrentRunStep(uploadRuning.getnModelSteps());
                    mCurrentSport.setCurrentRunCal(uploadRuning.getnTotalColares());
                    mCurrentSport.setCurrentRunDis(uploadRuning.getnTotalDistance());
                    mCurrentSport.setCurrentRunMin(uploadRuning.getnTotalMinutes());
                }
                break;
            case 2:
                if (mCurrentSport != null) {
                    mCurrentSport.setCurrentCycleMin(uploadRuning.getnTotalMinutes());
                }
                break;
        }

    }

    /**
     * Copies the packet's totals into the snapshot with the same zero-step fill-in as
     * showCacheTotalInfo. The stored total step count therefore already includes the walk plus run
     * sum.
     */
    public void showTotalUpload(UploadSportBean uploadRuning) {

        if (mCurrentSport != null) {
            int currentStep = uploadRuning.getnModelSteps();
            int currentCal = uploadRuning.getnTotalColares();
            float currentDistance = uploadRuning.getnTotalDistance();
            int currentMin = uploadRuning.getnTotalMinutes();
            float currentAll = currentCal + currentDistance + currentMin;

            Util.writeLogtoFile(String.valueOf('i'), "保存缓存数据", "currentStep：" + currentStep + "---currentCal" + currentCal + "---currentDistance" + currentDistance + "---currentMin" + currentMin + "---currentAll" + currentAll);

            //如果总步数是0 而总卡路里和总里程以及时间不为0  则是分步速计算得到的 此时的步数还需要计算
            if (currentStep == 0 && currentAll > 0) {
                currentStep = mCurrentSport.getCurrentWalkStep() + mCurrentSport.getCurrentRunStep();
            }
            mCurrentSport.setCurrentTotalStep(currentStep);
            mCurrentSport.setCurrentTotalCal(uploadRuning.getnTotalColares());
            mCurrentSport.setCurrentTotalDis(uploadRuning.getnTotalDistance());
            mCurrentSport.setCurrentTotalMin(uploadRuning.getnTotalMinutes());
        }
    }


    /**
     * Routes each broadcast by its action. For data broadcasts, the payload prefix sends live
     * packets, database refresh triggers and goal packets to their handlers. Connect and
     * disconnect broadcasts are received but cause no action.
     */
    private BroadcastReceiver myreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action.data.Synchronization_finish":
                    postDelayCircle();
                    break;
                case "action.reciver.data":
                    String data = intent.getStringExtra("bluetooth.le.EXTRA_DATA");
                    int type;
                    // The first six characters of the hex payload pick the packet kind; a shorter
                    // payload matches none. A missing extra throws here.
                    String PreCode = data.substring(0, Math.min(6, data.length()));
                    switch (PreCode) {
                        case "BBB131":
                            type = 1;
                            break;
                        case "BBB509":
                            type = 2;
                            break;
                        case "BBB910":
                            type = 0;
                            break;
                        default:
                            type = -1;
                            break;
                    }
                    switch (type) {
                        case 0:
                            // The parsed packet is kept in the uploadRuning field as well as
                            // passed on.
                            uploadRuning = CommendManager.getManager().getUploadRuning(data);
                            showUpLoadData(uploadRuning);
                            break;

                        case 1:
                            // This packet's payload is not read here; it only triggers a fresh
                            // query of today's rows from the database.
                            List<SportTotal> list_sport = DBManager.getInstance(context).querySportActualList(HandleDate.get_currentDates());
                            showRecycleView(list_sport);

                            break;
                        case 2:
                            //更新目标步数
                            SportGoal sportGoal = CommendManager.getManager().getSportGoal(data);
                            tv_goals.setText(String.valueOf(sportGoal.getSteps()));
                            // Saving the goal keeps readResult, and so the ring percent, in line
                            // with the band's value.
                            SharedUtil.setParam(context, "step_goal", sportGoal.getSteps());
                            break;
                    }
                    break;
                case "action.service.disconnected":

                    break;

                case "action.service.connected":

                    break;

                case "android.action.clear.data":
                    // Zeroes every field of the snapshot and redraws the rows and totals from it.
                    if (mCurrentSport != null) {
                        mCurrentSport.setCurrentWalkStep(0);
                        mCurrentSport.setCurrentWalkCal(0);
                        mCurrentSport.setCurrentWalkDis(0.0F);
                        mCurrentSport.setCurrentWalkMin(0);

                        mCurrentSport.setCurrentRunStep(0);
                        mCurrentSport.setCurrentRunCal(0);
                        mCurrentSport.setCurrentRunDis(0.0F);
                        mCurrentSport.setCurrentRunMin(0);
                        mCurrentSport.setCurrentCycleStep(0);
                        mCurrentSport.setCurrentCycleCal(0);
                        mCurrentSport.setCurrentCycleDis(0.0F);
                        mCurrentSport.setCurrentCycleMin(0);


                        mCurrentSport.setCurrentTotalStep(0);
                        mCurrentSport.setCurrentTotalCal(0);
                        mCurrentSport.setCurrentTotalDis(0.0F);
                        mCurrentSport.setCurrentTotalMin(0);
                        showChangeUnit();
                    }

                    break;

            }
        }
    };

    /**
     * Replaces every saved CurrentSportData row with the current snapshot, stored under today's
     * date, so the next onCreate can reload it. The old rows are deleted even when there is no
     * snapshot to save.
     */
    @Override
    public void onStop() {
        super.onStop();
        L.e(TAG, "---onStopViewSportFragment");
        String currentData = HandleDate.get_currentDates();
        List<CurrentSportData> list = DBManager.getInstance(getActivity()).queryCurrentSport();
        DBManager dbManager = DBManager.getInstance(getActivity());
        if (list.size() > 0) {
            for (CurrentSportData currentSportData : list) {
                dbManager.deleteCurrentSport(currentSportData);
            }
        }
        if (mCurrentSport != null) {
            L.e(TAG, "---sportsFragment.mCurrentSport");
            DBConserve.csCurrentSport(getActivity(), mCurrentSport, currentData);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.e(TAG, "---onDestroyViewSportFragment");
        // Paired with the registration in onCreateView; a view created later registers the
        // receiver again.
        getActivity().unregisterReceiver(myreceiver);
        // A pending redraw would touch the views cleared below, so it is dropped first.
        handlerTotal.removeCallbacksAndMessages(null);
        // Nulls the bound view fields so the fragment holds no views after they are gone.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.e(TAG, "---onDestroySportFragment");
    }


    /**
     * Watches for a downward fling in the top half of the screen and uses it to start a manual
     * sync.
     */
    private class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event makes the touch listener return true, so the view keeps
            // receiving the gesture and onFling can fire.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float y1 = e1.getY();
            float y2 = e2.getY();
            // a downward swipe starting in the upper half of the screen triggers a sync
            if (y1 < ScreenUtil.getScreenHeight(getActivity()) / 2) {
                // The finger must travel more than 50 pixels downward.
                if (y2 - y1 > 50) {
                    Log.e(TAG,""+BleHelper.mConnectionState);
                    // A sync starts only when the connection state is at least 4 and no sync is
                    // already running. It sends the sync command, spins the ring and disables ring
                    // clicks until the sync-finished broadcast arrives.
                    if (BleHelper.mConnectionState >= 4 && !isFreshing) {
                        SharedUtil.setParam(getActivity(),"message_push",false);
                        bleHelper.sendData(getActivity(), "BB5901AA");
                        circleView.startfresh();
                        isFreshing = true;
                        circleView.setEnabled(false);
                        BLEService.getInstance().setPullRefreshSport(true);
                    }
                }
            }
            Log.e("detector", "onFling--" + sportTypeRecycle.getTop());
            Log.e("detector", "onFling--" + (y2 - y1));
            // Returning false leaves the fling unconsumed by this listener.
            return false;
        }

    }

    /**
     * Created in onCreateView; the touch listener expects it to be set.
     */
    GestureDetector detector;
}
