package fr.m2m.hal.platform;

/**
 * Properties of a platform.
 */
public interface IPlatformProperties {

    /** Get the storage size reserved on the platform, in MB */
    public long getStorageReservedSize();
}
