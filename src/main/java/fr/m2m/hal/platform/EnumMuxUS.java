package fr.m2m.hal.platform;

/**
 * Configuration of the multiplexer US.
 */
public enum EnumMuxUS {
    /**
     * The identification tests read MUX revision 5 as MUX_256x256 and reject 8.
     */
    MUX_16x64,
    MUX_64x64,
    MUX_32x128,
    MUX_64x128,
    MUX_128x128,
    MUX_256x256,
    MUX_64x256,
    MUX_128x256
}
