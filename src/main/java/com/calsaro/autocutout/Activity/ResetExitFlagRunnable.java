/*
 * Clears MainActivity's double-back flag; MainActivity posts it two seconds after the first back
 * press.
 */
package com.calsaro.autocutout.Activity;

class ResetExitFlagRunnable implements Runnable {
    final MainActivity activity;

    ResetExitFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.doubleBackToExitPressedOnce = false;
    }
}
