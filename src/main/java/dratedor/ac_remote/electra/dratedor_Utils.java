/*
 * Reads one asset whole and parses it, relying on dratedor_ACGUI.getContext() being set when it is
 * called.
 */
package dratedor.ac_remote.electra;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class dratedor_Utils {

    /**
     * Reads the asset folder + name + ".json" through the assets of dratedor_ACGUI.getContext().
     * A missing file or bad JSON throws.
     */
    public static JSONObject getJSONObjectFromFile(String name, String folder) throws IOException, JSONException {
        // No separator is added, so folder must end with one: folder "remotes/" and name
        // "Samsung_AC1" open "remotes/Samsung_AC1.json".
        InputStream in = dratedor_ACGUI.getContext().getAssets().open(folder + name + ".json");
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding only after every byte is read keeps a multibyte UTF-8 character whole when
            // it straddles two reads.
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            in.close();
        }
    }
}
