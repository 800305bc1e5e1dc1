package fr.m2m.hal.platform;

/**
 * Connection of a platform.
 */
public interface IPlatformConnection {

}
