/*
 * Shows a static FAQ layout with the action bar hidden, and a back control that opens
 * LandingActivity while leaving this activity in place.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;

public class FaqActivity extends AppCompatActivity {

    private LinearLayout backButton;

    /**
     * Runs before onCreate, so the FAQ layout's strings resolve through the context returned by
     * LocaleHelper.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        //Change language here
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme without an action bar makes this null, and the empty catch ignores that case.
        try {
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {
        }
        setContentView(R.layout.activity_faq);


        backButton = (LinearLayout) findViewById(R.id.back_button);
        backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        Intent intent = new Intent(this, LandingActivity.class);
        this.startActivity(intent);
    }

}
