/*
 * Plays a Vimeo video whose page URL arrives in the "vimeoId" extra. onCreate takes the part after
 * the vimeo.com prefix, VideoFetcher resolves it to a 720p stream URL, and playVideo hands that
 * URL to a VideoView on the UI thread. Play and pause buttons act as one toggle by swapping
 * visibility, and onPause and onResume pause and resume the view. Cancel returns to
 * LandingActivity, adding a care-plan extra when "fromCareRoutine" was supplied.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import video.VideoCallback;
import video.VideoFetcher;
import video.VideoInfo;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;

public class VimeoPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    private AppPreferences session;
    private Button pauseButton, playButton, cancelButton;
    private VideoView playerView;
    private ProgressBar loadingSpinner;
    private String vimeoId = "", fromCareRoutine = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        String language = "en";

        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, language));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The action bar is null under a theme without one, and the resulting NullPointerException
        // is swallowed.
        try {
            getSupportActionBar().hide();
        } catch (NullPointerException ignored) {
        }

        setContentView(R.layout.activity_vimeo_player);

        session = AppPreferences.getInstance(this);

        loadingSpinner = findViewById(R.id.spin_kit);
        cancelButton = findViewById(R.id.cancelButton);
        playerView = findViewById(R.id.playerView);
        playButton = findViewById(R.id.playButton);
        pauseButton = findViewById(R.id.pauseButton);

        playerView.setBackgroundColor(Color.TRANSPARENT);

        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);

        Intent intent = getIntent();

        // Null unless the caller set it; onCancelClicked uses it to choose its path.
        fromCareRoutine = intent.getStringExtra("fromCareRoutine");
        cancelButton.setOnClickListener(view -> onCancelClicked(view));

        // Starts in the playing state, with the pause button and spinner visible, until the player
        // is prepared.
        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        loadingSpinner.setVisibility(View.VISIBLE);

        vimeoId = intent.getStringExtra("vimeoId");
        if (vimeoId != null) {
            // The extra must contain the prefix, otherwise index 1 does not exist and split throws
            // before any fetch starts.
            String videoID = vimeoId.split("https://vimeo.com/")[1]; //id after the vimeo.com prefix
            loadVimeoStream(videoID);
        }
    }

    /**
     * The care-routine path opens the landing screen with a care-plan marker and leaves this
     * activity on the stack, while the other path finishes it.
     */
    private void onCancelClicked(View view) {

        if (fromCareRoutine != null) {
            session.setAnalyzeCaseButton(false);
            Intent intent2 = new Intent(VimeoPlayerActivity.this, LandingActivity.class);
            intent2.putExtra("carePlanViewDetails", "carePlanViewDetails");
            startActivity(intent2);

        } else {
            startActivity(new Intent(VimeoPlayerActivity.this, LandingActivity.class));
            finish();
        }
    }

    /**
     * Only the 720p entry is used; if that quality is missing, nothing plays and the spinner stays
     * visible.
     */
    private void loadVimeoStream(String videoID) {
        VideoFetcher.getInstance().fetchVideo(videoID, null, new VideoCallback() {
            @Override
            public void onSuccess(VideoInfo video) {
                String url = (String) video.getQualityUrls().get("720p");
                System.out.println("VIMEO VIDEO STREAM" + url);
                if (url != null) {
                    playVideo(url);
                }
            }

            @Override
            public void onError(Throwable error) {
                // On a fetch error only the spinner is hidden, and the play buttons keep their
                // state.
                try {
                    loadingSpinner.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void playVideo(String url) {
        // Posting to the UI thread lets playVideo work whichever thread the fetch callback runs
        // on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playerView.setBackgroundColor(Color.TRANSPARENT);
                Uri video = Uri.parse(url);
                playerView.setVideoURI(video);
                playerView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {

                        // Playback starts only once the media is prepared, which is also when the
                        // spinner is hidden.
                        mediaPlayer.seekTo(1);
                        playerView.setZOrderOnTop(false);
                        loadingSpinner.setVisibility(View.GONE);
                        playerView.requestFocus();
                        playerView.start();
                    }
                });

                playerView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        pauseButton.setVisibility(View.VISIBLE);
                        playButton.setVisibility(View.GONE);
                        loadingSpinner.setVisibility(View.GONE);
                        playerView.resume();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.playButton:
                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                playerView.start();
                break;
            case R.id.pauseButton:
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                playerView.pause();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the view when the activity returns and the video is not already playing.
        if (playerView != null && !playerView.isPlaying()) {
            playerView.resume();
        }
    }

    @Override
    protected void onPause() {
        // Pauses before super.onPause so playback stops while the activity is leaving the
        // foreground.
        if (playerView != null && playerView.isPlaying()) {
            playerView.pause();
        }
        super.onPause();
    }
}
