package fr.m2m.hal.fw.tools;

/**
 * Utilities of a firmware.
 */
public interface IHALFirmwareTools {

}
