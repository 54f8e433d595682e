package com.calsaro.autocutout.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class ThankYouActivity extends AppCompatActivity {
    private ImageView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427364);
        // 1024 is FLAG_FULLSCREEN. The close button's behaviour lives in
        // ThankYouExitClickListener.
        getWindow().setFlags(1024, 1024);


        closeButton = findViewById(2131231044);
        closeButton.setOnClickListener(new ThankYouExitClickListener(this));
    }
}
