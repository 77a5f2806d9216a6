package synerio.livetv;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Lets the main looper run until this many ms after the given time; drawing frames moves the clock too. */
    private static void passUntil(long start, long millis) {
        ShadowLooper.idleMainLooper(start + millis - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Test
    public void launcherShowsStartAfterFiveSeconds() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Intro.class.getName(), launch.getComponent().getClassName());
        long created = SystemClock.uptimeMillis();
        Intro intro = Robolectric.buildActivity(Intro.class, launch).setup().get();
        View start = intro.findViewById(R.id.start);
        assertEquals(View.INVISIBLE, start.getVisibility());
        passUntil(created, 4999);
        assertEquals(View.INVISIBLE, start.getVisibility());
        passUntil(created, 5000);
        assertEquals(View.VISIBLE, start.getVisibility());
    }
}
