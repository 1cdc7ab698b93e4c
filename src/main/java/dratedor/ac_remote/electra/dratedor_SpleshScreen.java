/*
 * Shows no UI of its own: it sets the static flag, reads the saved remote name (Samsung_AC1 when
 * none is saved) and passes it to dratedor_ACGUI as "acname", then finishes so Back skips it.
 */
package dratedor.ac_remote.electra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher. It notes whether the app came from the Play Store, which decides whether dratedor_ACGUI
 * loads its interstitial ad, and opens the remote saved under "ACRemote".
 */
public class dratedor_SpleshScreen extends Activity {
    public static boolean isfromplay = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null installer, as for a sideloaded install, gives false.
        isfromplay = "com.android.vending".equals(getPackageManager().getInstallerPackageName(getPackageName()));

        String savedRemote = getSharedPreferences("spwremote", Context.MODE_PRIVATE).getString("ACRemote", "Samsung_AC1");
        Intent i = new Intent(this, dratedor_ACGUI.class);
        i.putExtra("acname", savedRemote);
        startActivity(i);
        finish();
    }
}
