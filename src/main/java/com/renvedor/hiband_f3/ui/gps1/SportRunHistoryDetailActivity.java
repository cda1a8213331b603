/*
 * Shows one stored run, chosen by the runId intent extra, as summary figures and a speed-coloured
 * route on an AMap map, and lets the user share a picture of the screen. Each onResume posts
 * loadData, which reads the run, fills the text views and turns its JSON point list into polylines
 * broken at pause points, with kilometer markers, start and end bubbles and a camera move. Sharing
 * is a chain: the share button opens ShareDialog, a chosen item stores mPosition and requests a
 * map screenshot, and the screenshot callback runs shortcut, which saves the composed image and
 * sends it to the chosen platform.
 */
package com.renvedor.hiband_f3.ui.gps1;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.adapter.ShareAdapter;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.bean.MyLatLng;
import com.renvedor.hiband_f3.bean.RunData;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.manager.ShareManager;
import com.renvedor.hiband_f3.manager.TitleManager;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.MyNumberFormat;
import com.renvedor.hiband_f3.utils.TimeUtil;
import com.renvedor.hiband_f3.widget.ShareDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

public class SportRunHistoryDetailActivity extends BaseActivity implements Handler.Callback, PlatformActionListener, AMap.OnMapScreenShotListener {
    private MapView mapView;
    private AMap aMap;
    private Handler handler;
    private ObjectMapper mapper;
    private Long runId;
    private RunData runData;
    private TextView txtDistance, txtTime, txtSpeed, txtCalorie, txtRunTime;
    /**
     * Kilometer marker icons: kilometer N uses entry N-1, and any kilometer past the last entry
     * reuses the last icon.
     */
    private int[] kiloResources;
    /**
     * The activity itself, kept as the context handed to ShareManager.
     */
    private Activity ct;
    /**
     * 拍照图片名称
     */
    private File filePhoto;

    /**
     * 分享标签选中位置
     */
    private int mPosition;
    /**
     * Device language code, read once in onCreate; share positions 2 and 3 pick a Chinese or an
     * international platform by it.
     */
    String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.runhisdetail_activity);
        ct = this;
        Locale locale = getResources().getConfiguration().locale;
        language = locale.getLanguage();
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setTitleTxt(rs.getString(R.string.gps_history));
        titleManager.setRightLayout(0, R.mipmap.share, null);
        titleManager.setRightLayoutListener(new TitleManager.RightLayoutListener() {
            @Override
            public void rightOnListener() {
                ShareDialog sharePopup = new ShareDialog(SportRunHistoryDetailActivity.this);
                // The listener stores the chosen position and starts a map screenshot; the actual
                // sharing happens later, in onMapScreenShot.
                sharePopup.setOnItemClickListener(new OnItemClickListener());
                sharePopup.showAtLocation((View) findViewById(R.id.gps_history_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        mapView = (MapView) findViewById(R.id.map);
        // The AMap MapView needs the activity lifecycle forwarded to it, starting here with the
        // saved state; onResume, onPause, onSaveInstanceState and onDestroy below forward the
        // rest.
        mapView.onCreate(savedInstanceState);
        txtDistance = (TextView) findViewById(R.id.txtDistance);
        txtTime = (TextView) findViewById(R.id.txtTime);
        txtSpeed = (TextView) findViewById(R.id.txtSpeed);
        txtCalorie = (TextView) findViewById(R.id.txtCalorie);
        txtRunTime = (TextView) findViewById(R.id.txtRunTime);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomPosition(1);
        handler = new Handler(this);
        mapper = new ObjectMapper();
        // A missing extra yields -1, which loadData still passes to DBManager.get.
        runId = this.getIntent().getLongExtra("runId", -1L);
        kiloResources = new int[]{
                R.mipmap.kilo1, R.mipmap.kilo2, R.mipmap.kilo3
        };

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // loadData is posted on each resume, so the run is read again and its overlays are drawn
        // again every time the screen returns.
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /*截屏操作 传值bitmap*/
    private void shortcut(Bitmap bitmap) {
        // Builds the shared image at the size of the topview layout: the map screenshot is drawn
        // at the top-left, then topview draws itself over it, so its views cover the map wherever
        // they are opaque.
        View decorView = (View) findViewById(R.id.topview);
        int width = decorView.getWidth();
        int height = decorView.getHeight();
        Bitmap bmpLast = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpLast);
        canvas.drawBitmap(bitmap, 0, 0, new Paint());
        decorView.draw(canvas);
        // The cache folder is created if absent, and the image is always written there as map.png,
        // replacing the previous share image.
        File file = new File(ShareManager.CACHE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file1 = new File(ShareManager.CACHE_DIR + "map.png");
        FileOutputStream fop;
        try {
            fop = new FileOutputStream(file1);
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bmpLast.compress(Bitmap.CompressFormat.PNG, 100, fop);
            fop.close();
        } catch (Exception e) {
            e.printStackTrace();
            // An earlier map.png is not shared in place of the one that failed.
            file1.delete();
        }
        filePhoto = file1;
        // Nothing is shared if writing failed and the file was removed.
        if (filePhoto.exists()) {
            /**
             * 分享根据当前的语言,显示相应的图片,本地
             */
            String filePath = filePhoto.getAbsolutePath();
            // mPosition was set by the share grid before the screenshot was requested, so it names
            // the platform the user picked; positions outside 0 to 7 share nothing.
            switch (mPosition) {
                case 0: // 微信好友
                    ShareManager.WeChart(ct, filePath);
                    break;

                case 1:// 微信朋友圈
                    ShareManager.WechatMoments(ct, filePath);
                    break;

                case 2: // QQ/Facebook
                    // endsWith("zh") matches the language code zh, so Chinese locales get QQ here
                    // and QZone below, while others get Facebook and Messenger.
                    if (language.endsWith("zh")) {
                        ShareManager.QQ(ct, filePath);
                    } else {
                        ShareManager.Facebook(ct, filePath);
                    }
                    break;

                case 3: // QZONE/ Facebook Messenger
                    if (language.endsWith("zh")) {
                        ShareManager.QZone(ct, filePath);
                    } else {
                        ShareManager.FacebookMessenger(ct, filePath);
                    }
                    break;

                case 4: // Twitter
                    ShareManager.Twitter(ct, filePath);
                    break;

                case 5: // Instagram
                    ShareManager.Instagram(ct, filePath);
                    break;

                case 6: // WhatsApp
                    ShareManager.WhatsApp(ct, filePath);
                    break;

                case 7: // Skype
                    ShareManager.Skype(ct, filePath);
                    break;

                default:
                    break;
            }
        }
    }

    private void loadData() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Reads the run by id and fills the summary; distance is divided by 1000 before
                // formatting, e.g. 5230 becomes toDistance(5.23).
                runData = DBManager.get(runId);
                String distance = MyNumberFormat.toDistance(runData.getRunDistance() / 1000f);
                txtDistance.setText(distance);
                txtTime.setText(TimeUtil.timesToString(runData.getRunTimespend()));
                txtSpeed.setText(runData.getRunSpeed());
                txtCalorie.setText(runData.getRunCal());
                txtRunTime.setText(runData.getRunTime());
                // Any exception during parsing or drawing, including points.get(0) on an empty
                // list, is printed and stops the rest of the drawing. The text fields filled above
                // are kept.
                try {
                    String jsonData = runData.getRunLatLngsJson();
                    L.e("sportHistoryDetail--", jsonData);
                    List<MyLatLng> points = mapper.readValue(jsonData, new TypeReference<List<MyLatLng>>() {
                    });
                    PolylineOptions polylineOptions = null;
                    List<Integer> colorValues = null;
                    // Points go into the current polyline with one colour each. A pause point ends
                    // the line after it is added, and the next point opens a new one, so pauses
                    // show as gaps in the route.
                    for (int i = 0; i < points.size(); i++) {
                        MyLatLng myLatLng = points.get(i);
                        if (polylineOptions == null) {
                            polylineOptions = new PolylineOptions().width(20).zIndex(6);
                            colorValues = new ArrayList<Integer>();
                        }
                        polylineOptions.add(myLatLng.getLatLng());
                        // Colour bands by speed: 0 and 600 or more are green, and below 200 is
                        // red. From 200 to under 400, green rises from 0, e.g. 300 gives g = (1 -
                        // 200/300) * 255 = 85, an orange. From 400 to under 600, green stays at
                        // 255 and red comes from the formula below.
                        if (myLatLng.getSpeed() == 0) {
                            colorValues.add(Color.GREEN);
                        } else if (myLatLng.getSpeed() < 200) {
                            colorValues.add(Color.RED);
                        } else if (myLatLng.getSpeed() < 400) {
                            int g = (int) ((1 - (500 - myLatLng.getSpeed()) / 300.0f) * 255);
                            colorValues.add(Color.rgb(255, g, 0));
                        } else if (myLatLng.getSpeed() < 600) {
                            // Red is held at 255 up to speed 500, then falls to about 128 near 600.
                            int r = Math.min(255, (int) ((700 - myLatLng.getSpeed()) / 200.f * 255));
                            colorValues.add(Color.rgb(r, 255, 0));
                        } else {
                            colorValues.add(Color.GREEN);
                        }
                        // A point with a positive kilometer value gets an icon marker and its
                        // number as text, e.g. kilometer 5 uses kiloResources[2]. The z-indexes 6
                        // to 10 stack lines, icons, labels, the start bubble and the end bubble in
                        // that order.
                        if (myLatLng.getKilometer() > 0) {
                            int ico = 0;
                            if (myLatLng.getKilometer() <= kiloResources.length) {
                                ico = kiloResources[myLatLng.getKilometer() - 1];
                            } else {
                                ico = kiloResources[kiloResources.length - 1];
                            }
                            aMap.addMarker(new MarkerOptions().position(myLatLng.getLatLng()).zIndex(7).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), ico))));
                            aMap.addText(new TextOptions().position(myLatLng.getLatLng()).zIndex(8).text(myLatLng.getKilometer() + "").fontColor(Color.WHITE).backgroundColor(Color.TRANSPARENT).fontSize(30).align(4, 32));
                        }
                        if (myLatLng.isPause()) {
                            polylineOptions.colorValues(colorValues);
                            polylineOptions.useGradient(true);
                            aMap.addPolyline(polylineOptions);
                            polylineOptions = null;
                        }
                    }
                    // A route that does not end on a pause point still has an open line, which is
                    // drawn here.
                    if (polylineOptions != null) {
                        polylineOptions.colorValues(colorValues);
                        polylineOptions.useGradient(true);
                        aMap.addPolyline(polylineOptions);
                    }
                    aMap.addMarker(new MarkerOptions().position(points.get(0).getLatLng()).zIndex(9).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.bubble_start))));
                    aMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1).getLatLng()).zIndex(10).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.bubble_end))));
                    // The camera moves to the first point at zoom 18, tilt 0 and bearing 30,
                    // animated over 1000 ms.
                    LatLng point = new LatLng(points.get(0).getLatitude(), points.get(0).getLongitude());
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(point, 18, 0, 30));//地图移动到数据点位置
                    aMap.animateCamera(update, 1000, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int status) {
        // The screenshot requested by the share listener arrives here, and shortcut composes,
        // saves and shares it.
        shortcut(bitmap);
    }

    /**
     * 分享选择监听器
     */
    class OnItemClickListener implements ShareAdapter.GridViewOnItemListener {

        @Override
        public void onGridViewOnItemListener(int position) {
            // mPosition has to be stored before the screenshot request, because shortcut reads it
            // when the callback arrives.
            mPosition = position;
            aMap.getMapScreenShot(SportRunHistoryDetailActivity.this);
        }
    }
}
