package fr.m2m.hal.fw.properties;

/**
 * Constant properties which characterize a firmware.
 */
public interface IHALFirmwareProperties {

}
