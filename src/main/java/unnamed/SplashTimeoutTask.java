package unnamed;

import java.util.TimerTask;

/**
 * Fires when the splash has been shown for its full time and dismisses it as a key press would.
 */
final class SplashTimeoutTask extends TimerTask {

    private final SplashCanvas canvas;

    SplashTimeoutTask(SplashCanvas canvas) {
        this.canvas = canvas;
    }

    public final void run() {
        SplashCanvas.dismiss(this.canvas);
    }
}
