package fr.m2m.hal;

/**
 * Information of an acquisition configuration.
 */
public interface IAcquisitionInformation {

}
