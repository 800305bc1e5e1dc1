package fr.m2m.hal;

/**
 * Interface to manage an acquisition on a specific directory.
 */
public interface IAcquisitionEngine {

}
