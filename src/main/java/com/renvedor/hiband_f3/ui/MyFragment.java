/*
 * Shows and edits the user's profile (head photo, name, gender, height, weight and birth month)
 * and sends changed values to the connected device through bleHelper. Each onResume runs initData,
 * which loads the stored unit and user rows or builds defaults, fills the wheel lists and text
 * views, and then setupView wires the click handlers. Edits go through dialogs that write back
 * into the text views; saveData then reads those texts, converts them to metric hex strings in
 * userInfo and sends the record. The receiver registered in onCreateView passes incoming data to
 * parseResult, which writes userInfo to the database and stores the birthday only when the reply
 * holds the expected marker.
 */
package com.renvedor.hiband_f3.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.umeng.analytics.MobclickAgent;
import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.BroadCast.BleIntentFilter;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseFragment;
import com.renvedor.hiband_f3.bean.Unit;
import com.renvedor.hiband_f3.bean.UserInfo;
import com.renvedor.hiband_f3.ble.parse.ParseUser;
import com.renvedor.hiband_f3.db.gen.UnitDao;
import com.renvedor.hiband_f3.db.gen.UserInfoDao;
import com.renvedor.hiband_f3.manager.TitleManager;
import com.renvedor.hiband_f3.manager.UiManager;
import com.renvedor.hiband_f3.utils.CalendarUtil;
import com.renvedor.hiband_f3.utils.FileUtils;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.utils.StringUtil;
import com.renvedor.hiband_f3.widget.CircleImageView;
import com.renvedor.hiband_f3.widget.GenderDialog;
import com.renvedor.hiband_f3.widget.ModifyNameDialog;
import com.renvedor.hiband_f3.widget.PickerViewPrimi;
import com.renvedor.hiband_f3.widget.SelectPhotoDialog;
import com.renvedor.hiband_f3.widget.WheelDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *   个人信息fragment 或 设置界面
 */

public class MyFragment extends BaseFragment implements View.OnClickListener {
    private String TAG = getClass().getName();
    private final String mPageName = "MyFragment";
    private View view;

    @InjectView(R.id.circleView_img)
    CircleImageView circleViewImg;
    @InjectView(R.id.user_name_txt)
    TextView userNameTxt;
    @InjectView(R.id.modify_name_img)
    ImageView modifyNameImg;
    @InjectView(R.id.gender_img)
    ImageView genderImg;
    @InjectView(R.id.gender_txt)
    TextView genderTxt;
    @InjectView(R.id.gender_layout)
    LinearLayout genderLayout;
    @InjectView(R.id.height_layout)
    LinearLayout heightLayout;
    @InjectView(R.id.weight_txt)
    TextView weightTxt;
    @InjectView(R.id.weight_layout)
    LinearLayout weightLayout;
    @InjectView(R.id.birthday_txt)
    TextView birthdayTxt;
    @InjectView(R.id.birthday_layout)
    LinearLayout birthdayLayout;
    @InjectView(R.id.height_1_txt)
    TextView height1Txt;
    @InjectView(R.id.height_1_unit_txt)
    TextView height1UnitTxt;
    @InjectView(R.id.height_2_txt)
    TextView height2Txt;
    @InjectView(R.id.height_2_unit_txt)
    TextView height2UnitTxt;
    @InjectView(R.id.weight_unit_txt)
    TextView weightUnitTxt;
    @InjectView(R.id.next_step_btn)
    Button nextStepBtn;

    /**
     * Wheel entries for the height dialog. In metric, heightValues1 holds metres 0 to 2 and
     * heightValues2 holds centimetres 0 to 99; in imperial they hold feet 1 to 8 and inches 0 to
     * 11. Both are rebuilt on each initData from the unit flags.
     */
    private List<String> heightValues1;
    private List<String> heightValues2;
    /**
     * Weight wheel entries, 3 to 200 in kilograms or 7 to 440 in pounds.
     */
    private List<String> weightValues;
    /**
     * Birth years from 1900 up to the current year.
     */
    private List<String> years;
    /**
     * Month wheel entries. The birthday dialog is built with this same list, and
     * showUserInfoDialog clears and refills it in place, so the month wheel sees each change.
     */
    private List<String> months;
    /**
     * Centimetre wheel used when the metre wheel shows 0. It runs from 30 to 99, so the smallest
     * metric height is 0.30 m.
     */
    private List<String> cmData ;
    /**
     * Centimetre wheel used when the metre wheel shows 2. It runs from 0 to 49, which caps metric
     * height at 2.49 m.
     */
    private List<String> cmData1 ;

    private SelectPhotoDialog menuWindow;
    Uri imageUri;
    /**
     * Row 1 of the user table, or a defaults object built by initData. saveData updates it, and
     * parseResult or the name dialog write it to the database.
     */
    private UserInfo userInfo;
    private UnitDao unitDao;
    private UserInfoDao userInfoDao;
    private Unit unit;
    private String userName;

    private boolean isCMUnit = true;//是。隐藏英寸布局，否。隐藏厘米布局
    /**
     * True when the stored weight unit code is "00". It selects kilograms over pounds for display,
     * for the wheel range and for the conversion in saveData.
     */
    private boolean isKGUnit = true;

    /**
     * Birth year, computed as the current year minus the stored age.
     */
    private int year;
    private int age;
    /**
     * Built by initTakePhoto: 256 by 256 output using the library's own crop screen.
     */
    CropOptions cropOptions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.activity_user_info, container,false);
        ButterKnife.inject(this, view);
        // Registered here and unregistered in onDestroyView, so replies are handled only while the
        // view exists.
        getActivity().registerReceiver(myrecevier, BleIntentFilter.makeGattUpdateIntentFilter());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(myrecevier);
    }

    private void setupView(){
        TitleManager titleManager = new TitleManager(view);
        titleManager.setLeftLayout(0, 0);
        titleManager.setTitleTxt(getResources().getString(R.string.my));
        nextStepBtn.setVisibility(View.GONE);
        circleViewImg.setOnClickListener(this);
        modifyNameImg.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        heightLayout.setOnClickListener(this);
        weightLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyFragment");
        L.e(TAG,"onResume--");
        // initData runs before setupView on every resume. The views therefore show stored values
        // again, and the lists and imageUri are rebuilt each time the page returns.
        initData();
        setupView();
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyFragment");
    }

    /**
     * Loads stored state into the views. The unit flags must be set from the stored unit row
     * before the wheel lists are built, because the list ranges depend on them.
     */
    private void initData(){
        initTakePhoto();
        cmData = new ArrayList<>();
        cmData1 = new ArrayList<>();
        for (int i=30;i<100;i++){
            cmData.add(String.valueOf(i));
        }
        for (int i=0;i<50;i++){
            cmData1.add(String.valueOf(i));
        }
        // Both DAOs come from the app-wide session, and both tables are read at row id 1 below.
        unitDao =  App.getInstance().getDaoSession().getUnitDao();
        userInfoDao = App.getInstance().getDaoSession().getUserInfoDao();

        String userName = (String) SharedUtil.getParam(getActivity(),"user_name_key","");
        if (!userName.isEmpty()) userNameTxt.setText(userName);

        String imgPath = (String)SharedUtil.getParam(getActivity(),"head_img_key","");
        Bitmap bmp = FileUtils.readerBitmap(imgPath);
        if (bmp != null) circleViewImg.setImageBitmap(bmp);

       String gender ="00";
       int height = 170;
       int weight = 65;
        // Stored height, weight and age are hex strings, so they are parsed in base 16. For
        // example, "aa" gives 170 cm, and an age of "19" gives 25, which makes year the current
        // year minus 25.
        if (userInfoDao != null && unitDao != null){
            unit = unitDao.loadByRowId(1);
            userInfo = userInfoDao.loadByRowId(1);
            if (userInfo != null && unit != null){
                isCMUnit = unit.getDisUnit().equals("00");
                isKGUnit = unit.getWeightUnit().equals("00");
                 gender = userInfo.getGender();
                 height = Integer.parseInt(userInfo.getHeight(),16);
                 weight = Integer.parseInt(userInfo.getWeight(),16);
                year = CalendarUtil.getYear() - Integer.parseInt(userInfo.getAge(),16);
                L.e("birthday-year-",""+year);
            } else {
                // With no stored rows, defaults of 170 cm, 65 kg, gender "00" and age 25 are
                // hex-encoded the same way saveData encodes them. An age of 25 becomes "19", which
                // already has two digits, so no zero is added. The remaining fields are fixed
                // codes carried into the device record.
                userInfo = new UserInfo();
                userInfo.setWeight(Integer.toHexString(weight));
                userInfo.setHeight(Integer.toHexString(height));
                userInfo.setGender(gender);
                year = CalendarUtil.getYear() -25;
                StringBuffer agebuffer = new StringBuffer();
                String hexAge = Integer.toHexString(25);
                if (hexAge.length() < 2){
                    agebuffer.append(0);
                }
                agebuffer.append(hexAge);
                userInfo.setAge(agebuffer.toString());
                userInfo.setProduceStatus("01");
                userInfo.setTargetType("02");
                userInfo.setRunDis("32");
                userInfo.setStepDis("32");
                userInfo.setStorageDensity("06");
                userInfo.setReserved1("A5");
                userInfo.setReserved2("A5");
                userInfo.setReserved3("A5");
                userInfo.setReserved4("A5");
                userInfo.setReserved5("A5");
            }
        }

        weightValues = new ArrayList<>();
        heightValues1 = new ArrayList<>();
        heightValues2 = new ArrayList<>();

        // The kilogram wheel runs from 3 to 200 and the pound wheel from 7 to 440, both inclusive.
        int weightNum = isKGUnit ? 200 : 440;
        for (int i =isKGUnit ? 3 :7; i <= weightNum; i++){
            weightValues.add(String.valueOf(i));
        }

        // Metric uses a metre wheel of 0 to 2; imperial uses feet 1 to 8. The second loop gives
        // centimetres 0 to 99 or inches 0 to 11.
        int heightNum1 = isCMUnit ? 3 : 9;
        for (int i =isCMUnit ? 0 : 1; i < heightNum1; i++){
            heightValues1.add(String.valueOf(i));
        }
        int heightNum = isCMUnit ? 100 : 12;
        for (int i=0; i < heightNum; i++){
            heightValues2.add(String.valueOf(i));
        }

        years = new ArrayList<>();
        int nowYear = CalendarUtil.getYear();
        for (int i =1900; i <= nowYear; i++){
            years.add(String.valueOf(i));
        }

        // Copied into a new ArrayList because the birthday dialog clears and refills months, and
        // the fixed-size list from Arrays.asList would reject that.
        months = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.month)));

        // Gender code "00" shows as woman; any other code shows as man.
        genderTxt.setText(gender.equals("00") ? getResources().getString(R.string.woman) : getResources().getString(R.string.man));
        genderImg.setBackgroundResource(gender.equals("00") ? R.mipmap.tab3_xingbienv_h : R.mipmap.tab3_xingbienan_h);
        // Metric height shows as "<m>.<cm>" with two centimetre digits: 170 shows "1.70" and 105
        // "1.05"; saveData reads the part after the dot as whole centimetres.
        height1Txt.setText(isCMUnit ? height/100+"."+String.format("%02d", height%100) : String.valueOf(StringUtil.Cm2In(height)/12));
        height1UnitTxt.setText( isCMUnit ? getResources().getString(R.string.mi) : getResources().getString(R.string.feet));
        // Imperial splits total inches into feet and a remainder: if Cm2In gives 70, the texts
        // read 5 and 10. Metric leaves this second pair of texts empty.
        height2Txt.setText(isCMUnit ? "" : String.valueOf(StringUtil.Cm2In(height)%12));
        height2UnitTxt.setText(isCMUnit ? "" : getResources().getString(R.string.inch));
        // The stored weight is in kilograms, and pounds appear only after conversion for display.
        weightTxt.setText( isKGUnit ? String.valueOf(weight) : String.valueOf(StringUtil.kg2lbs(weight)));
        weightUnitTxt.setText(isKGUnit ? getResources().getString(R.string.kg) : getResources().getString(R.string.lbs));

        // The birthday text is kept in preferences as "year-month" and falls back to 1992-01.
        // saveData and the birthday dialog split it on "-".
        String birthday = (String) SharedUtil.getParam(getActivity(),"birthday_key","1992-01");
        birthdayTxt.setText(birthday);
    }

    /**
     * Each call picks a new timestamp-named file under an f3 folder on external storage and
     * creates the folder if needed. Every resume therefore yields a fresh imageUri for the next
     * camera or gallery crop.
     */
    private void initTakePhoto(){
        File tempFile = new File(Environment.getExternalStorageDirectory(), "/f3/" +System.currentTimeMillis() + ".jpg");
        if (!tempFile.getParentFile().exists()) tempFile.getParentFile().mkdirs();
        imageUri = Uri.fromFile(tempFile);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(256).setOutputY(256);
        builder.setWithOwnCrop(true);
        cropOptions = builder.create();
    }

    /**
     * Rebuilds the device fields from what the views currently show, not from stored values, so
     * each dialog must update its text views before calling this. Each number is converted to
     * metric, hex-encoded and left-padded to two digits when shorter, and the whole record is then
     * sent through bleHelper. Nothing is saved to the database here; that happens in parseResult
     * when the reply arrives. Does nothing if userInfo is null.
     */
    private void saveData(){
        if (userInfo != null){
            L.e(TAG,genderTxt.getText().toString());
            // Gender is decided by comparing the shown text with the localized woman string: a
            // match gives "00", and anything else gives "01".
            userInfo.setGender(genderTxt.getText().toString().trim().equals(getResources().getString(R.string.woman)) ? "00" : "01");
            L.e(TAG,userInfo.getGender());

            int weightInt = Integer.parseInt(weightTxt.getText().toString().trim());
            // Pounds are converted to kilograms first, so the device gets kilograms in both unit
            // modes. For example, 65 kg becomes hex "41".
            if (!isKGUnit) weightInt =  StringUtil.lbs2kg(weightInt);
            String hexWeight = Integer.toHexString(weightInt);
            StringBuffer weightBuffer = new StringBuffer();
            if (hexWeight.length() < 2){
                weightBuffer.append("0");
            }
            weightBuffer.append(hexWeight);
            userInfo.setWeight(weightBuffer.toString());

            StringBuffer heightBuffer = new StringBuffer();
            if (isCMUnit){
                // text is "<meters>.<centimeters>", the centimeter part is not zero-padded
                String[] heightParts = height1Txt.getText().toString().split("\\.");
                // For "1.70" this gives 1*100 + 70 = 170, hex "aa"; "1.05" gives 105, hex "69". If
                // the text has no dot, only the metre part counts.
                int height = Integer.parseInt(heightParts[0]) * 100
                        + (heightParts.length > 1 ? Integer.parseInt(heightParts[1]) : 0);
                    String hexHeight = Integer.toHexString(height);
                    if (hexHeight.length() < 2) {
                        heightBuffer.append("0");
                    }
                heightBuffer.append(hexHeight);
            } else {
                // Feet and inches are combined into total inches before a single conversion: 5 ft
                // 10 in is 70 inches, and In2Cm then gives the centimetres that are sent.
                int feetH = Integer.parseInt(height1Txt.getText().toString());
                int intchH = Integer.parseInt(height2Txt.getText().toString());
                int cm = StringUtil.In2Cm(feetH * 12 + intchH);
                String hexHeight = Integer.toHexString(cm);
                if (hexHeight.length() < 2){
                    heightBuffer.append("0");
                }
                heightBuffer.append(hexHeight);
            }
            userInfo.setHeight(heightBuffer.toString());
            StringBuffer Agebuffer = new StringBuffer();
            String birthday = birthdayTxt.getText().toString();
            // Age is the current year minus the year part of the birthday; the month is ignored. A
            // year 25 before now gives 25, hex "19".
            int age = CalendarUtil.getYear() - Integer.parseInt(birthday.split("-")[0]);
            String hexAge = Integer.toHexString(age);
            if (hexAge.length() < 2){
                Agebuffer.append(0);
            }
            Agebuffer.append(hexAge);
            userInfo.setAge(Agebuffer.toString());
            L.e(TAG,"request--"+ParseUser.formatUserInfo(userInfo));
            // Sends the same formatted record that was just logged.
            bleHelper.sendData(getActivity(), ParseUser.formatUserInfo(userInfo));
        }
    }

    /**
     * Opens the photo menu anchored at the bottom of root_layout. Any button press first dismisses
     * the menu; the camera or gallery button then starts a crop into imageUri with cropOptions.
     * The result comes back through takeSuccess, takeFail or takeCancel.
     */
    private void selectHeadImg(){
        menuWindow = new SelectPhotoDialog(getActivity());
        menuWindow.showAtLocation((View) view.findViewById(R.id.root_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        menuWindow.setBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.camera_btn:
                        getTakePhoto().onPickFromCaptureWithCrop(imageUri, cropOptions);
                        break;
                    case R.id.photo_btn:
                        getTakePhoto().onPickFromGalleryWithCrop(imageUri, cropOptions);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The path is saved to preferences only when it decodes to a bitmap, so initData on the next
     * resume reloads only an image that could be read.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        TImage tImage = result.getImage();
        String imagePath = tImage.getPath();
        if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
            Bitmap bmp = FileUtils.readerBitmap(imagePath);
            if (bmp != null){
                this.circleViewImg.setImageBitmap(bmp);
                SharedUtil.setParam(getActivity(),"head_img_key",imagePath);
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        L.e("userInfoActivity--", msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * Builds a wheel dialog whose columns come from datas and preselects the values currently
     * shown for the field chosen by type, which is the clicked layout id. On confirm it writes the
     * picked values back into the text views and calls saveData. A wheel is preselected only when
     * the shown text is found in its list; otherwise it keeps its default position.
     */
    private void showUserInfoDialog(final int type, String titleName, List<String>... datas) {
        final WheelDialog dialog = new WheelDialog(getActivity(), datas);
        dialog.setTitle(titleName);
        switch (type) {
            case R.id.height_layout:
                String height1Str = height1Txt.getText().toString();
                String heigth2Str = height2Txt.getText().toString();
                if (isCMUnit){
                   // Metric text "1.70" splits into "1" and "70". The metre part picks the left
                   // wheel index and also decides which centimetre list the middle wheel uses: 0
                   // gives cmData, 2 gives cmData1, and 1 gives the full 0 to 99 list.
                   String[] heights = height1Str.split("\\.");
                    if (heightValues1.contains(heights[0])){
                        int heightIndex = heightValues1.indexOf(heights[0]);
                        dialog.leftWheelView.setSelected(heightIndex);
                        if (heights[0].equals("0")){
                            dialog.midWheelView.setData(cmData);
                            if (cmData.contains(heights[1])){
                                int data = cmData.indexOf(heights[1]);
                                dialog.midWheelView.setSelected(data);
                            }
                        } else if (heights[0].equals("2")){
                            dialog.midWheelView.setData(cmData1);
                            if (cmData1.contains(heights[1])){
                                int dataIndex = cmData1.indexOf(heights[1]);
                                dialog.midWheelView.setSelected(dataIndex);
                            }
                        } else {
                            dialog.midWheelView.setData(heightValues2);
                            if (heightValues2.contains(heights[1])){
                                int dataIndex = heightValues2.indexOf(heights[1]);
                                dialog.midWheelView.setSelected(dataIndex);
                            }
                        }
                    }
                    // Changing the metre wheel swaps the middle list in the same way and resets it
                    // to its first entry, so 0 m starts at 30 cm and 2 m starts at 0 cm.
                    dialog.leftWheelView.setOnSelectListener(new PickerViewPrimi.onSelectListener() {
                        @Override
                        public void onSelect(String text) {
                            if (text.equals("0")){
                                dialog.midWheelView.setData(cmData);
                                dialog.midWheelView.setSelected(0);
                            } else if (text.equals("2")){
                                dialog.midWheelView.setData(cmData1);
                                dialog.midWheelView.setSelected(0);
                            } else {
                                dialog.midWheelView.setData(heightValues2);
                                dialog.midWheelView.setSelected(0);
                            }
                        }
                    });
                } else {
                    // Imperial texts are plain feet and inch numbers, so they are looked up
                    // directly.
                    if (heightValues1.contains(height1Str)){
                        int heightIndex = heightValues1.indexOf(height1Str);
                        dialog.leftWheelView.setSelected(heightIndex);
                    }
                    if (heightValues2.contains(heigth2Str)){
                        int heightIndex = heightValues2.indexOf(heigth2Str);
                        dialog.midWheelView.setSelected(heightIndex);
                    }
                }
                dialog.unitTxt1.setVisibility(View.VISIBLE);
                dialog.unitTxt2.setVisibility(View.VISIBLE);
                dialog.unitTxt1.setText(isCMUnit ? getResources().getString(R.string.mi) : getResources().getString(R.string.feet));
                dialog.unitTxt2.setText(isCMUnit ? getResources().getString(R.string.cm) : getResources().getString(R.string.inch));
                break;
            case R.id.weight_layout:
                // Weight uses only the left wheel; the middle one is hidden, which matches the
                // null second list passed from onClick. The unit label is copied from the shown
                // unit text.
                String weight = weightTxt.getText().toString();
                if (weightValues.contains(weight)){
                    int weightIndex = weightValues.indexOf(weight);
                    dialog.leftWheelView.setSelected(weightIndex);
                }
                String weightUnit = weightUnitTxt.getText().toString();
                dialog.unitTxt1.setVisibility(View.VISIBLE);
                dialog.unitTxt1.setText(weightUnit);
                dialog.midWheelView.setVisibility(View.GONE);
                break;
            case R.id.birthday_layout:
                String birthday = birthdayTxt.getText().toString();
                String[] dates = birthday.split("-");
                String nowYear = String.valueOf(CalendarUtil.getYear());
                // When the shown year is the current year, months are limited to 1 through the
                // current month, so a future month cannot be picked; otherwise the full resource
                // list is restored. Because the dialog was built with months, the list is cleared
                // and refilled in place.
                if (dates[0].equals(nowYear)) {
                    months.clear();
                    int currentMonth = CalendarUtil.getMonth();
                    for (int i = 1; i <= currentMonth; i++) {
                        months.add(String.valueOf(i));
                    }
                    dialog.midWheelView.setData(months);
                    dialog.midWheelView.setSelected(0);
                } else {
                    months.clear();
                    List<String> monthData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.month)));
                    months.addAll(monthData);
                    dialog.midWheelView.setData(months);
                }
                if (years.contains(dates[0])){
                    int yearIndex = years.indexOf(dates[0]);
                    dialog.leftWheelView.setSelected(yearIndex);
                }
                // The month is preselected only if the stored month text matches an entry of the
                // list just built.
                if (months.contains(dates[1])){
                    int monthIndex = months.indexOf(dates[1]);
                    dialog.midWheelView.setSelected(monthIndex);
                }
                dialog.unitTxt1.setVisibility(View.GONE);
                // Repeats the same month rebuild whenever the user scrolls the year wheel, based
                // on the newly selected year.
                dialog.leftWheelView.setOnSelectListener(new PickerViewPrimi.onSelectListener() {
                    @Override
                    public void onSelect(String text) {
                        String nowYear = String.valueOf(CalendarUtil.getYear());
                        if (text.equals(nowYear)) {
                            months.clear();
                            int currentMonth = CalendarUtil.getMonth();
                            for (int i = 1; i <= currentMonth; i++) {
                                months.add(String.valueOf(i));
                            }
                            dialog.midWheelView.setData(months);
                            dialog.midWheelView.setSelected(0);
                        } else {
                            months.clear();
                            List<String> monthData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.month)));
                            months.addAll(monthData);
                            dialog.midWheelView.setData(months);
                        }
                    }
                });
                break;
        }
        dialog.show();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.miss();
                switch (type) {
                    case R.id.height_layout:
                        if (isCMUnit){
                            // The centimetre pick is padded to two digits, so 1 m and 5 cm reads
                            // "1.05", which saveData parses back to 105.
                            height1Txt.setText(dialog.leftWheelView.getSelectedValue()+"."+ String.format("%02d", Integer.parseInt(dialog.midWheelView.getSelectedValue())));
                            height1UnitTxt.setText(dialog.unitTxt1.getText().toString());
                        } else {
                            height1Txt.setText(dialog.leftWheelView.getSelectedValue());
                            height1UnitTxt.setText(dialog.unitTxt1.getText().toString());
                            height2Txt.setText(dialog.midWheelView.getSelectedValue());
                            height2UnitTxt.setText(dialog.unitTxt2.getText().toString());
                        }
                        saveData();
                        break;
                    case R.id.weight_layout:
                        weightTxt.setText(dialog.leftWheelView.getSelectedValue());
                        weightUnitTxt.setText(dialog.unitTxt1.getText().toString());
                        saveData();
                        break;
                    case R.id.birthday_layout:
                        // Written as "year-month", the format that initData and saveData read.
                        birthdayTxt.setText(dialog.leftWheelView.getSelectedValue() +"-"+ dialog.midWheelView.getSelectedValue());
                        age = CalendarUtil.getYear() - Integer.parseInt(dialog.leftWheelView.getSelectedValue());
                        saveData();
                        break;
                }
            }
        });
    }

    /**
     * Here dialog gender 0 means man and 1 means woman. On confirm, the icon and text follow that
     * choice, and saveData turns the text into the code that is sent.
     */
    private void showGenderDialog() {
        final GenderDialog dialog = new GenderDialog(getActivity());
        if (genderTxt.getText().toString().equals(getResources().getString(R.string.man))) {
            dialog.gender = 0;
        } else {
            dialog.gender = 1;
        }
        dialog.setGenderBg();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderImg.setBackgroundResource(dialog.gender == 0 ? R.mipmap.tab3_xingbienan_h : R.mipmap.tab3_xingbienv_h);
                genderTxt.setText(dialog.gender == 0 ? getResources().getString(R.string.man) : getResources().getString(R.string.woman));
                saveData();
                dialog.dimis();
            }
        });
        dialog.show();
    }


    /**
     * Dispatches clicks on the views wired in setupView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circleView_img:
                selectHeadImg();
                break;
            case R.id.modify_name_img:
                final ModifyNameDialog modifyNameDialog = new ModifyNameDialog(getActivity());
                modifyNameDialog.show();
                modifyNameDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.modify_cancle_btn:
                                modifyNameDialog.dismiss();
                                break;
                            // A name change skips the device: the name goes into userInfo, into
                            // preferences and straight into the database, without calling
                            // saveData.
                            case R.id.modify_confirm_btn:
                                userNameTxt.setText(modifyNameDialog.getMsg());
                                userInfo.setName(userNameTxt.getText().toString().trim());
                                //保存用户名称到本地
                                SharedUtil.setParam(getActivity(), "user_name_key", userNameTxt.getText().toString());
                                userInfoDao.insertOrReplace(userInfo);
                                modifyNameDialog.dismiss();
                                break;
                        }
                    }
                });
                break;
            case R.id.gender_layout:
                showGenderDialog();
                break;
            case R.id.height_layout:
                // The varargs lists become the dialog's wheel columns in order.
                showUserInfoDialog(R.id.height_layout,getResources().getString((R.string.setting_height)),heightValues1, heightValues2);
                break;
            case R.id.weight_layout:
                // Weight passes null as its second list because only one wheel is shown.
                showUserInfoDialog(R.id.weight_layout,getResources().getString((R.string.setting_weight)),weightValues,null);
                break;
            case R.id.birthday_layout:
                showUserInfoDialog(R.id.birthday_layout,getResources().getString(R.string.setting_birthday),years,months);
                break;
            case R.id.next_step_btn:
                UiManager.switcher(getActivity(), MainActivity.class);
                break;
        }
    }


    /**
     * True when the whole string is one or more ASCII letters, digits or characters in the CJK
     * unified ideograph range U+4E00 to U+9FA5; an empty string does not match.
     */
    private boolean matchStr(String str){
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * Acts only on the data action and passes the string payload extra to parseResult; any other
     * action in the filter is logged and ignored.
     */
    public BroadcastReceiver myrecevier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.e(TAG, "data！ -- " + action);
            switch (action) {
                case "action.reciver.data": // 接收的数据
                    String data = intent.getStringExtra("bluetooth.le.EXTRA_DATA");
                    L.e(TAG, "data！ -- " + data);
                    parseResult(data);
                    break;
            }
        }
    };

    /**
     * Writes data only after a matching reply. If the received text contains the marker, the
     * current userInfo goes to the database and the shown birthday goes to preferences, so edited
     * values reload on the next resume only after such a reply.
     */
    private void parseResult(String result){
        if (result.contains("BB910E")){
            L.e(TAG,"设置成功！ -- "+result);
            userInfoDao.insertOrReplace(userInfo);
            String birthday = birthdayTxt.getText().toString();
            SharedUtil.setParam(getActivity(),"birthday_key",birthday);
        }
    }
}
