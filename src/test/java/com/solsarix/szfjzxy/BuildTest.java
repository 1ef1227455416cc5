package com.solsarix.szfjzxy;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build links the app's resources and the chat module's R into one resource table. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void appAndChatModuleShareOneResourceTable() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.solsarix.szfjzxy", app.getPackageName());
        assertEquals(R.string.app_name, com.qd.teamwork.R.string.app_name);
        assertEquals("szfjzxy", app.getString(com.qd.teamwork.R.string.app_name));
    }
}
