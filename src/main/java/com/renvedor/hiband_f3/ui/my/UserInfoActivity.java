/*
 * Lets the user edit a profile (photo, name, gender, height, weight and birthday) and sends it to
 * the band through the BLE helper before opening the main screen. onCreate registers a broadcast
 * receiver, injects the views, fills in defaults and wheel lists in initData, and binds
 * BLEService. The row dialogs write only to the on-screen texts. saveData reads those texts back,
 * encodes each number as hex padded to at least two digits in userInfo, and sends the result. The
 * database row and the birthday are stored, and MainActivity is opened, only after a received
 * reply starts with BB910E.
 */
package com.renvedor.hiband_f3.ui.my;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.bean.Unit;
import com.renvedor.hiband_f3.bean.UserInfo;
import com.renvedor.hiband_f3.ble.BLEService;
import com.renvedor.hiband_f3.ble.parse.ParseUser;
import com.renvedor.hiband_f3.db.gen.UnitDao;
import com.renvedor.hiband_f3.db.gen.UserInfoDao;
import com.renvedor.hiband_f3.manager.UiManager;
import com.renvedor.hiband_f3.ui.MainActivity;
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

/**
 * One listener serves every editable row and the next button, and onClick dispatches on the
 * clicked view's id; the photo-pick callbacks are overrides of BaseActivity methods.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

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
    /**
     * Holds the runtime class name and tags most of the log calls in this class.
     */
    private String TAG = this.getClass().getName();

    /**
     * Kept as a field so that the button listener built in selectHeadImg can dismiss the same
     * popup it belongs to.
     */
    private SelectPhotoDialog menuWindow;
    /**
     * Wheel choices built in initData. The dialogs look up the current on-screen text in these
     * lists to preselect a row, so a text only restores its position when it matches an entry
     * exactly, for example weight "65" or "07".
     */
    private List<String> weightValues;
    private List<String> heightValues1;
    private List<String> heightValues2;
    /**
     * years runs from 1900 to the current year; months is cleared and refilled in place by the
     * birthday dialog each time it opens or the year wheel changes.
     */
    private List<String> years;
    private List<String> months;
    @InjectView(R.id.next_step_btn)
    Button nextStepBtn;
    /**
     * The current year minus 25, used only to build the default birthday text.
     */
    private int year;
    /**
     * Set when the birthday dialog is confirmed; saveData works the age out again from the
     * birthday text rather than reading this field.
     */
    private int age;
    /**
     * The profile packet: numeric fields hold lowercase hex strings, which saveData refreshes from
     * the screen before each send.
     */
    private UserInfo userInfo;

    private UserInfoDao userInfoDao;
    private UnitDao unitDao;
    private Unit unit;
    /**
     * cropOptions and imageUri are built once in initTakePhoto, so every camera or gallery pick
     * during one activity writes to the same file.
     */
    CropOptions cropOptions;
    Uri imageUri;

    /**
     * Both unit flags start true and nothing in this class assigns them, so the metric texts are
     * the ones shown; the false branches use feet, inches and pounds.
     */
    private boolean isCMUnit = true;
    private boolean isKGUnit = true;
    private String userName;
    /**
     * cmData holds "30" to "99" for the 0 m row and cmData1 holds "0" to "49" for the 2 m row, so
     * the metric wheel spans 0.30 m to 2.49 m.
     */
    private List<String> cmData;
    private List<String> cmData1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered through BaseActivity's one-argument registerReceiver and unregistered in
        // onDestroy, so replies reach parseResult for as long as the screen lives.
        registerReceiver(recevier);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Must come after setContentView and before setupView and initData, which both touch the
        // injected fields.
        ButterKnife.inject(this);
        setupView();
        initData();
        // Once the connection comes up, the bound service is stored in bleService; onDestroy
        // unbinds it.
        biService();
    }

    protected void biService() {
        Intent gattServiceIntent = new Intent(this, BLEService.class);
        bindService(gattServiceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void setupView() {
        // The next button triggers saveData through onClick; nothing is sent before it is pressed.
        nextStepBtn.setVisibility(View.VISIBLE);
        nextStepBtn.setOnClickListener(this);
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setTitleTxt(getResources().getString(R.string.user_info));
        circleViewImg.setOnClickListener(this);
        modifyNameImg.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        heightLayout.setOnClickListener(this);
        weightLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
    }

    private void initData() {
        // Runs first so that imageUri and cropOptions exist before any photo row can be tapped.
        initTakePhoto();

        cmData = new ArrayList<>();
        cmData1 = new ArrayList<>();
        for (int i = 30; i < 100; i++) {
            cmData.add(String.valueOf(i));
        }
        for (int i = 0; i < 50; i++) {
            cmData1.add(String.valueOf(i));
        }

        unitDao = App.getInstance().getDaoSession().getUnitDao();
        userInfoDao = App.getInstance().getDaoSession().getUserInfoDao();


        // The name and the head image path come from the "user_name_key" and "head_img_key"
        // preferences, which the name dialog and takeSuccess write. An empty name leaves the
        // layout's own text in place. This local variable hides the field of the same name.
        String userName = (String) SharedUtil.getParam(this, "user_name_key", "");
        if (!userName.isEmpty()) {
            userNameTxt.setText(userName);
        }
        String imgPath = (String) SharedUtil.getParam(this, "head_img_key", "");
        // The image is shown only when a bitmap actually comes back from the stored path.
        Bitmap bmp = FileUtils.readerBitmap(imgPath);
        if (bmp != null) {
            circleViewImg.setImageBitmap(bmp);
        }

        // Defaults: gender "01" (shown as man), height 170 cm and weight 65 kg, used until the
        // user edits them.
        String gender = "01";
        int height = 170;
        int weight = 65;
        userInfo = new UserInfo();
        // The profile is row 1, which MyFragment and the band sync read and write.
        userInfo.setId(1L);
        // A saved name stays in the profile, so it is kept without a new edit.
        userInfo.setName(userName);
        // Integer.toHexString(65) gives "41" and 170 gives "aa"; both already have two digits, so
        // no padding is applied here.
        userInfo.setWeight(Integer.toHexString(weight));
        userInfo.setHeight(Integer.toHexString(height));
        userInfo.setGender(gender);
        year = CalendarUtil.getYear() - 25;
        StringBuffer agebuffer = new StringBuffer();
        // The default age of 25 becomes "19"; a single hex digit would be padded, for example 9
        // becomes "09".
        String hexAge = Integer.toHexString(25);
        if (hexAge.length() < 2) {
            agebuffer.append(0);
        }
        agebuffer.append(hexAge);
        userInfo.setAge(agebuffer.toString());
        // These fixed values go out unchanged with every save; saveData never touches them.
        userInfo.setProduceStatus("01");
        userInfo.setTargetType("02");  //目标类型
        userInfo.setRunDis("32");  //跑步距离目标
        userInfo.setStepDis("32");  //步距
        userInfo.setStorageDensity("06");  //存储密度
        userInfo.setReserved1("A5");  //预留
        userInfo.setReserved2("A5");  //预留
        userInfo.setReserved3("A5");  //预留
        userInfo.setReserved4("A5");  //预留
        userInfo.setReserved5("A5");  //预留

        weightValues = new ArrayList<>();
        heightValues1 = new ArrayList<>();
        heightValues2 = new ArrayList<>();
        // Weights run from 3 to 200 kg, or to 440 lb on the pound scale; values below 10 are
        // stored as "03" to "09".
        int weightNum = isKGUnit ? 200 : 440;
        for (int i = 3; i <= weightNum; i++) {
            if (i < 10) {
                weightValues.add("0" + i);
                continue;
            }
            weightValues.add(String.valueOf(i));
        }

        // The left height wheel offers 0, 1 or 2 metres, or 1 to 8 feet.
        int heightNum1 = isCMUnit ? 3 : 9;
        for (int i = isCMUnit ? 0 : 1; i < heightNum1; i++) {
            heightValues1.add(String.valueOf(i));
        }

        // The middle height wheel offers 0 to 99 cm, or 0 to 11 inches. In metric, the dialog
        // swaps in cmData or cmData1 when the metre value is 0 or 2.
        int heightNum = isCMUnit ? 100 : 12;
        for (int i = 0; i < heightNum; i++) {
            heightValues2.add(String.valueOf(i));
        }
        years = new ArrayList<>();
        int nowYear = CalendarUtil.getYear();
        for (int i = 1900; i <= nowYear; i++) {
            years.add(String.valueOf(i));
        }
        // Taken from the month string array; the birthday dialog later replaces these entries in
        // place.
        months = new ArrayList<>(Arrays.asList(rs.getStringArray(R.array.month)));

        // "00" shows the woman text and icon and any other code shows man; saveData maps the text
        // back to "00" or "01".
        genderTxt.setText(gender.equals("00") ? rs.getString(R.string.woman) : rs.getString(R.string.man));
        genderImg.setBackgroundResource(gender.equals("00") ? R.mipmap.tab3_xingbienv_h : R.mipmap.tab3_xingbienan_h);

        // Metric shows the fixed text "1.70" in metres. Imperial converts 170 cm to inches with
        // Cm2In, then shows whole feet as inches / 12 and the rest as inches % 12.
        height1Txt.setText(isCMUnit ? (1 + "." + 70) : (String.valueOf(StringUtil.Cm2In(height) / 12)));
        height1UnitTxt.setText(isCMUnit ? getResources().getString(R.string.mi) : getResources().getString(R.string.feet));
        height2Txt.setText(isCMUnit ? "" : String.valueOf(StringUtil.Cm2In(height) % 12));
        height2UnitTxt.setText(isCMUnit ? "" : getResources().getString(R.string.inch));

        weightTxt.setText(isKGUnit ? String.valueOf(weight) : String.valueOf(StringUtil.kg2lbs(weight)));
        weightUnitTxt.setText(isKGUnit ? getResources().getString(R.string.kg) : getResources().getString(R.string.lbs));

        // Uses the stored "birthday_key" if there is one, otherwise the default year followed by
        // "-01"; the key is written only in parseResult.
        birthdayTxt.setText((String) SharedUtil.getParam(ct, "birthday_key", year + "-01"));
    }

    private void initTakePhoto() {
        // The temp file is named after the current time in milliseconds, under an "f3" folder on
        // external storage, and the folder is created first if it is missing.
        File tempFile = new File(Environment.getExternalStorageDirectory(), "/f3/" + System.currentTimeMillis() + ".jpg");
        if (!tempFile.getParentFile().exists()) tempFile.getParentFile().mkdirs();
        imageUri = Uri.fromFile(tempFile);

        CropOptions.Builder builder = new CropOptions.Builder();
        // Crops come out at 256x256 using the library's own crop screen.
        builder.setOutputX(256).setOutputY(256);
        builder.setWithOwnCrop(true);
        cropOptions = builder.create();
    }

    private void saveData() {
        if (userInfo != null) {
            L.e(TAG, genderTxt.getText().toString());
            // Gender is read from the displayed text: the woman string gives "00" and anything
            // else gives "01".
            userInfo.setGender(genderTxt.getText().toString().trim().equals(rs.getString(R.string.woman)) ? "00" : "01");
            L.e(TAG, userInfo.getGender());
            // The weight text is parsed as an int; in kg, "65" becomes "41" and "7" becomes "07".
            int weightInt = Integer.parseInt(weightTxt.getText().toString().trim());
            if (isKGUnit) {
                String hexWeight = Integer.toHexString(weightInt);
                StringBuffer weightBuffer = new StringBuffer();
                if (hexWeight.length() < 2) {
                    weightBuffer.append("0");
                }
                weightBuffer.append(hexWeight);
                userInfo.setWeight(weightBuffer.toString());
            } else {

                // Pounds are converted with lbs2kg before encoding, so the packet carries
                // kilograms in both branches.
                int lbsWeight = StringUtil.lbs2kg(weightInt);
                String hexWeight = Integer.toHexString(lbsWeight);
                StringBuffer lbsWeightBuffer = new StringBuffer();
                if (hexWeight.length() < 2) {
                    lbsWeightBuffer.append("0");
                }
                lbsWeightBuffer.append(hexWeight);
                userInfo.setWeight(lbsWeightBuffer.toString());
            }

            StringBuffer heightBuffer = new StringBuffer();

            if (isCMUnit) {
                // Metric height text "1.70" is turned into 1.70 * 100 = 170, which gives "aa"; the
                // product is rounded, as 1.17 * 100 is just under 117 in floating point.
                float height = Float.parseFloat(height1Txt.getText().toString());
                String hexHeight = Integer.toHexString(Math.round(height * 100));
                if (hexHeight.length() < 2) {
                    heightBuffer.append("0");
                }
                heightBuffer.append(hexHeight);
            } else {
                // Imperial: for example, 5 ft and 7 in make 67 inches, which In2Cm turns into
                // centimetres before hex encoding.
                int feetH = Integer.parseInt(height1Txt.getText().toString());
                int intchH = Integer.parseInt(height2Txt.getText().toString());
                int cm = StringUtil.In2Cm(feetH * 12 + intchH);
                String hexHeight = Integer.toHexString(cm);
                if (hexHeight.length() < 2) {
                    heightBuffer.append("0");
                }
                heightBuffer.append(hexHeight);
            }
            userInfo.setHeight(heightBuffer.toString());

            StringBuffer Agebuffer = new StringBuffer();
            String birthday = birthdayTxt.getText().toString();
            // The age is the current year minus the part of the birthday before "-"; a year 25
            // back gives 25, which is encoded as "19".
            int age = CalendarUtil.getYear() - Integer.parseInt(birthday.split("-")[0]);
            String hexAge = Integer.toHexString(age);
            if (hexAge.length() < 2) {
                Agebuffer.append(0);
            }
            Agebuffer.append(hexAge);
            userInfo.setAge(Agebuffer.toString());
            // The formatted packet goes out through bleHelper. The band's reply comes back through
            // recevier to parseResult, which alone stores the profile.
            L.e(TAG, "request--" + ParseUser.formatUserInfo(userInfo));
            bleHelper.sendData(this, ParseUser.formatUserInfo(userInfo));
        }
    }

    private void selectHeadImg() {
        menuWindow = new SelectPhotoDialog(this);
        // The popup is anchored at the bottom centre of root_layout.
        menuWindow.showAtLocation((View) findViewById(R.id.root_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        menuWindow.setBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first. The camera and gallery buttons then both crop into
                // imageUri with the shared cropOptions, and the result arrives in takeSuccess.
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.camera_btn:
                        getTakePhoto().onPickFromCaptureWithCrop(imageUri, cropOptions);
                        break;
                    case R.id.photo_btn:
                        getTakePhoto().onPickFromGalleryWithCrop(imageUri, cropOptions);
                        break;
                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        TImage tImage = result.getImage();
        String imagePath = tImage.getPath();
        // The path is saved only when it decodes to a bitmap, so the next initData shows the same
        // picture.
        if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
            Bitmap bmp = FileUtils.readerBitmap(imagePath);
            if (bmp != null) {
                circleViewImg.setImageBitmap(bmp);
                SharedUtil.setParam(ct, "head_img_key", imagePath);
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
     * type is the id of the clicked row. It decides which texts preselect the wheels and which
     * texts the confirm button writes back; datas become the wheel columns in order.
     */
    private void showUserInfoDialog(final int type, String titleName, List<String>... datas) {
        final WheelDialog dialog = new WheelDialog(this, datas);
        dialog.setTitle(titleName);
        switch (type) {
            case R.id.height_layout:
                String height1Str = height1Txt.getText().toString();
                String heigth2Str = height2Txt.getText().toString();

                if (isCMUnit) {
                    // For example, "1.70" splits into "1" and "70". The metre digit picks the
                    // middle list: "0" uses cmData (30 to 99), "2" uses cmData1 (0 to 49), and
                    // anything else uses 0 to 99.
                    String[] heights = height1Str.split("\\.");
                    if (heightValues1.contains(heights[0])) {
                        int heightIndex = heightValues1.indexOf(heights[0]);
                        dialog.leftWheelView.setSelected(heightIndex);
                        if (heights[0].equals("0")) {
                            dialog.midWheelView.setData(cmData);
                            if (cmData.contains(heights[1])) {
                                int data = cmData.indexOf(heights[1]);
                                dialog.midWheelView.setSelected(data);
                            }
                        } else if (heights[0].equals("2")) {
                            dialog.midWheelView.setData(cmData1);
                            if (cmData1.contains(heights[1])) {
                                int dataIndex = cmData1.indexOf(heights[1]);
                                dialog.midWheelView.setSelected(dataIndex);
                            }
                        }else{
                            dialog.midWheelView.setData(heightValues2);
                            if (heightValues2.contains(heights[1])) {
                                int dataIndex = heightValues2.indexOf(heights[1]);
                                dialog.midWheelView.setSelected(dataIndex);
                            }
                        }
                    }

                    // Changing the metre value swaps the middle list to match and moves it to its
                    // first row, so that a centimetre value outside the new range can't stay
                    // selected.
                    dialog.leftWheelView.setOnSelectListener(new PickerViewPrimi.onSelectListener() {
                        @Override
                        public void onSelect(String text) {
                            if (text.equals("0")) {
                                dialog.midWheelView.setData(cmData);
                                dialog.midWheelView.setSelected(0);
                            }else if(text.equals("2")){
                                dialog.midWheelView.setData(cmData1);
                                dialog.midWheelView.setSelected(0);
                            }else{
                                dialog.midWheelView.setData(heightValues2);
                                dialog.midWheelView.setSelected(0);
                            }
                        }
                    });
                } else {
                    // Imperial texts are looked up directly: feet in the left list and inches in
                    // the middle list.
                    if (heightValues1.contains(height1Str)) {
                        int heightIndex = heightValues1.indexOf(height1Str);
                        dialog.leftWheelView.setSelected(heightIndex);
                    }
                    if (heightValues2.contains(heigth2Str)) {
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
                // Only one list is passed for weight, with null as the second, so the middle wheel
                // is hidden and the unit label copies the unit currently shown.
                String weight = weightTxt.getText().toString();
                if (weightValues.contains(weight)) {
                    int weightIndex = weightValues.indexOf(weight);
                    dialog.leftWheelView.setSelected(weightIndex);
                }
                String weightUnit = weightUnitTxt.getText().toString();
                dialog.unitTxt1.setVisibility(View.VISIBLE);
                dialog.unitTxt1.setText(weightUnit);
                dialog.midWheelView.setVisibility(View.GONE);
                break;
            case R.id.birthday_layout:
                // The birthday text is "year-month". When the year is the current one, the months
                // are limited to 1 up to the current month so that a future month can't be picked.
                String birthday = birthdayTxt.getText().toString();
                String[] dates = birthday.split("-");
                String nowYear = String.valueOf(CalendarUtil.getYear());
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
                    ArrayList<String> monthData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.month)));
                    months.addAll(monthData);
                    dialog.midWheelView.setData(months);
                }
                // The stored year and month are preselected only when they appear in the lists as
                // they are now.
                if (years.contains(dates[0])) {
                    int yearIndex = years.indexOf(dates[0]);
                    dialog.leftWheelView.setSelected(yearIndex);
                }
                if (months.contains(dates[1])) {
                    int monthIndex = months.indexOf(dates[1]);
                    dialog.midWheelView.setSelected(monthIndex);
                }

                dialog.unitTxt1.setVisibility(View.GONE);
                // Each change of year applies the same month rule and rebuilds the shared months
                // list.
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
                            ArrayList<String> monthData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.month)));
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
            public void onClick(View v) {
                // Confirming closes the dialog and copies the selections into the row texts only;
                // nothing is sent until the next button is pressed.
                dialog.miss();
                switch (type) {
                    case R.id.height_layout:
                        if (isCMUnit) {
                            // This rebuilds the "metres.centimetres" text with two centimetre
                            // digits, for example "1" and "70" become "1.70" and "1" and "5" "1.05".
                            height1Txt.setText(dialog.leftWheelView.getSelectedValue() + "." + String.format("%02d", Integer.parseInt(dialog.midWheelView.getSelectedValue())));
                            height1UnitTxt.setText(dialog.unitTxt1.getText().toString());
                        } else {
                            height1Txt.setText(dialog.leftWheelView.getSelectedValue());
                            height1UnitTxt.setText(dialog.unitTxt1.getText().toString());
                            height2Txt.setText(dialog.midWheelView.getSelectedValue());
                            height2UnitTxt.setText(dialog.unitTxt2.getText().toString());
                        }

                        break;
                    case R.id.weight_layout:
                        // The selected weight string, for example "07", becomes the weight text,
                        // and the unit label is copied from the dialog.
                        weightTxt.setText(dialog.leftWheelView.getSelectedValue());
                        weightUnitTxt.setText(dialog.unitTxt1.getText().toString());
                        break;
                    case R.id.birthday_layout:
                        // Stores the birthday as "year-month" and sets age to the current year
                        // minus the selected year.
                        birthdayTxt.setText(dialog.leftWheelView.getSelectedValue() + "-" + dialog.midWheelView.getSelectedValue());
                        age = CalendarUtil.getYear() - Integer.parseInt(dialog.leftWheelView.getSelectedValue());
                        break;
                }
            }
        });
    }

    private void showGenderDialog() {
        // In the dialog, gender 0 means man and 1 means woman. It is preset from the current text
        // and drawn by setGenderBg, and confirming writes the matching icon and text back to the
        // row.
        final GenderDialog dialog = new GenderDialog(this);
        if (genderTxt.getText().toString().equals(rs.getString(R.string.man))) {
            dialog.gender = 0;
        } else {
            dialog.gender = 1;
        }
        dialog.setGenderBg();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderImg.setBackgroundResource(dialog.gender == 0 ? R.mipmap.tab3_xingbienan_h : R.mipmap.tab3_xingbienv_h);
                genderTxt.setText(dialog.gender == 0 ? rs.getString(R.string.man) : rs.getString(R.string.woman));
                dialog.dimis();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circleView_img:
                selectHeadImg();
                break;
            case R.id.modify_name_img:
                // Confirming writes the new name to the row, to userInfo and to "user_name_key";
                // cancelling only closes the dialog.
                ModifyNameDialog modifyNameDialog = new ModifyNameDialog(ct);
                modifyNameDialog.show();
                modifyNameDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.modify_cancle_btn:
                                modifyNameDialog.dismiss();
                                break;
                            case R.id.modify_confirm_btn:
                                userNameTxt.setText(modifyNameDialog.getMsg());
                                userInfo.setName(userNameTxt.getText().toString().trim());
                                SharedUtil.setParam(ct, "user_name_key", userNameTxt.getText().toString());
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
                showUserInfoDialog(R.id.height_layout, rs.getString(R.string.setting_height), heightValues1, heightValues2);
                break;
            case R.id.weight_layout:
                // Weight passes null as the second list, which the dialog handles by hiding its
                // middle wheel.
                showUserInfoDialog(R.id.weight_layout, rs.getString(R.string.setting_weight), weightValues, null);
                break;
            case R.id.birthday_layout:
                showUserInfoDialog(R.id.birthday_layout, rs.getString(R.string.setting_birthday), years, months);
                break;
            case R.id.next_step_btn:
                saveData();
                break;
        }
    }

    private void parseResult(String result) {
        // Only replies starting with BB910E are acted on; any other data is ignored.
        // insertOrReplace then writes userInfo under its id, the birthday is stored, and the
        // screen switches to MainActivity and finishes.
        if (result.startsWith("BB910E")) {
            L.e(TAG, "设置成功！ -- " + result);
            userInfoDao.insertOrReplace(userInfo);
            String birthday = birthdayTxt.getText().toString();
            SharedUtil.setParam(this, "birthday_key", birthday);
            UiManager.switcher(this, MainActivity.class);
            finish();
        }
    }

    protected ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Stores the service from the local binder; a disconnect leaves the stored reference
            // as it was.
            bleService = ((BLEService.LocalBinder) iBinder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public BroadcastReceiver recevier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // Only this action is handled; its string extra goes to parseResult.
                case "action.reciver.data":
                    String data = intent.getStringExtra("bluetooth.le.EXTRA_DATA");
                    L.e(TAG, "data！ -- " + data);
                    parseResult(data);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Undoes the receiver registration and service binding made in onCreate.
        super.onDestroy();
        if (recevier != null) {
            unregisterReceiver(recevier);
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }
}
