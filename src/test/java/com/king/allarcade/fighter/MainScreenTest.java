/*
 * Drives the launcher's main screen under Robolectric and checks what a user sees: a game tile's
 * click sound, its link and its fallback image, a downloaded rom starting the emulator after the
 * loading overlay, and a missing rom being downloaded, failing, or being refused. Two shadows
 * stand in for device services: one records sound effects, the other runs downloads against a
 * local HTTP server on real threads. Their records are static, so they are cleared before each
 * test. The await helper lets those threads finish while it keeps running the main looper, so
 * download results can reach the screen.
 */
package com.king.allarcade.fighter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.king.allarcade.fighter.Application.MyApp;
import com.king.allarcade.fighter.Models.RecyclerModel;
import com.king.allarcade.fighter.Models.RomRecyclerModel;
import com.seleuco.mame4droid.MAME4droid;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Jobs 3 to 6 and 10 on the main screen that the launcher activity opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainScreenTest.ClickRecorder.class, MainScreenTest.DeviceDownloadManager.class})
public class MainScreenTest {
    // Application context, used for the click-sound call and the connectivity service.
    private final Context app = RuntimeEnvironment.getApplication();
    // Base directory where a rom named n is expected at n/roms/n, matching where the screen looks
    // for saved roms.
    private final File root = app.getExternalFilesDir("");

    @Before
    public void clearRecords() {
        // Both record lists are static and outlive a test, so a leftover click or download id
        // would break the next test's exact checks.
        ClickRecorder.played.clear();
        DeviceDownloadManager.downloads.clear();
    }

    @Test
    public void aGameTileClicksAndOpensItsLink() {
        // Nothing listens on that port: the image can't load.
        MyApp.mArrayList.set(0, new RecyclerModel("http://127.0.0.1:9/none.png", MyApp.link));
        // setup() runs the activity through create, start and resume, so the RecyclerView is laid
        // out and getChildAt returns a row.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tile = ((RecyclerView) activity.findViewById(R.id.moreGames)).getChildAt(0);
        // callOnClick, unlike performClick, leaves out the view's own system click.
        tile.findViewById(R.id.mRelativeLayout).callOnClick();

        // Exactly one system click, recorded by ClickRecorder.
        assertEquals(List.of(AudioManager.FX_KEY_CLICK), ClickRecorder.played);
        // The tile opens MyApp.link with a VIEW intent, which Robolectric records instead of
        // launching.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(MyApp.link), opened.getData());

        ImageView image = tile.findViewById(R.id.mImageView);
        // The image load finishes off the main thread, so the test polls until a drawable is set.
        await(() -> image.getDrawable() != null);
        // The refused connection leaves the tile showing the error drawable in place of the image.
        assertEquals(R.drawable.error, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void clickSoundPlaysTheSystemClick() {
        CustomUtils.soundEffect(app);
        assertEquals(List.of(AudioManager.FX_KEY_CLICK), ClickRecorder.played);
    }

    @Test
    public void aDownloadedRomPlaysAfterTheAd() throws IOException {
        // Creating this empty file at the expected path is what makes row 0 count as already
        // downloaded.
        File rom = new File(root, MyApp.rName + "/roms/" + MyApp.rName);
        assertTrue(rom.getParentFile().mkdirs() && rom.createNewFile());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View start = startButton(activity, 0);
        // With the rom present, the start button shows the play icon.
        assertEquals(R.drawable.btn_play, shadowOf(start.getBackground()).getCreatedFromResId());

        start.performClick();
        View overlay = activity.findViewById(R.id.relative_loading);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The emulator must not start on the click itself, only after the overlay step.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Running the queued main-thread work completes the ad step, which hides the overlay and
        // then starts the emulator.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, overlay.getVisibility());
        Intent emulator = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAME4droid.class.getName(), emulator.getComponent().getClassName());
        // The emulator receives the rom's name as the "romName" extra.
        assertEquals(MyApp.rName, emulator.getStringExtra("romName"));
    }

    @Test
    public void aMissingRomDownloadsThenOffersToPlay() throws IOException {
        byte[] zip = {'P', 'K', 3, 4};
        // Port 0 lets the system choose a free port, read back on the next lines to build the
        // URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/roms/ok.zip", exchange -> {
            // A declared length equal to the body lets the client read exactly these four bytes.
            exchange.sendResponseHeaders(200, zip.length);
            exchange.getResponseBody().write(zip);
            exchange.close();
        });
        // This one answers only when released, so its download stays running.
        CountDownLatch held = new CountDownLatch(1);
        server.createContext("/roms/held.zip", exchange -> {
            try {
                // Blocks the server thread until the finally block counts down.
                held.await();
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/roms/";
        // No context serves gone.zip, so the server answers 404 and the download fails; row 0 is
        // the failing case and row 1 the succeeding one.
        MyApp.romArrayList.set(0, new RomRecyclerModel("", "Gone", "1 b", base + "gone.zip", "gone.zip"));
        MyApp.romArrayList.add(new RomRecyclerModel("", "Ok", "4 b", base + "ok.zip", "ok.zip"));
        MyApp.romArrayList.add(new RomRecyclerModel("", "Held", "1 b", base + "held.zip", "held.zip"));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        try {
            // Row 0 must end with no file and no play icon, row 1 with both.
            for (int row = 0; row < 2; row++) {
                View start = startButton(activity, row);
                start.performClick();
                // A progress dialog shows while the download runs and closes whether it fails or
                // succeeds.
                ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                await(() -> !dialog.isShowing());
                String name = MyApp.romArrayList.get(row).getName();
                File saved = new File(root, name + "/roms/" + name);
                assertEquals(row == 1, saved.exists());
                assertEquals(row == 1, shadowOf(start.getBackground()).getCreatedFromResId() == R.drawable.btn_play);
            }
            // The saved bytes match what the server sent, at name/roms/name under the base
            // directory.
            assertArrayEquals(zip, Files.readAllBytes(new File(root, "ok.zip/roms/ok.zip").toPath()));

            // Removed from the notification while running: the query finds no row, and the dialog closes.
            startButton(activity, 2).performClick();
            ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
            // Clearing the map makes the next query return an empty cursor, as for a download the
            // user removed.
            DeviceDownloadManager.downloads.clear();
            await(() -> !dialog.isShowing());
        } finally {
            // Releasing the held handler first lets its thread finish, so stopping the server does
            // not leave it blocked.
            held.countDown();
            server.stop(0);
        }
    }

    @Test
    public void offlineOrAnOutsideNameDownloadsNothing() {
        // The file name "../x" would resolve to a file named x one level above the base directory;
        // the last assert checks it was never written.
        MyApp.romArrayList.set(0, new RomRecyclerModel("", "Outside", "1 b", "http://127.0.0.1:9/x.zip", "../x"));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so mobile data can be restored for the second click.
        NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // With both networks cleared, the screen treats the device as offline.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);

        startButton(activity, 0).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        // Restoring mobile gets past the connection check, so the second click reaches the
        // file-name check.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        startButton(activity, 0).performClick();
        assertEquals("Invalid file", ShadowToast.getTextOfLatestToast());
        // Nothing was enqueued and no progress dialog appeared, so the refusal came before any
        // download.
        assertTrue(DeviceDownloadManager.downloads.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(new File(root.getParentFile(), "x").exists());
    }

    private static View startButton(Activity activity, int row) {
        // Only laid-out rows exist as children, so row must be on screen.
        return ((RecyclerView) activity.findViewById(R.id.roms)).getChildAt(row).findViewById(R.id.btnStart);
    }

    /** Runs the main looper until the condition holds, while other threads do their work. */
    private static void await(BooleanSupplier condition) {
        // Up to 1000 rounds of 10 ms each, about ten seconds, before the final assert fails.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Records the sound effects played; Robolectric's own shadow plays none. */
    @Implements(AudioManager.class)
    public static class ClickRecorder extends ShadowAudioManager {
        /**
         * A thread-safe list, since assertions may read it while other threads are running.
         */
        static final List<Integer> played = new CopyOnWriteArrayList<>();

        @Implementation
        protected void playSoundEffect(int effectType) {
            played.add(effectType);
        }
    }

    /**
     * Stands in for the device's download service: fetches each request's URI into its destination
     * on a thread and answers status, bytes so far and total size (-1 until known) as a device does;
     * a download taken out of downloads is gone, as one the user removes, and its thread does not
     * bring it back.
     */
    @Implements(DownloadManager.class)
    public static class DeviceDownloadManager {
        /**
         * Maps each download id to {status, bytes so far, total size}.
         */
        static final Map<Long, long[]> downloads = new ConcurrentHashMap<>();

        @Implementation
        protected long enqueue(DownloadManager.Request request) {
            // Ids start at 1 after clearRecords, so the first enqueue in a test gets 1, the second
            // 2, and so on.
            long id = downloads.size() + 1;
            // Registered as pending before the thread starts, so a query made right after enqueue
            // already finds a row.
            downloads.put(id, new long[] {DownloadManager.STATUS_PENDING, 0, -1});
            // The destination and URI come from Robolectric's shadow of the request.
            ShadowDownloadManager.ShadowRequest shadow = Shadow.extract(request);
            File destination = new File(shadow.getDestination().getPath());
            String uri = shadow.getUri().toString();
            new Thread(() -> {
                // The whole body is read before anything is written, so the reported total is
                // known once the download is running.
                try (InputStream in = ((HttpURLConnection) new URL(uri).openConnection()).getInputStream()) {
                    byte[] body = in.readAllBytes();
                    // replace, unlike put, only updates an id still present, so a download cleared
                    // from the map stays gone.
                    downloads.replace(id, new long[] {DownloadManager.STATUS_RUNNING, 0, body.length});
                    // Creates the name/roms folders the destination needs.
                    destination.getParentFile().mkdirs();
                    Files.write(destination.toPath(), body);
                    downloads.replace(id, new long[] {DownloadManager.STATUS_SUCCESSFUL, body.length, body.length});
                } catch (IOException e) {
                    // A 404, a refused connection or a closed exchange all surface here as an
                    // IOException and report failure, unless the entry was removed.
                    downloads.replace(id, new long[] {DownloadManager.STATUS_FAILED, 0, -1});
                }
            }).start();
            return id;
        }

        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            ShadowDownloadManager.ShadowQuery shadow = Shadow.extract(query);
            // Only the first requested id is looked up.
            long[] state = downloads.get(shadow.getIds()[0]);
            MatrixCursor cursor = new MatrixCursor(new String[] {DownloadManager.COLUMN_STATUS,
                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_TOTAL_SIZE_BYTES});
            // A removed download has no row.
            if (state != null) {
                // Values go in the same order as the column names above: status, bytes so far,
                // total.
                cursor.addRow(new Object[] {state[0], state[1], state[2]});
            }
            return cursor;
        }
    }
}
