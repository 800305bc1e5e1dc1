package fr.m2m.hal.settings.data.interfaces.full;

/**
 * Full settings data of a platform configuration.
 */
public interface IFullSettingsData {

}
