/*
 * Installs CrashHandler as the default uncaught-exception handler and lets a thread die with a
 * chained exception. It then checks that the handler logged the user out and wrote exactly one
 * crash log, named by timestamp, under the app's crash folder on external storage. A security
 * manager turns any exit call into an exception so that the JVM survives. That manager and the
 * previous default handler are both restored in the finally block.
 */
package com.dranolix.gamesdk.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.dranolix.gamesdk.constants.OUniConstants;
import com.dranolix.gamesdk.manager.SdkStateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionWritesCrashLogAndResetsState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Marks external storage as mounted, the state in which the crash log is expected to be
        // written there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Logged in first, so the isLogin check after the crash proves that the handler reset the
        // state.
        SdkStateManager.getInstance().setLogin("u", "t");
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything, including putting the old manager back. checkExit
        // throws, so an exit from the handler cannot end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            CrashHandler.getInstance().init(app);
            Thread t = new Thread(() -> {
                throw new IllegalStateException("boom", new RuntimeException("root"));
            });
            t.start();
            // Waits at most 10 s for the handler, which runs on the dying thread, to finish.
            t.join(10000);
        } finally {
            System.setSecurityManager(old);
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertFalse(SdkStateManager.getInstance().isLogin());
        File dir = new File(Environment.getExternalStorageDirectory(), OUniConstants.YD_FOLDER_PATH + "/"
                + OUniConstants.YD_CRASH_PATH + "/" + app.getPackageName());
        File[] logs = dir.listFiles();
        assertEquals(1, logs.length);
        // The file name must follow the pattern crash_yyyy-MM-dd_HH-mm-ss.log, with digits only.
        assertTrue(logs[0].getName().matches("crash_\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.log"));
        String log = new String(Files.readAllBytes(logs[0].toPath()));
        assertTrue(log.contains("IllegalStateException: boom"));
        assertTrue(log.contains("RuntimeException: root"));
        // A stack frame from this test class (the lambda) must appear, which proves the full trace
        // was written and not just the messages.
        assertTrue(log.contains("at " + getClass().getName()));
    }
}
