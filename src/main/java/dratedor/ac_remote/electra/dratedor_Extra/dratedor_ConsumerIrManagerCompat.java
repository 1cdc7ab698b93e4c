/*
 * Wraps the system ConsumerIrManager behind a two-step setup: createInstance only keeps the
 * context, and start() must run before transmit, since only start() fetches the manager.
 */
package dratedor.ac_remote.electra.dratedor_Extra;

import android.content.Context;
import android.hardware.ConsumerIrManager;

/**
 * The HTC path's wrapper around the device's ConsumerIrManager.
 */
public class dratedor_ConsumerIrManagerCompat {
    private final Context context;
    private ConsumerIrManager irManager;

    private dratedor_ConsumerIrManagerCompat(Context context) {
        this.context = context;
    }

    public static dratedor_ConsumerIrManagerCompat createInstance(Context context) {
        return new dratedor_ConsumerIrManagerCompat(context);
    }

    /** Throws when the device has no ConsumerIrManager. */
    public void start() {
        irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        if (irManager == null) {
            throw new UnsupportedOperationException("No ConsumerIrManager on this device.");
        }
    }

    public void transmit(int carrierFrequency, int[] pattern) {
        // Passes frequency and pattern on unchanged; until start() has succeeded irManager is null
        // and this throws NullPointerException.
        irManager.transmit(carrierFrequency, pattern);
    }
}
