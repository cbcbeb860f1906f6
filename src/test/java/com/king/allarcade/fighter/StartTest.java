/*
 * Starts the app the way the launcher does. The application must be MyApp, the launch intent comes
 * from the package manager, and the activity that intent names is built with it. Then, with the
 * default data, the screen must show one game tile and one ROM row with its title and size text.
 * It must also show a Unity banner view and keep the loading overlay hidden.
 */
package com.king.allarcade.fighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.king.allarcade.fighter.Application.MyApp;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the app starts as a user starts it, through the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheMainScreenWithTheDefaults() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name is read from the launch intent at run time, so this test does not name
        // the activity itself.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.moreGames)).getChildCount());
        RecyclerView roms = activity.findViewById(R.id.roms);
        assertEquals(1, roms.getChildCount());
        View row = roms.getChildAt(0);
        assertEquals("The King of Fighters '97 Plus", ((TextView) row.findViewById(R.id.romTitle)).getText().toString());
        assertEquals("File Size 27,9 mb", ((TextView) row.findViewById(R.id.romSize)).getText().toString());
        LinearLayout banner = activity.findViewById(R.id.banner);
        assertEquals(1, banner.getChildCount());
        // In AdsNetworksTest, BannerView is the banner shown when the Unity flag is the one set,
        // so the defaults lead AdsNetworks to Unity.
        assertTrue(banner.getChildAt(0) instanceof BannerView);
        // The overlay stays hidden until a ROM is started.
        assertEquals(View.GONE, activity.findViewById(R.id.relative_loading).getVisibility());
    }
}
