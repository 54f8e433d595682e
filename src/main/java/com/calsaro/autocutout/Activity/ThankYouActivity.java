/*
 * Shows the full-screen thank-you layout and wires its close view; no other view on the screen
 * gets a listener here.
 */
package com.calsaro.autocutout.Activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import com.calsaro.autocutout.R;

public class ThankYouActivity extends AppCompatActivity {
    private ImageView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // The close button's behaviour lives in ThankYouExitClickListener.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // The lookup must follow setContentView, since before it findViewById returns null and the
        // next line would throw.
        closeButton = findViewById(R.id.thank_close);
        closeButton.setOnClickListener(new ThankYouExitClickListener(this));
    }
}
