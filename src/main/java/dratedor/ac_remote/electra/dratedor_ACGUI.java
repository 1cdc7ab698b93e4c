/*
 * Works as an air-conditioner remote: it loads a JSON table of named IR codes for the remote named
 * by the launching intent, shows power, mode, fan, swing and temperature controls, and sends the
 * matching code when a control is tapped. onCreate picks one of four IR back ends (an HTC
 * compatibility wrapper, an LG blaster, the platform ConsumerIrManager, or a reflective "irda"
 * service), and sendIRCode repeats the same tests on every send, so the two chains must stay in
 * step. The button handlers share the is_On flag and cyclic counters, turn a counter value into a
 * code name, and pass it to SendIRFunction. View sizes are scaled from a 1080x1920 reference, and
 * an interstitial ad may be shown before the activity closes.
 */
package dratedor.ac_remote.electra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import dratedor.ac_remote.electra.dratedor_Extra.dratedor_ConsumerIrManagerCompat;
import dratedor.ac_remote.electra.dratedor_lge.dratedor_hardware.dratedor_IRBlaster.dratedor_IRBlaster;
import dratedor.ac_remote.electra.dratedor_lge.dratedor_hardware.dratedor_IRBlaster.dratedor_IRBlasterCallback;

import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class dratedor_ACGUI extends Activity {
    String manufacturer;
    int currentapiVersion;
    SharedPreferences preferences;
    String releaseVersion , savedRemote;
    MediaPlayer player;
    /**
     * Maps code names such as "Power On" or "Cool Temp 24" to raw code strings. It stays null if
     * loading fails, and every lookup then throws inside the senders' catch blocks.
     */
    JSONObject currentRemote;

    /**
     * Position in the fan cycle: 0 before the first press, then 1 to 4, and back to 0 after Fan
     * Auto is sent.
     */
    public int counterFan=0;
    /**
     * Position in the mode cycle: 1 to 5 for Cool, Dry, Fan, Heat and Auto, reset to 0 after Auto
     * so the next press gives Cool again.
     */
    public int counterMode=0;
    public int counterSwing=0;
    /**
     * Selected temperature in degrees. It starts at 24, which matches the display set on power on,
     * and TempUp and TempDown keep it within 18 to 30.
     */
    public int counterTemp=24;
    LinearLayout degrr_lay;
    RelativeLayout temp_layout;
    TextView textMode , textFan , degree;
    ImageView Power_btn , fan, Btn_up, Btn_down , btn_back, textTemp;
    ImageView auto,mode,cool,dry,fan_,heat , swing;
    LinearLayout lay_below_btns;
    RelativeLayout lay_main,layout2 , tool_bar;

    /**
     * Static and set in onCreate, so getContext returns the most recently created instance of this
     * activity.
     */
    private static Context mContext;

    private dratedor_IRBlaster mIR;
    /**
     * LGIRst, read from preferences, turns the LG path off on LG devices. LGIRst2 turns it on for
     * any device, because of how the selection test groups its terms.
     */
    boolean LGIRst = false , LGIRst2 = false;

    ConsumerIrManager CIR;
    Object irService;
    dratedor_ConsumerIrManagerCompat mCIR;
    /**
     * True only when the platform IR service exists and reports an emitter; sendIRCode uses the
     * platform path only when it is set.
     */
    public boolean IRb = false;

    /**
     * Opened once in onCreate and reused by every beep. It stays null if the asset cannot be
     * opened.
     */
    AssetFileDescriptor beepFileDescriptor = null;
    /**
     * When set, the platform path converts each pattern value from carrier cycles to microseconds
     * before transmitting.
     */
    boolean scaleTiming = false;

    int screenWidth;
    int screenHeight;
    InterstitialAd interstitialAd;

    Method writeIrsendMethod;

    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is inflated into the
        // fullscreen window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dratedor_act_ac_gui);

        // The raw pixel size is kept for resize, which scales every view from a 1080x1920
        // reference.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The ad is created at startup, so a loaded ad can be ready by the time the user presses
        // back.
        loadInterstitial();
        Intent i = getIntent();

        layout2 = findViewById(R.id.layout2);
        preferences = getSharedPreferences("spwremote",Context.MODE_PRIVATE);

        savedRemote = preferences.getString("ACRemote", "Samsung_AC1");
        // The intent's "acname" extra replaces the stored value, so the remote that gets loaded is
        // the one named by the launching intent.
        savedRemote = i.getStringExtra("acname");

        // The "port1" preference locks the screen to portrait; when it is false the orientation is
        // left to the system.
        if (preferences.getBoolean("port1", false) == true) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        LGIRst = preferences.getBoolean("LGIRst",false);
        LGIRst2 = preferences.getBoolean("LGIRst2",false);

        mContext = this;

        // The code table must be loaded before any button handler runs, because all of them look
        // up their codes in currentRemote.
        loadCurrentRemote(savedRemote);

        textMode = findViewById(R.id.textView1);
        textFan = findViewById(R.id.textView2);
        textTemp = findViewById(R.id.textView3);

        textMode.setTextColor(Color.RED);
        textMode.setText("A/C OFF");

        currentapiVersion = android.os.Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;

        // An AssetFileDescriptor is used because the mp3 sits inside the APK, so the player needs
        // its offset and length rather than a path.
        try {
            beepFileDescriptor = getAssets().openFd("sound/beep.mp3");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Sound Error", "msg:" + e.getMessage());
        }

        // The manufacturer test is case-sensitive and applies only below Android M; this branch
        // and the first branch in sendIRCode must use the same test.
        if("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                mCIR = dratedor_ConsumerIrManagerCompat.createInstance(getApplicationContext());
                mCIR.start();
            } catch (Exception e) {
                Log.e("IR","Error HTC IR API 19.");
                Toast.makeText(getApplicationContext(),"Error HTC IR...Your HTC has IR blaster? Visit the support website.",Toast.LENGTH_LONG).show();
            }
        } else if(manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !LGIRst || LGIRst2) {
            mIR = null;
            // mIR stays null when the LG SDK is missing, and the toast below tells the user. The
            // ready callback is a field initializer, so it already exists when it is passed here.
            if (dratedor_IRBlaster.isSdkSupported(this)) {

                mIR = dratedor_IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
            }
            if (mIR == null) {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(getApplicationContext(),"Error LG IR...Your LG has IR blaster? Visit the support website.",Toast.LENGTH_LONG).show();
            }
        } else {
            // ConsumerIrManager exists only from KitKat. Below that, IRb stays false and
            // sendIRCode falls through to the reflective "irda" path.
            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

                if(CIR!=null) {
                    IRb = CIR.hasIrEmitter();
                }

                if (!IRb) {
                    Toast.makeText(getApplicationContext(),"API: "+String.valueOf(currentapiVersion) +
                            ", O.S: Android 4.4.2 or higher.\n"+"Maybe your phone or tablet has not IR emitter.Visit the support website.",Toast.LENGTH_SHORT).show();
                }

            }

            // The check runs even when no emitter was found. When the release is 4.4.3, 4.4.4 or
            // Lollipop and later, and the "IRst" preference is not set, patterns are converted to
            // microseconds before they are sent.
            releaseVersion = android.os.Build.VERSION.RELEASE;
            boolean IRst = preferences.getBoolean("IRst", false);
            if ((releaseVersion.equals("4.4.3") || releaseVersion.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) && !IRst) {
                scaleTiming = true;
            }
        }
        // init must run before resize, because resize sets layout params on the views that init
        // looks up.
        init();
        resize();


    }

    /**
     * Hooked to a view's click and routed through onBackPressed, so the same ad-then-finish logic
     * applies to the on-screen back button.
     */
    public void GoBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The ad loads only when dratedor_SpleshScreen.isfromplay is true; otherwise isLoaded()
        // is false and back exits directly. When the ad is shown, the activity finishes only once
        // it is closed.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
            interstitialAd.show();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Looks up the views used by resize and the handlers. layout2, textMode, textFan and textTemp
     * are already bound in onCreate.
     */
    private void init(){
        degrr_lay= findViewById(R.id.degrr_lay);
        lay_below_btns = findViewById(R.id.lay_below_btns);
        tool_bar = findViewById(R.id.tool_bar2);
        Power_btn = findViewById(R.id.button_1);
        btn_back = findViewById(R.id.btn_back1);
        temp_layout = findViewById(R.id.temp_layout);
        auto = findViewById(R.id.auto);
        cool = findViewById(R.id.cool);
        dry = findViewById(R.id.dry);
        fan_ = findViewById(R.id.fan_);
        heat = findViewById(R.id.heat);
        mode = findViewById(R.id.button_5);
        swing = findViewById(R.id.button_6);
        lay_main = findViewById(R.id.lay_main);
        Btn_up = findViewById(R.id.button_3);
        Btn_down = findViewById(R.id.button_4);
        fan = findViewById(R.id.button_2);
        degree = findViewById(R.id.degree);
    }

    /**
     * Each size is screen size times reference size divided by 1080 or 1920. For a 720x1280 screen
     * the power button is 176*720/1080 = 117 px wide (integer division drops .33) and
     * 174*1280/1920 = 116 px high.
     */
    private void resize(){

        RelativeLayout.LayoutParams LParams = new RelativeLayout.LayoutParams(screenWidth,screenHeight);
        layout2.setLayoutParams(LParams);

        // Multiplying before dividing keeps precision; 1080/1080 leaves the full width.
        RelativeLayout.LayoutParams tool_bar_LParams = new RelativeLayout.LayoutParams(screenWidth*1080/1080,screenHeight*150/1920);
        tool_bar.setLayoutParams(tool_bar_LParams);

        RelativeLayout.LayoutParams Power_btn_LParams = new RelativeLayout.LayoutParams(screenWidth*176/1080,screenHeight*174/1920);
        Power_btn_LParams.addRule(RelativeLayout.BELOW,R.id.tool_bar2);
        Power_btn_LParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Power_btn_LParams.setMargins(screenWidth*20/1080,screenHeight*20/1920,screenWidth*20/1080,screenHeight*20/1920);
        Power_btn.setLayoutParams(Power_btn_LParams);

        RelativeLayout.LayoutParams temp_layout_LParams = new RelativeLayout.LayoutParams(screenWidth*1066/1080,screenHeight*797/1920);
        temp_layout_LParams.addRule(RelativeLayout.BELOW,R.id.button_1);
        temp_layout_LParams.setMargins(screenWidth*10/1080,screenHeight*10/1920,screenWidth*10/1080,screenHeight*10/1920);
        temp_layout.setLayoutParams(temp_layout_LParams);

        RelativeLayout.LayoutParams btn_back_LParams = new RelativeLayout.LayoutParams(screenWidth*58/1080,screenHeight*36/1920);
        btn_back_LParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        btn_back.setLayoutParams(btn_back_LParams);

        RelativeLayout.LayoutParams lay_below_btn_LParams = new RelativeLayout.LayoutParams(screenWidth*1050/1080,screenHeight*730/1920);
        lay_below_btn_LParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lay_below_btn_LParams.addRule(RelativeLayout.BELOW,R.id.temp_layout);
        lay_below_btn_LParams.setMargins(screenWidth*10/1080,screenHeight*10/1920,screenWidth*10/1080,screenHeight*10/1920);
        lay_below_btns.setLayoutParams(lay_below_btn_LParams);

        RelativeLayout.LayoutParams text_temp_LParams = new RelativeLayout.LayoutParams(screenWidth*937/1080,screenHeight*576/1920);
        text_temp_LParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_temp_LParams.setMargins(screenWidth*10/1080,screenHeight*30/1920,screenWidth*10/1080,screenHeight*10/1920);
        textTemp.setLayoutParams(text_temp_LParams);

        // One LayoutParams instance is shared by all five mode icons, so any change to it affects
        // all of them.
        RelativeLayout.LayoutParams mode_LParams = new RelativeLayout.LayoutParams(screenWidth*88/1080,screenHeight*123/1920);
        mode_LParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        cool.setLayoutParams(mode_LParams);
        fan_.setLayoutParams(mode_LParams);
        heat.setLayoutParams(mode_LParams);
        dry.setLayoutParams(mode_LParams);
        auto.setLayoutParams(mode_LParams);

        RelativeLayout.LayoutParams lay_deg_LParams = new RelativeLayout.LayoutParams(screenWidth*250/1080,screenHeight*250/1920);
        lay_deg_LParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        degrr_lay.setLayoutParams(lay_deg_LParams);

        // The mode and swing buttons also share one instance, sized at 249/1080 of the width and
        // 249/1920 of the height.
        RelativeLayout.LayoutParams mode_btn_LParams = new RelativeLayout.LayoutParams(screenWidth*249/1080,screenHeight*249/1920);
        mode_btn_LParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        mode.setLayoutParams(mode_btn_LParams);
        swing.setLayoutParams(mode_btn_LParams);

        RelativeLayout.LayoutParams lay_main_LParams = new RelativeLayout.LayoutParams(screenWidth*256/1080,screenHeight*511/1920);
        lay_main_LParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        lay_main.setLayoutParams(lay_main_LParams);

        // The down arrow is pinned to the bottom of its parent while the up arrow keeps the
        // default top position, so the two sit at opposite ends of lay_main.
        RelativeLayout.LayoutParams btn_dn_LParams = new RelativeLayout.LayoutParams(screenWidth*110/1080,screenHeight*214/1920);
        btn_dn_LParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btn_dn_LParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        Btn_down.setLayoutParams(btn_dn_LParams);

        RelativeLayout.LayoutParams btn_up_LParams = new RelativeLayout.LayoutParams(screenWidth*110/1080,screenHeight*214/1920);
        btn_up_LParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Btn_up.setLayoutParams(btn_up_LParams);

        RelativeLayout.LayoutParams fan_btn_LParams = new RelativeLayout.LayoutParams(screenWidth*249/1080,screenHeight*249/1920);
        fan_btn_LParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        fan.setLayoutParams(fan_btn_LParams);
    }

    /**
     * Reads the file named after the remote from the "accodes/" folder and takes the entry stored
     * under that same name. On any error it logs and leaves currentRemote as it was, which is null
     * on the first load.
     */
    private void loadCurrentRemote(String savedRemote) {
        try {

            currentRemote = dratedor_Utils.getJSONObjectFromFile(savedRemote, "accodes/").getJSONObject(savedRemote);
            Log.e("hello","=>"+currentRemote);
            setTitle(savedRemote);
        } catch (Exception ex) {
            Log.e("Error:", "msg:" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Set only by the LG ready callback.
     */
    boolean mIR_ready = false;

    /**
     * Generic handler for buttons whose tag is a code name. The label is updated before the
     * lookup, so it changes even when the tag has no matching code; a missing tag or key is
     * printed and ignored.
     */
    public void onClick(View btn) {
        try {
            String codeName =btn.getTag().toString();
            textMode.setTextColor(Color.RED);
            textMode.setText(codeName);

            String rawCode=currentRemote.getString(codeName);
            sendIRCode(rawCode);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Gates every handler except onClick: mode, fan, temperature, swing and beep do nothing while
     * it is false.
     */
    boolean is_On= false;
    /**
     * Toggles power. Turning on resets the display to Cool mode, Fan Auto and 24 degrees, but
     * leaves counterMode, counterFan and counterTemp as they were.
     */
    public void PowerOff(View view) {

        if(is_On){

            // Turning off hides the degree box and shows the "no" temperature image before sending
            // "Power Off".
            textTemp.setImageResource(R.drawable.no);
            degrr_lay.setVisibility(View.GONE);
            SendIRFunction("Power Off");
            textMode.setTextColor(Color.parseColor("#ff0000"));
            textMode.setText("Power Off");
            textFan.setText(" ");
            is_On =false;
        }else{
            degrr_lay.setVisibility(View.VISIBLE);
            SendIRFunction("Power On");
            textMode.setTextColor(Color.parseColor("#00ffff"));
            fan_.setImageResource(R.drawable.fan_unpress);
            heat.setImageResource(R.drawable.heat_unpress);
            auto.setImageResource(R.drawable.auto_unpress);
            dry.setImageResource(R.drawable.dry_unpress);
            cool.setImageResource(R.drawable.cool_press);
            textFan.setText("Fan Auto");
            textTemp.setImageResource(R.drawable.temp24);
            degree.setText("24");
            is_On =true;
        }
    }

    public void SendIRModeCool() {
        SendIRFunction("Cool");
    }

    public void SendIRModeDry() {
        SendIRFunction("Dry");
    }

    public void SendIRModeHeat() {
        SendIRFunction("Heat");
    }

    public void SendIRModeFan() {
        SendIRFunction("Fan");
    }

    public void SendIRModeAuto() {
        SendIRFunction("Auto");
    }

    /**
     * Clears all mode icons, then advances counterMode and sends the code for the new position.
     * From 4 (Heat), a press gives 5, which sends Auto and resets the counter to 0, so the next
     * press gives 1 (Cool).
     */
    public void Mode(View view) {
        if(is_On){
            beep_play();
            dry.setImageResource(R.drawable.dry_unpress);
            cool.setImageResource(R.drawable.cool_unpress);
            heat.setImageResource(R.drawable.heat_unpress);
            auto.setImageResource(R.drawable.auto_unpress);
            fan_.setImageResource(R.drawable.fan_unpress);
            counterMode++;

            // The checks are separate ifs rather than else-ifs; this works because counterMode
            // holds exactly one value after the increment.
            if(counterMode==1){
                SendIRModeCool();
                textMode.setTextColor(Color.parseColor("#000000"));
                textMode.setText("Mode Cool");
                cool.setImageResource(R.drawable.cool_press);
            }
            if(counterMode==2){
                SendIRModeDry();
                textMode.setTextColor(Color.parseColor("#000000"));
                textMode.setText("Mode Dry");
                dry.setImageResource(R.drawable.dry_press);
            }
            if(counterMode==3){
                SendIRModeFan();
                textMode.setTextColor(Color.parseColor("#ffffff"));
                textMode.setText("Mode Fan");
                fan_.setImageResource(R.drawable.fan_press);
            }
            if(counterMode==4){
                SendIRModeHeat();
                textMode.setTextColor(Color.parseColor("#ff0000"));
                textMode.setText("Mode Heat");
                heat.setImageResource(R.drawable.heat_press);
            }
            if(counterMode==5){
                SendIRModeAuto();
                textMode.setTextColor(Color.parseColor("#ffffff"));
                textMode.setText("Mode Auto");
                counterMode=0;
                auto.setImageResource(R.drawable.auto_press);
            }
        }
    }


    /**
     * Steps through Low, Medium, High and Auto; at 4 it sends Fan Auto and wraps the counter to 0.
     * Each press also redraws the temperature display at 24 and highlights the fan mode icon.
     */
    public void Fan(View view) {
        if(is_On){
            beep_play();
            // Only the displayed image and text are reset to 24; counterTemp keeps its value.
            textTemp.setImageResource(R.drawable.temp24);
            degree.setText("24");
            counterFan++;
            if(counterFan==1){
                SendIRFanLow();
                textFan.setText("Fan low");
            }
            if(counterFan==2){
                SendIRFanMedium();
                textFan.setText("Fan medium");
            }
            if(counterFan==3){
                SendIRFanHigh();
                textFan.setText("Fan high");
            }

            if(counterFan==4){
                SendIRFanAuto();
                textFan.setText("Fan auto");
                counterFan=0;
            }
            fan_.setImageResource(R.drawable.fan_press);
            heat.setImageResource(R.drawable.heat_unpress);
            auto.setImageResource(R.drawable.auto_unpress);
            dry.setImageResource(R.drawable.dry_unpress);
            cool.setImageResource(R.drawable.cool_unpress);
        }
    }

    public void SendIRFanLow() {
        SendIRFunction("Fan Low");
    }

    public void SendIRFanMedium() {
        SendIRFunction("Fan Medium");
    }

    public void SendIRFanHigh() {
        SendIRFunction("Fan High");
    }

    public void SendIRFanAuto() {
        SendIRFunction("Fan Auto");
    }
    /**
     * Plays only while powered on. Any previous player is stopped and released first, so repeated
     * taps never hold more than one MediaPlayer.
     */
    public void beep_play() {
        if(is_On) {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
            try {
                player = new MediaPlayer();
                // The offset and length restrict playback to the mp3's bytes within the shared APK
                // descriptor.
                player.setDataSource(beepFileDescriptor.getFileDescriptor(), beepFileDescriptor.getStartOffset(), beepFileDescriptor.getLength());
                player.prepare();
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        player.start();
                        Log.e("heelo", ">>");
                    }
                });
            } catch (IOException ex) {
                ex.printStackTrace();
                Log.e("heelo", ">>" + ex.getMessage());
            }
        }
    }

    /**
     * Increments, then sends "Cool Temp N" for N from 18 to 30 whatever the current mode is. At
     * 30, a press makes 31, which matches no case, so nothing is sent and the value is clamped
     * back to 30.
     */
    public void TempUp(View view) {
        if(is_On){
            beep_play();
            textFan.setText("Fan auto");
            counterTemp++;
            if(counterTemp == 18){
                SendIRFunction("Cool Temp 18");
                textTemp.setImageResource(R.drawable.temp18);
                degree.setText("18");
            }if(counterTemp == 19){
                SendIRFunction("Cool Temp 19");
                textTemp.setImageResource(R.drawable.temp19);
                degree.setText("19");
            }if(counterTemp == 20){
                SendIRFunction("Cool Temp 20");
                textTemp.setImageResource(R.drawable.temp20);
                degree.setText("20");
            }if(counterTemp == 21){
                SendIRFunction("Cool Temp 21");
                textTemp.setImageResource(R.drawable.temp21);
                degree.setText("21");
            }if(counterTemp == 22){
                SendIRFunction("Cool Temp 22");
                textTemp.setImageResource(R.drawable.temp22);
                degree.setText("22");
            }if(counterTemp == 23){
                SendIRFunction("Cool Temp 23");
                textTemp.setImageResource(R.drawable.temp23);
                degree.setText("23");
            }if(counterTemp == 24){
                SendIRFunction("Cool Temp 24");
                textTemp.setImageResource(R.drawable.temp24);
                degree.setText("24");
            }if(counterTemp == 25){
                SendIRFunction("Cool Temp 25");
                textTemp.setImageResource(R.drawable.temp25);
                degree.setText("25");
            }if(counterTemp == 26){
                SendIRFunction("Cool Temp 26");
                textTemp.setImageResource(R.drawable.temp26);
                degree.setText("26");
            }if(counterTemp == 27){
                SendIRFunction("Cool Temp 27");
                textTemp.setImageResource(R.drawable.temp27);
                degree.setText("27");
            }if(counterTemp == 28){
                SendIRFunction("Cool Temp 28");
                textTemp.setImageResource(R.drawable.temp28);
                degree.setText("28");
            }if(counterTemp == 29){
                SendIRFunction("Cool Temp 29");
                textTemp.setImageResource(R.drawable.temp29);
                degree.setText("29");
            }if(counterTemp == 30){
                SendIRFunction("Cool Temp 30");
                textTemp.setImageResource(R.drawable.temp30);
                degree.setText("30");
            }

            // The clamp runs after the matching, so the press that reaches 31 sends no code.
            if (counterTemp >= 31) {
                counterTemp = 30;
            }
        }
    }

    /**
     * Decrements and clamps before matching, so the value never drops below 18. A press at 18
     * gives 17, is clamped to 18, and sends "Cool Temp 18" again.
     */
    public void TempDown(View view) {
        if(is_On){
            beep_play();
            textFan.setText("Fan auto");
            counterTemp--;
            if(counterTemp<=17){
                counterTemp=18;
            }
            if(counterTemp == 18){
                SendIRFunction("Cool Temp 18");
                textTemp.setImageResource(R.drawable.temp18);
                degree.setText("18");
            }if(counterTemp == 19){
                SendIRFunction("Cool Temp 19");
                textTemp.setImageResource(R.drawable.temp19);
                degree.setText("19");
            }if(counterTemp == 20){
                SendIRFunction("Cool Temp 20");
                textTemp.setImageResource(R.drawable.temp20);
                degree.setText("20");
            }if(counterTemp == 21){
                SendIRFunction("Cool Temp 21");
                textTemp.setImageResource(R.drawable.temp21);
                degree.setText("21");
            }if(counterTemp == 22){
                SendIRFunction("Cool Temp 22");
                textTemp.setImageResource(R.drawable.temp22);
                degree.setText("22");
            }if(counterTemp == 23){
                SendIRFunction("Cool Temp 23");
                textTemp.setImageResource(R.drawable.temp23);
                degree.setText("23");
            }if(counterTemp == 24){
                SendIRFunction("Cool Temp 24");
                textTemp.setImageResource(R.drawable.temp24);
                degree.setText("24");
            }if(counterTemp == 25){
                SendIRFunction("Cool Temp 25");
                textTemp.setImageResource(R.drawable.temp25);
                degree.setText("25");
            }if(counterTemp == 26){
                SendIRFunction("Cool Temp 26");
                textTemp.setImageResource(R.drawable.temp26);
                degree.setText("26");
            }if(counterTemp == 27){
                SendIRFunction("Cool Temp 27");
                textTemp.setImageResource(R.drawable.temp27);
                degree.setText("27");
            }if(counterTemp == 28){
                SendIRFunction("Cool Temp 28");
                textTemp.setImageResource(R.drawable.temp28);
                degree.setText("28");
            }if(counterTemp == 29){
                SendIRFunction("Cool Temp 29");
                textTemp.setImageResource(R.drawable.temp29);
                degree.setText("29");
            }if(counterTemp == 30){
                SendIRFunction("Cool Temp 30");
                textTemp.setImageResource(R.drawable.temp30);
                degree.setText("30");
            }
        }
    }

    /**
     * Alternates between the "Swing 1" and "Swing 2" codes; the counter returns to 0 after Swing
     * 2.
     */
    public void Swing(View view) {
        if(is_On){
            beep_play();
            counterSwing++;
            if(counterSwing==1){
                SendIRFunction("Swing 1");
            }
            if(counterSwing==2){
                SendIRFunction("Swing 2");
                counterSwing=0;
            }

        }
    }

    /**
     * Looks up the code name in the loaded table and sends it. A missing key (JSONException) or a
     * null table is printed and ignored, so the user gets no message.
     */
    public void SendIRFunction(String fName) {
        try {
            String rawCode = currentRemote.getString(fName);
            sendIRCode(rawCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vibrates unless the user turned it off, then sends through the back end that onCreate
     * prepared. Each branch repeats onCreate's test, so a send always uses the object that was set
     * up for it.
     */
    @SuppressLint({"WrongConstant", "NewApi"})
    public void sendIRCode(String rawCode) {
        // The "vib" preference defaults to true, so vibration is on until it is turned off.
        if(preferences.getBoolean("vib", true)) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(40);
        }

        if("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {

                // A raw code is "frequency,v1,v2,...": the first field is the carrier frequency in
                // Hz and the rest form the on/off pattern. Any non-numeric field throws and lands
                // in the catch.
                String[] rawCodeData = rawCode.split(",");
                int carrierFrequency = Integer.parseInt(rawCodeData[0]);

                // The pattern has one element fewer than the split fields, because the frequency
                // is not part of it.
                int pattern[] = new int[rawCodeData.length - 1];
                for (int c = 0; c < pattern.length; c++)
                    pattern[c] = Integer.parseInt(rawCodeData[c + 1]);
                mCIR.transmit(carrierFrequency, pattern);

                Log.e("INT", "=>" + carrierFrequency);

            } catch (Exception ex) {
                ex.printStackTrace();

                Log.e(" IR ", "Error HTC IR transmitting.");
                Toast.makeText(getApplicationContext(),"Error HTC IR transmitting.Your HTC has IR blaster ?",Toast.LENGTH_SHORT).show();
            }
        } else if(manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !LGIRst || LGIRst2) {

            // Grouped the same way as in onCreate, so LGIRst2 alone selects this branch.
            try {


                String[] rawCodeData = rawCode.split(",");
                int carrierFrequency = Integer.parseInt(rawCodeData[0]);
                int pattern[] = new int[rawCodeData.length - 1];
                for (int c = 0; c < pattern.length; c++)
                    pattern[c] = Integer.parseInt(rawCodeData[c + 1]);

                // The LG blaster always takes durations in microseconds, not carrier cycles
                for (int p = 0; p < pattern.length; p++) {
                    // Each value is converted from carrier cycles to microseconds. At 38000 Hz,
                    // 342 cycles become 342*1000000/38000 = 9000.
                    pattern[p] = (int) (pattern[p] * 1000000f / carrierFrequency);
                }
                Log.e("INT", "=>" + carrierFrequency);

                mIR.sendIRPattern(carrierFrequency, pattern);

            } catch (Exception ex) {
                ex.printStackTrace();

                Log.e(" IR ", "Error LGE IR transmitting.");
                Toast.makeText(getApplicationContext(),"Error LG IR transmitting...",Toast.LENGTH_SHORT).show();

            }
        } else if (currentapiVersion >= Build.VERSION_CODES.KITKAT && IRb) {
            // Reached only when an emitter was found; without one, the reflective path below is
            // tried instead.
            try {

                String[] rawCodeData = rawCode.split(",");
                int carrierFrequency = Integer.parseInt(rawCodeData[0]);

                int pattern[] = new int[rawCodeData.length - 1];
                for (int c = 0; c < pattern.length; c++)
                    pattern[c] = Integer.parseInt(rawCodeData[c + 1]);

                // Uses the same cycles-to-microseconds formula as the LG branch, applied only when
                // onCreate set scaleTiming.
                if (scaleTiming) {
                    for (int p = 0; p < pattern.length; p++) {
                        pattern[p] = (int) (pattern[p] * 1000000f / carrierFrequency);
                    }
                }
                Log.e("INT", "=>" + pattern);

                CIR.transmit(carrierFrequency, pattern);


            } catch (Exception ex) {
                ex.printStackTrace();

                Log.e(" IR ", "Error transmitting.");
                Toast.makeText(getApplicationContext(),"Error IR transmitting.",Toast.LENGTH_LONG).show();

            }
        } else {
            // Fallback for devices below KitKat, or without a reported emitter, that are neither
            // HTC nor on the LG path. The raw code string is passed whole rather than parsed.
            try {
                // Looked up by name on each send; if the service is absent, the call on null
                // throws and the catch shows the toast.
                irService = getSystemService("irda");
                Class<?> irServiceClass = irService.getClass();
                // Resolved by reflection for a method taking one String; if no such method exists,
                // NoSuchMethodException goes to the same catch.
                writeIrsendMethod = irServiceClass.getMethod("write_irsend",String.class);

                writeIrsendMethod.invoke(irService,rawCode);

            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("Samsung IR ", "Error IR transmitting...");
                Toast.makeText(getApplicationContext(),"Error transmitting IR signal... Your phone or tablet has IR ?",Toast.LENGTH_LONG).show();

            }
        }
    }


    /**
     * Returns null until the first onCreate has run.
     */
    public static Context getContext(){
        return mContext;
    }


    /**
     * The ad unit is always configured, but loadAd runs only when the splash screen flagged
     * isfromplay. Otherwise isLoaded stays false and back exits without an ad.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_id));
        if(dratedor_SpleshScreen.isfromplay) {
            interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
        }
    }



    /**
     * A field initializer, so it exists before onCreate passes it to getIRBlaster.
     */
    public dratedor_IRBlasterCallback mIrBlasterReadyCallback = new dratedor_IRBlasterCallback() {

        @Override
        public void IRBlasterReady() {
            // Called by the LG blaster once it can send; only the mIR_ready flag records it.
            Log.d("IR","dratedor_IRBlaster is really ready");
            mIR_ready = true;
        }

        // The device-id and learning callbacks are left empty, because this remote only sends
        // codes.
        @Override
        public void newDeviceId(int id) {

        }

        @Override
        public void learnIRCompleted(int id) {

        }
    };
}
