/*
 * Runs a splash screen: it applies the saved language, starts a location lookup, plays a video
 * from the app's resources, and moves on to MainActivity after six seconds or when the skip label
 * is tapped. switchLanguage runs before super.onCreate and setContentView, so the layout is
 * inflated with the chosen locale. getLocation stores the last known fix and registers
 * locationListener, and both write latitude and longitude through UserInfoUtils. onDestroy cancels
 * the timer and unregisters the listener. When permission is granted after the first request,
 * onRequestPermissionsResult calls getLocation again. getCount posts the user id to a server and
 * ignores the reply.
 */
package com.solnelor.itesabai.me.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.activity.MainActivity;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.solnelor.itesabai.view.CommonVideoView;

import java.util.List;
import java.util.Locale;

import yimei.solnelor.com.googlemapdemo.PermissionUtils;

public class StartVedioActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    private CommonVideoView mVideoView;
    /**
     * Set to true when the user refuses location access.
     */
    private boolean mPermissionDenied = false;
    private TextView skipTextView;
    private CountDownTimer countDownTimer;
    private LocationManager locationManager;
    /**
     * Set by getLocation to GPS when that provider is enabled, else to network.
     */
    private String provider;
    /**
     * Sent with every permission request here; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the locale is already applied to the resources when the
        // layout is inflated.
        switchLanguage(this);
        super.onCreate(savedInstanceState);
        // Called before setContentView. If the permission is missing it asks for it and carries on
        // without waiting for an answer.
        getLocation(locationListener);
        setContentView(R.layout.activity_start_vedio);
        mVideoView = (CommonVideoView) findViewById(R.id.videoView);
        skipTextView = (TextView) findViewById(R.id.tv_skip);
        // Concatenating with "" turns a null id into the text "null", which is not empty. Only an
        // id that is already an empty string skips getCount.
        if (!TextUtils.isEmpty(UserInfoUtils.getId(this) + "")) {
            getCount();
        }

        // A placeholder view stays visible until the first video frame is drawn. The info listener
        // can only be attached once the MediaPlayer exists, which is why it is set inside
        // onPrepared.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                final View placeholder = findViewById(R.id.placeholder);

                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            placeholder.setVisibility(View.GONE);
                        }
                        // Returns true for every info event, including those other than rendering
                        // start.
                        return true;
                    }
                });


            }
        });

        // Called after the prepared listener is set, so the listener is in place before
        // preparation finishes.
        playVideoView();

        skipTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartVedioActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });
        // The timer runs for 6000 ms with a tick about every 1000 ms. Integer division truncates,
        // so a first tick at 5999 ms shows "5" followed by the skip text, then "4", and so on.
        // onFinish opens MainActivity just as a tap on skip does.
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                skipTextView.setText(millisUntilFinished / 1000 + getResources().getString(R.string.skip));
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(StartVedioActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }.start();
    }

    private void playVideoView() {
        // The video is addressed by an android.resource URI built from the package name and a
        // fixed numeric resource id.
        mVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131230720"));
        mVideoView.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Playback is stopped here and only started again from onCreate, because onRestart just calls
     * super. A screen brought back after onStop therefore shows no video.
     */
    @Override
    protected void onStop() {
        mVideoView.stopPlayback();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // locationManager is assigned near the start of getLocation, before its early return, so
        // it is set once onCreate has run.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only results for the request code used in this class are handled.
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
            return;
        }

        // This runs after onCreate has already attempted the lookup without the permission; a
        // grant here repeats getLocation.
        if (PermissionUtils.isPermissionGranted(permissions, grantResults,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
//拿到权限    获取权限
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // If the permission is still not held, it is requested again. Otherwise the lookup
                // is repeated now that it is allowed.
                PermissionUtils.requestPermission(this, LOCATION_PERMISSION_REQUEST_CODE,
                        android.Manifest.permission.ACCESS_FINE_LOCATION, true);

            } else {
                getLocation(locationListener);
            }


        } else {
            //没有获得权限
            mPermissionDenied = true;

        }
    }

    /**
     * Only onLocationChanged acts; the status and provider callbacks are empty.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onLocationChanged(Location location) {
            double latitude = location.getLatitude();//纬度
            double longitude = location.getLongitude();//经度
            // Coordinates are stored as text through double-to-string concatenation; for example,
            // 12.5 becomes "12.5".
            UserInfoUtils.setLatitude(StartVedioActivity.this, latitude + "");
            UserInfoUtils.setLongitude(StartVedioActivity.this, longitude + "");
            Log.i("chh", "latitude==" + latitude + "longitude==" + longitude);
        }
    };

    /**
     * 切换语言
     *
     * @param context
     */
    public void switchLanguage(Context context) {
        Resources resources = context.getResources();// 获得res资源对象
        Configuration config = resources.getConfiguration();// 获得设置对象

        DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。

        // The stored code selects the locale. An empty code is derived from the device locale and
        // saved; "0", "1" and "2" are applied and saved again; any other code applies the device
        // default and saves nothing.
        String language = UserInfoUtils.getMutlLanguge(context);


        if (TextUtils.isEmpty(language)) {
            // The first run has no code. A device whose language is "zh" gets simplified Chinese
            // and code "0", and any other language gets US English and code "1". Later runs
            // therefore go through the switch.
            config.locale = Locale.getDefault();
            Log.i("chh", "config.locale.getLanguage()====" + config.locale.getLanguage());
            if (config.locale.getLanguage().equals("zh")) {
                config.locale = Locale.SIMPLIFIED_CHINESE;

                UserInfoUtils.setLanguge(this, "zh");
                UserInfoUtils.setMutlLanguge(this, "0");
            } else {//默认切换为英文
                config.locale = Locale.US;
                UserInfoUtils.setLanguge(this, "en");
                UserInfoUtils.setMutlLanguge(this, "1");
            }
            resources.updateConfiguration(config, dm);
        } else {
            switch (language) {
                case "0":
                    config.locale = Locale.SIMPLIFIED_CHINESE; // 简体中文
                    resources.updateConfiguration(config, dm);

                    UserInfoUtils.setLanguge(this, "zh");
                    UserInfoUtils.setMutlLanguge(this, "0");
                    break;
                case "1":
                    config.locale = Locale.US;// 英文
                    resources.updateConfiguration(config, dm);

                    UserInfoUtils.setLanguge(this, "en");
                    UserInfoUtils.setMutlLanguge(this, "1");
                    break;
                case "2":
                    // Unlike the other cases, this one also changes the JVM-wide default Locale
                    // through setDefault, so code that later reads Locale.getDefault sees this
                    // locale too.
                    Locale laoLocale = new Locale("lo", "LA", ""); // 指定为老挝语
                    Locale.setDefault(laoLocale);
                    config.locale = laoLocale;
                    resources.updateConfiguration(config, dm);
                    UserInfoUtils.setLanguge(this, "lo");
                    UserInfoUtils.setMutlLanguge(this, "2");
                    break;
                // An unknown code writes nothing back, so the same code is read again on the next
                // start.
                default:
                    config.locale = Locale.getDefault();
                    resources.updateConfiguration(config, dm);
                    break;
            }

        }
    }


    private void getLocation(LocationListener locationListener) {
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous. The code below runs whether or not the permission is
            // held, and a later grant calls this method again.
            PermissionUtils.requestPermission(this, LOCATION_PERMISSION_REQUEST_CODE,
                    android.Manifest.permission.ACCESS_FINE_LOCATION, true);

        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers. If neither GPS nor network is enabled,
        // the method returns without reading a fix or registering the listener.
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            return;
        }
        // the lookup and the updates below use the network provider when it is enabled, else GPS
        String provider = providers.contains(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : this.provider;
        // getLastKnownLocation can return null when no fix is cached. In that case nothing is
        // stored until the listener receives a location.
        Location location = locationManager.getLastKnownLocation(provider);
        Log.i("chh", "location==" + location);
        if (location != null) {
            double latitude = location.getLatitude();//纬度
            double longitude = location.getLongitude();//经度
            UserInfoUtils.setLatitude(this, latitude + "");
            UserInfoUtils.setLongitude(this, longitude + "");
            Log.i("chh", "latitude==" + latitude + "longitude==" + longitude);
        }
        // Updates arrive no more often than every 3000 ms and only after moving at least 1 metre,
        // until onDestroy removes them.
        locationManager.requestLocationUpdates(provider, 3000, 1, locationListener);
    }


    /**
     * Both callbacks are empty, so neither a reply nor a failure changes the screen or any stored
     * value.
     */
    private void getCount() {
        AsyHttpClicenUtils.getNewInstance(mVideoView).asyHttpClicenUtils(this, Object.class, mVideoView, new IUpdateUI<Object>() {
            @Override
            public void update(Object object, LoadingAndRetryManager loadingAndRetryManager) {

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://search.shop.example/index/login", Q_RequestParams.count(UserInfoUtils.getId(this)), false);
    }
}
