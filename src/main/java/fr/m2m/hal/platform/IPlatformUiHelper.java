package fr.m2m.hal.platform;

/**
 * User interface helper given to a platform.
 */
public interface IPlatformUiHelper {

}
