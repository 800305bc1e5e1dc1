package fr.m2m.hal.settings.data.interfaces.partial;

/**
 * Partial settings data configuring a specific target.
 */
public interface IPartialSettingsGeneratorData {

}
