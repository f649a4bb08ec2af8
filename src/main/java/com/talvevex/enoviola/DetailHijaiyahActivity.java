/*
 * Plays a numbered list of twenty bundled songs one at a time, showing each song's title, an HTML
 * page from the app assets in a WebView, and its elapsed and total time. onCreate reads the
 * starting song number and title from the intent, wires up the buttons and seek bar, and calls
 * putarLagu, which every song change goes through: it releases the old player, creates the new one
 * and starts a one-second Handler tick. The tick updates the seek bar and time labels and moves to
 * the next song near the end. Previous, next and the tick all wrap between 1 and 20, and a banner
 * ad loads alongside.
 */
package com.talvevex.enoviola;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talvevex.enoviola.Utils.GDPR;

public class DetailHijaiyahActivity extends AppCompatActivity  implements View.OnClickListener{
    /**
     * Static, so it is shared by every instance and outlives the activity; each onCreate
     * overwrites it with the latest intent's title.
     */
    public static String judul;
    @BindView(R.id.txtDurasi) TextView txtDurasi;
    @BindView(R.id.txtCurrentDurasi) TextView txtCurrentDurasi;
    @BindView(R.id.imageButton) ImageButton imageButton;
    @BindView(R.id.txt_nama_huruf) TextView txt_nama_huruf;
    @BindView(R.id.seekBar) SeekBar sb;
    @BindView(R.id.weblirik) WebView wv;
    @BindView(R.id.btn_prev) ImageButton btn_prev;
    @BindView(R.id.btn_next) ImageButton btn_next;

    private MediaPlayer mPlayer;
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Current song number; only the values 1 to 20 have a branch in putarLagu. The prev and next
     * buttons and the auto-advance change it, then call putarLagu.
     */
    int suara;
    private AdView adView;

    /**
     * When false, loadBannerAd only logs and leaves the ad view untouched.
     */
    boolean ENABLE_ADMOB_BANNER_ADS =true;
    /**
     * Number of songs; it bounds the wrap-around in onClick and nextLagu and matches the twenty
     * cases in putarLagu.
     */
    int jumlahlagu=20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_hijaiyah);
        ButterKnife.bind(this);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // The back arrow acts like the system back button: playback is released before the
        // activity finishes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlaying();
                finish();
            }
        });
        loadBannerAd();
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. The title shown from the extra is replaced once
        // putarLagu picks the song.
        judul = intent.getStringExtra("EXTRA_JUDUL");
        suara = intent.getIntExtra("EXTRA_SUARA",0);
        txt_nama_huruf.setText(judul);

        mHandler = new Handler();
        imageButton.setOnClickListener(this);
        // Starts with the pause icon because putarLagu below begins playback right away.
        imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
        btn_prev.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in whole seconds, because max is set from duration / 1000, so it is
                // scaled back to milliseconds: progress 75 seeks to 75000 ms. The fromUser check
                // ignores the updates the tick itself makes.
                if (mPlayer != null && fromUser) {
                    mPlayer.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        putarLagu();

    }

    @Override
    public void onClick(View v) {
        // The icon shows the action the button will take next: play while paused, pause while
        // playing.
        if (v == imageButton) {
            if (mPlayer.isPlaying()) {
                if (mPlayer != null) {
                    mPlayer.pause();
                    imageButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
            } else {
                if (mPlayer != null) {
                    mPlayer.start();
                    imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
                }
            }
        }else if(v == btn_prev){
            // putarLagu always starts the new song, so if playback had been paused the icon is
            // switched back to pause.
            if (!mPlayer.isPlaying()){

                imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
            }
            // Song 1, and any lower number, wraps to the last song, so suara 1 becomes 20;
            // otherwise the number drops by one.
            if(suara<=1){
                suara=jumlahlagu;
                putarLagu();
            }else if(suara >1 && suara<=jumlahlagu){
                suara--;
                putarLagu();
            }

        }else if(v== btn_next){

            if (!mPlayer.isPlaying()){

                imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
            }
            // The last song, and any higher number, wraps to song 1, so suara 20 becomes 1;
            // otherwise the number goes up by one.
            if(suara>=jumlahlagu){
                suara=1;
                putarLagu();
            }else if(suara>=1 && suara<jumlahlagu){
                suara++;
                putarLagu();
            }

        }
    }


    /**
     * Stops and releases the previous player and cancels its tick first, so only one player and
     * one runnable are live. The title set here replaces the text shown from EXTRA_JUDUL. Each
     * branch tests equality, so branch order does not matter.
     */
    private void putarLagu() {
        stopPlaying();
        if(suara==1){
            mPlayer = MediaPlayer.create(this,R.raw.eno1);
            txt_nama_huruf.setText("1.Cinto Tak basayok");
            wv.loadUrl("file:///android_asset/lelelmusik1.html");
        }else if(suara ==2){
            mPlayer = MediaPlayer.create(this,R.raw.eno2);
            txt_nama_huruf.setText("2.Niaik Suci Panabuih Janji ");
            wv.loadUrl("file:///android_asset/lelelmusik2.html");
        } else if(suara==3){
            mPlayer = MediaPlayer.create(this,R.raw.eno3);
            txt_nama_huruf.setText("3.Cinto Satu Hati");
            wv.loadUrl("file:///android_asset/lelelmusik3.html");
        }else if(suara==4){
            mPlayer = MediaPlayer.create(this,R.raw.eno4);
            txt_nama_huruf.setText("4.bukan penawar rindu ");
            wv.loadUrl("file:///android_asset/lelelmusik4.html");
        }else if(suara==5){
            mPlayer = MediaPlayer.create(this,R.raw.eno5);
            txt_nama_huruf.setText("5.cinta bernoda hitam ");
            wv.loadUrl("file:///android_asset/lelelmusik5.html");
        }else
            if(suara==7){
            mPlayer = MediaPlayer.create(this,R.raw.eno7);
            txt_nama_huruf.setText("7.Sarunai Babungo Ameh ");
            wv.loadUrl("file:///android_asset/lelelmusik7.html");
        }else if(suara==8){
            mPlayer = MediaPlayer.create(this,R.raw.eno8);
            txt_nama_huruf.setText("8.Aia Mandian Tujuah Ramuan");
            wv.loadUrl("file:///android_asset/lelelmusik8.html");
        }else if(suara==9){
            mPlayer = MediaPlayer.create(this,R.raw.eno9);
            txt_nama_huruf.setText("9.Hati di tikam duto");
            wv.loadUrl("file:///android_asset/lelelmusik9.html");
        }else if(suara==10){
            mPlayer = MediaPlayer.create(this,R.raw.eno10);
            txt_nama_huruf.setText("10. Viola Jajak Luko");
            wv.loadUrl("file:///android_asset/lelelmusik10.html");
        } else if(suara==11){
            mPlayer = MediaPlayer.create(this,R.raw.eno11);
            txt_nama_huruf.setText("11.sembilu cinta");
            wv.loadUrl("file:///android_asset/lelelmusik11.html");
        }else if(suara==12){
            mPlayer = MediaPlayer.create(this,R.raw.eno12);
            txt_nama_huruf.setText("12.Tak Searah Slow Rock");
            wv.loadUrl("file:///android_asset/lelelmusik12.html");
        }else if(suara==13){
            mPlayer = MediaPlayer.create(this,R.raw.eno13);
            txt_nama_huruf.setText("13.Titian Janji");
            wv.loadUrl("file:///android_asset/lelelmusik13.html");
        }else if(suara==6){
            mPlayer = MediaPlayer.create(this,R.raw.eno6);
            txt_nama_huruf.setText("6.Patah Alah Disambuang");
            wv.loadUrl("file:///android_asset/lelelmusik6.html");
        } else if(suara==14){
            mPlayer = MediaPlayer.create(this,R.raw.eno14);
            txt_nama_huruf.setText("14.Di Mabuak Rindu");
            wv.loadUrl("file:///android_asset/lelelmusik14.html");
        }else if(suara==15){
            mPlayer = MediaPlayer.create(this,R.raw.eno15);
            txt_nama_huruf.setText("15.Pisau Bamato Angin");
            wv.loadUrl("file:///android_asset/lelelmusik15.html");
        }else if(suara==16){
            mPlayer = MediaPlayer.create(this,R.raw.eno16);
            txt_nama_huruf.setText("16.Satarang Matohari");
            wv.loadUrl("file:///android_asset/lelelmusik16.html");
        }else if(suara==17) {
            mPlayer = MediaPlayer.create(this, R.raw.eno17);
            txt_nama_huruf.setText("17.Nan Di Sayang Tunangan Urang");
            wv.loadUrl("file:///android_asset/lelelmusik17.html");
        }else if(suara==18) {
            mPlayer = MediaPlayer.create(this, R.raw.eno18);
            txt_nama_huruf.setText("18.Rilakan Cinto");
            wv.loadUrl("file:///android_asset/lelelmusik18.html");
        }else if(suara==19) {
            mPlayer = MediaPlayer.create(this, R.raw.eno19);
            txt_nama_huruf.setText("19.Sembilu Cinta");
            wv.loadUrl("file:///android_asset/lelelmusik19.html");
        }else if(suara==20) {
            mPlayer = MediaPlayer.create(this, R.raw.eno20);
            txt_nama_huruf.setText("20.Mahligai Sejuta kenangan");
            wv.loadUrl("file:///android_asset/lelelmusik20.html");
        }
        // The stats are drawn once right away, so the labels are filled before the first
        // one-second tick.
        mPlayer.start();
        getAudioStats();
        initializeSeekBar();
    }

    @Override
    public void onBackPressed() {
        // Releasing here stops the audio at once instead of waiting for onDestroy.
        stopPlaying();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Also covers exits that skip onBackPressed. stopPlaying sets mPlayer to null, so a second
        // call after onBackPressed does nothing.
        stopPlaying();
        super.onDestroy();
    }

    /**
     * Used both when switching songs and on exit. The duration in milliseconds is larger than the
     * max in seconds, and the seek bar clamps progress to its max, so the bar shows full. Removing
     * mRunnable stops the tick from reading the released player.
     */
    protected void stopPlaying() {
        if (mPlayer != null) {
            mPlayer.stop();
            sb.setProgress(mPlayer.getDuration());
            mPlayer.release();
            mPlayer = null;

            if (mHandler != null) {
                mHandler.removeCallbacks(mRunnable);
            }
        }
    }

    /**
     * Reads both values from the live player, so it must run only while mPlayer is non-null; the
     * tick checks this before calling it.
     */
    protected void getAudioStats() {
        long duration = mPlayer.getDuration();
        long currentDuration = mPlayer.getCurrentPosition();

        txtCurrentDurasi.setText("" + milliSecondsToTimer(currentDuration));
        txtDurasi.setText("" + milliSecondsToTimer(duration));
    }

    protected void initializeSeekBar() {
        // Max is in seconds, the same unit as the tick's progress and the value onProgressChanged
        // scales back; a 185400 ms song gives a max of 185.
        sb.setMax(mPlayer.getDuration() / 1000); //mengembalikan ukuran dalam mili.. disesuaikan dg duration
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (mPlayer != null) {
                    int mCurrentPosition = mPlayer.getCurrentPosition() / 1000;
                    sb.setProgress(mCurrentPosition);
                    getAudioStats();
                    //untuk apakah lagu selesai. jika selesai maka lanjut ke lagu berikutnya
                    if (mPlayer.getDuration() / 1000 - 1  <= mCurrentPosition ){
                        nextLagu();
                    }
                }

                // The tick reschedules itself every second, even while mPlayer is null, until
                // stopPlaying removes it.
                mHandler.postDelayed(mRunnable, 1000);
            }
        };
        mHandler.postDelayed(mRunnable, 1000);
    }

    /**
     * Same wrap-around rule as the next button, used by the tick when a song ends; it does not
     * change the play/pause icon.
     */
    private void nextLagu() {
        if(suara >=jumlahlagu){
            suara=1;
            putarLagu();
        }else if(suara >=1 && suara<jumlahlagu){
            suara++;
            putarLagu();
        }
    }

    //convert miliseconds to hour, mit, sec
    public String milliSecondsToTimer(long milliSep){
        String timerString = "";
        String secString = "";

        // Divides into whole hours, then the minutes and seconds that remain. 3725000 ms gives 1
        // hour, 2 minutes and 5 seconds and returns "1:2:05", while 185400 ms returns "3:05". Only
        // seconds are padded to two digits, and the hour part appears only when it is nonzero.
        int hours = (int) (milliSep / (1000*60*60));
        int minutes = (int) (milliSep %(1000*60*60))/(1000*60);
        int seconds = (int) ((milliSep % (1000*60*60))% (1000*60)/1000);

        if (hours>0) {
            timerString = hours +":";
        }
        if (seconds < 10 ) {
            secString = "0"+seconds;
        }else{
            secString = "" + seconds;
        }
        timerString = timerString + minutes+ ":" + secString;
        return timerString;

    }
    public void loadBannerAd() {
        if (ENABLE_ADMOB_BANNER_ADS) {
            adView = findViewById(R.id.adView);
            // The bundle from GDPR.getBundleAd is attached to the request as AdMob network extras.
            AdRequest adRequest =
                    new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, GDPR.getBundleAd(this)).build();
            adView.loadAd(adRequest);
            // The ad view is shown only after a successful load and set to GONE on failure; the
            // other callbacks do nothing.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when when the user is about to return
                    // to the app after tapping on an ad.
                }
            });
        }else{
            Log.d("AdMob", "AdMob Banner is Disabled") ;
        }
    }
}
