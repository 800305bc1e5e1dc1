package fr.m2m.hal.fw;

/**
 * Category of the plug'n play firmwares of a platform.
 */
public enum EnumFirmwareCategory {

}
