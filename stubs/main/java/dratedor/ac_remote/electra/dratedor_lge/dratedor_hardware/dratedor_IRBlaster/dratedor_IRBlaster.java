/*
 * Stand-in for LG's IR blaster SDK (not served by any registry): it hands each pattern on to the
 * device's ConsumerIrManager. See README, "Stand-ins".
 */
package dratedor.ac_remote.electra.dratedor_lge.dratedor_hardware.dratedor_IRBlaster;

import android.content.Context;
import android.hardware.ConsumerIrManager;

public class dratedor_IRBlaster {
    private final ConsumerIrManager irManager;

    private dratedor_IRBlaster(ConsumerIrManager irManager) {
        this.irManager = irManager;
    }

    /** True when the device has a ConsumerIrManager to hand patterns on to. */
    public static boolean isSdkSupported(Context context) {
        return context.getSystemService(Context.CONSUMER_IR_SERVICE) != null;
    }

    /** Returns the blaster and tells the callback that it is ready. */
    public static dratedor_IRBlaster getIRBlaster(Context context, dratedor_IRBlasterCallback callback) {
        dratedor_IRBlaster blaster = new dratedor_IRBlaster((ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE));
        callback.IRBlasterReady();
        return blaster;
    }

    /** The pattern is in microseconds. */
    public void sendIRPattern(int carrierFrequency, int[] pattern) {
        irManager.transmit(carrierFrequency, pattern);
    }
}
