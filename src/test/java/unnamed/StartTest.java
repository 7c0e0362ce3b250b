/*
 * Starts the app without leaving the splash. After three seconds the splash is still current and
 * the app is still running, and later the refused licence check ends it.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void splashShowsThenTheRefusedLicenceEndsTheApp() {
        Host.start();
        Host.pause(3000);
        assertTrue(Host.current() instanceof SplashCanvas);
        assertFalse(Host.ended());
        Host.waitFor(Host::ended);
    }
}
