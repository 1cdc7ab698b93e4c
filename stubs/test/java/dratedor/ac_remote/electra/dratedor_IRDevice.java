/*
 * Stand-in for the phone's IR hardware under Robolectric, which publishes no "consumer_ir" service
 * and no "irda" service. As "consumer_ir" it gives the app a real ConsumerIrManager; as "irda" it
 * takes the fallback's write_irsend(String). It keeps what was sent last. See README, "Stand-ins".
 */
package dratedor.ac_remote.electra;

import android.content.Context;
import android.hardware.IConsumerIrService;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowServiceManager;

public class dratedor_IRDevice extends IConsumerIrService.Stub {
    public boolean emitter = true;
    /** "frequency,durations..." as the ConsumerIrManager got it, or the raw code that "irda" got. */
    public String sent;

    /**
     * Publishes a new device as "consumer_ir", to be called before the activity starts, and gives
     * Robolectric's MediaPlayer the media info that the beep's data source needs.
     */
    public static dratedor_IRDevice install() {
        dratedor_IRDevice device = new dratedor_IRDevice();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, device);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120, 0));
        return device;
    }

    @Override
    public boolean hasIrEmitter() {
        return emitter;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        StringBuilder code = new StringBuilder().append(carrierFrequency);
        for (int duration : pattern) {
            code.append(',').append(duration);
        }
        sent = code.toString();
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[] {30000, 60000};
    }

    /** The "irda" service's call, which the app makes by reflection with the raw code. */
    public void write_irsend(String rawCode) {
        sent = rawCode;
    }
}
