/*
 * Click handler that calls finishAffinity(), closing ThankYouActivity and the activities below it
 * in the same task that share its affinity.
 */
package com.calsaro.autocutout.Activity;

import android.view.View;

class ThankYouExitClickListener implements View.OnClickListener {
    final ThankYouActivity thankYouActivity;

    ThankYouExitClickListener(ThankYouActivity activity) {
        this.thankYouActivity = activity;
    }

    @Override
    public void onClick(View view) {
        this.thankYouActivity.finishAffinity();
    }
}
