package app.magic.com;

import static org.junit.Assert.assertEquals;

import android.app.Application;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest {
    @Test
    public void resourceTableFromAaptIsLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("app.magic.com", app.getPackageName());
        assertEquals("Magic TV", app.getString(R.string.app_name));
    }
}
