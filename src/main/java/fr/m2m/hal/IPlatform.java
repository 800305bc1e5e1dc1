package fr.m2m.hal;

import fr.cea.impact.util.VersionTools;
import fr.hcm.client.IHCMSystem;
import fr.m2m.hal.fw.EnumFirmwareCategory;
import fr.m2m.hal.fw.properties.IHALFirmwareProperties;
import fr.m2m.hal.fw.tools.IHALFirmwareTools;
import fr.m2m.hal.platform.EnumMuxUS;
import fr.m2m.hal.platform.EnumPlatform;
import fr.m2m.hal.platform.IPlatformConnection;
import fr.m2m.hal.platform.IPlatformProperties;
import fr.m2m.hal.settings.data.interfaces.full.IFullSettingsData;

import java.io.File;

/**
 * Main interface to manage the platform of a sensor card.<br>
 * The field of action is mainly driven by the plug'n play firmwares ({@link EnumFirmwareCategory}).
 * <p>
 * Instance of a component implementing this interface is loaded by using a Factory:<br>
 * <i>fr.m2m.hal.CaptureHalPlatformApiProvider</i>
 * <p>
 * To create such component use the {@link IPlatformBuilder} service provider (See {@link java.util.ServiceLoader}).
 */
public interface IPlatform extends IPlatformFrameServices {

    /** Get the platform */
    public EnumPlatform getPlatform();

    /** Get the multiplexer configuration */
    public EnumMuxUS getMuxUS();

    /** Get the serial number of the platform board */
    public String getSN();

    /** Indicates if the flashed software version is compatible with the specified software version constraint */
    public boolean isSwVersionIdCompatible(final VersionTools.VersionId constraintId);

    /**
     * Indicates whether the specified firmware category is available for the {@link IPlatform} (so the related {@link IHALFirmwareProperties} has been loaded).<br>
     * When a firmware is not available for a platform, any request on it result in a {@link HALFirmwareCategoryNotDetectedException}
     */
    public boolean isFirmwareAvailable(EnumFirmwareCategory category);

    /**
     * Get the properties of the specified firmware category.<br>
     * This method can be called even if the firmware isn't selected.
     *
     * @param category
     *            : firmware category to get properties from
     * @throws HALFirmwareCategoryNotDetectedException
     *             if the firmware isn't available for the related platform.
     */
    public IHALFirmwareProperties getFirmwareProperties(EnumFirmwareCategory category);

    /**
     * Get the firmware tools of the specified firmware category.<br>
     * This method can be called even if the firmware isn't selected.
     *
     * @param category
     *            : firmware category to get tools from
     * @throws HALFirmwareCategoryNotDetectedException
     *             if the firmware isn't available for the related platform.
     */
    public IHALFirmwareTools getFirmwareTools(EnumFirmwareCategory category);

    /**
     * Select the specified firmware category.<br>
     * Selecting a new firmware is equivalent to unselect the previous firmware (if it has been selected).<br>
     * <p>
     * When a firmware is closed and selected again, the settings previously sent will still be configured for the available settings implementation, unless HAL code change the fw default
     * value.
     * <p>
     * A firmware category is selected to process specific calls on the platform.
     *
     * @throws HALFirmwareCategoryNotDetectedException
     *             if the firmware isn't available for the related platform.
     */
    public void selectFirmware(EnumFirmwareCategory category);

    /**
     * Get the properties of the {@link IPlatform} (which must be linked to a selected firmware).
     *
     * @throws HALPlatformNotOpenedException
     *             if the {@link IPlatform} isn't already opened and connected to an underlying {@link IAcquisitionEngine}
     */
    public IPlatformProperties getProperties();

    /**
     * Get the {@link IHALFirmwareProperties} of the selected firmware.<br>
     * Properties are constants which characterize a firmware.
     *
     * @throws HALUnavailableFirmwareException
     *             if the firmware isn't available for the related platform.
     * @throws HALFirmwareNotSelectedException
     *             if no firmware is selected
     */
    public IHALFirmwareProperties getFirmwareProperties();

    /**
     * Get the {@link IHALFirmwareTools} of the selected firmware.<br>
     * Tools are utilities to help the selected firmware in processing some specific computations (no low-level service, usually object transformations).
     *
     * @throws HALUnavailableFirmwareException
     *             if the firmware isn't available for the related platform.
     * @throws HALFirmwareNotSelectedException
     *             if no firmware is selected
     */
    public IHALFirmwareTools getFirmwareTools();

    /**
     * Indicates whether the selected firmware on the platform is selected.<br>
     * A firmware category is selected to process specific calls on the platform.<br>
     */
    public boolean isFirmwareSelected();

    /**
     * Get the category of the selected firmware on the platform.
     *
     * @return the selected firmware category or null if no category is selected.
     */
    public EnumFirmwareCategory getFirmwareCategory();

    /**
     * Open the selected firmware category.<br>
     * A firmware need to be opened before interacting with the {@link IPlatformAcquisitionEngine} or generating {@link IFullSettingsData}.
     *
     * @throws HALFirmwareNotSelectedException
     *             is no firmware is already selected
     */
    public void openFirmware();

    /**
     * Indicates whether the selected firmware is opened.
     */
    public boolean isFirmwareOpened();

    /**
     * Close the selected firmware category.<br>
     * Once closed, the specific methods of the {@link IPlatform} relative to this firmware category won't work until {@link #openFirmware()} is called.
     *
     * @throws HALFirmwareNotSelectedException
     *             is no firmware is selected
     */
    public void closeFirmware();

    /**
     * Unselect the previously selected firmware category.<br>
     * Once unselected, the {@link #openFirmware()} method won't work until {@link #selectFirmware(EnumFirmwareCategory)} is called.
     * <p>
     * An opened firmware will be automatically closed before being unselected.
     */
    public void unselectFirmware();

    /**
     * Release the {@link IPlatform} and unselect potential selected firmware.
     */
    public void dispose();

    /** Get the generator of the {@link IHALSettingsData} of the current {@link IPlatform} configuration */
    public ISettingsGenerator getSettingsGenerator();

    /**
     * Get the current specific {@link IPlatformAcquisitionEngine}.<br>
     * Usually, the {@link IPlatform} is the id device of a unique {@link IPlatformAcquisitionEngine} instance. Except for raw device acquisition (considered not a platform usecase).
     * <p>
     * A {@link IPlatformAcquisitionEngine} is an {@link IAcquisitionEngine} defined as aware of the current selected firmware.
     * <p>
     * A {@link IPlatform} must be open by using {@link #openFirmware()}.
     */
    public IPlatformAcquisitionEngine getAcquisitionEngine();

    /**
     * Get the information of the acquisition configuration.
     *
     * @param category
     *            : firmware category of the acquisition
     * @param settings
     *            : settings used to start the acquisition
     * @return the acquisition information
     */
    public IAcquisitionInformation getAcquisitionInformation(EnumFirmwareCategory category, IFullSettingsData settings);

    /**
     * Get the total storage used to store frames and logs received by the platform.
     *
     * @throws HALFileSystemException
     *             if the storage isn't accessible (usually when no platform is connected).
     * @throws HALFileSystemVolumeNotFoundException
     *             if the storage volume doesn't exists.
     * @return the total space in byte.
     */
    public long getStorageTotalSpace();

    /**
     * Get the free storage availble on the platform for frames and logs.
     *
     * @throws HALFileSystemException
     *             if the storage isn't accessible (usually when no platform is connected).
     * @throws HALFileSystemVolumeNotFoundException
     *             if the storage volume doesn't exists.
     * @return the free space in byte.
     */
    public long getStorageFreeSpace();

    /**
     * Get the current platform HW/SW configuration in an {@link IHCMSystem}.
     *
     * @return null if the platform is a simulated one (without real card).
     */
    public IHCMSystem getHCMSystem();

    /**
     * Set the maximum number of frames that can be stored in the platform fifo. Useful for defining fifo size in low memory mode.
     * 
     * @param maxFrameCountAllowed
     *            maximum number of fifo frames
     */
    public void setFifoMaxFrameCount(int maxFrameCountAllowed);

    /**
     * Restore the maximum fifo frames to the platform default value,
     * usually does nothing as default platform fifo allocation is unknown, only useful for simulation.
     */
    public void resetFifoMaxFrameCount();

    /**
     * Start the hardware monitoring at the specified period.
     *
     * @param directory
     *            : directory where create the file with hardwqre metrics.
     * @param period
     *            : period between 2 metrics computing.
     */
    public void startHardwareMonitoring(File directory, int period);

    /** Indicates whether the hardware monitoring is running. */
    public boolean isHardwareMonitoringRunning();

    /** Stop the hardware monitoring. */
    public void stopHardwareMonitoring();

    /** Get the {@link IPlatformConnection} instance of the platform. */
    public IPlatformConnection getPlatformConnnection();
}
