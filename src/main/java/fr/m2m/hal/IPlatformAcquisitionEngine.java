package fr.m2m.hal;

/**
 * Interface to manage an acquisition on a specific directory and with a specific {@link IPlatform}.<br>
 * This specific {@link IAcquisitionEngine} is already defined as aware of the platform currently opened (as its id device).
 * <p>
 * Before processing any operation on this interface, the {@link IPlatform} must be open by using {@link IPlatform#openFirmware() }.
 */
public interface IPlatformAcquisitionEngine extends IAcquisitionEngine {

}
