/*
 * Stand-in for LG's IR blaster SDK (not served by any registry): the callback that the blaster
 * calls. See README, "Stand-ins".
 */
package dratedor.ac_remote.electra.dratedor_lge.dratedor_hardware.dratedor_IRBlaster;

public interface dratedor_IRBlasterCallback {
    void IRBlasterReady();

    void newDeviceId(int id);

    void learnIRCompleted(int id);
}
