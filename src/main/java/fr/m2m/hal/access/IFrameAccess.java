package fr.m2m.hal.access;

/**
 * Access on the raw data of a data file.
 */
public interface IFrameAccess {

}
