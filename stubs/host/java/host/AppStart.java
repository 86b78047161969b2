package host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start on this machine (see README): launches the app on the device stand-in against
 * the backend stand-in, prints the screen and writes target/screens/NN.png, then applies the user
 * steps given in system property "steps" (separated by ";"), printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private Device device;

    @Before
    public void setUp() {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.shutdown();
    }

    @Test
    public void start() throws Exception {
        device.launch();
        show(0, "launch");
        String steps = System.getProperty("steps", "").trim();
        int n = 0;
        for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
            device.step(step.trim());
            show(++n, step.trim());
        }
    }

    private void show(int n, String what) throws Exception {
        File png = new File(String.format("target/screens/%02d.png", n));
        device.screenshot(png);
        System.out.println("== " + n + ": " + what + "\n" + device.describe() + "(picture: " + png + ")\n");
    }
}
