package com.seleuco.mame4droid;

import android.app.Activity;

/**
 * Stand-in for the MAME emulator, an engine that is not rebuilt here: an empty screen that the
 * launcher starts with the extra "romName".
 */
public class MAME4droid extends Activity {
}
