// Stand-in for a platform of the cards' own HAL modules: no firmware, acquisition or frame data here, only the storage of APlatformGeneric.
package fr.m2m.hal.stubs;

import fr.cea.impact.util.VersionTools;
import fr.hcm.client.IHCMSystem;
import fr.m2m.hal.IAcquisitionInformation;
import fr.m2m.hal.IHAL;
import fr.m2m.hal.IPlatformAcquisitionEngine;
import fr.m2m.hal.ISettingsGenerator;
import fr.m2m.hal.access.IFrameAccess;
import fr.m2m.hal.fw.EnumFirmwareCategory;
import fr.m2m.hal.fw.properties.IHALFirmwareProperties;
import fr.m2m.hal.fw.tools.IHALFirmwareTools;
import fr.m2m.hal.platform.APlatformGeneric;
import fr.m2m.hal.platform.EnumMuxUS;
import fr.m2m.hal.platform.EnumPlatform;
import fr.m2m.hal.platform.IPlatformConnection;
import fr.m2m.hal.platform.IPlatformProperties;
import fr.m2m.hal.settings.data.interfaces.full.IFullSettingsData;

import java.io.File;
import java.util.Set;

/**
 * Platform built by the {@link StubPlatformBuilder}.
 */
public class StubPlatform extends APlatformGeneric {

    /** Storage reserved on the platform, in MB */
    private static final long STORAGE_RESERVED_SIZE = 100;

    private final EnumPlatform enumPlatform;
    private final EnumMuxUS muxUS;

    public StubPlatform(File halRoot, File tmpRoot, EnumPlatform _enumPlatform, EnumMuxUS _muxUS) {
        super(halRoot, tmpRoot);
        this.enumPlatform = _enumPlatform;
        this.muxUS = _muxUS;
    }

    @Override
    public EnumPlatform getPlatform() {
        return enumPlatform;
    }

    @Override
    public EnumMuxUS getMuxUS() {
        return muxUS;
    }

    @Override
    public IPlatformProperties getProperties() {
        return () -> STORAGE_RESERVED_SIZE;
    }

    @Override
    public void dispose() {
    }

    @Override
    public String getSN() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isSwVersionIdCompatible(VersionTools.VersionId constraintId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isFirmwareAvailable(EnumFirmwareCategory category) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IHALFirmwareProperties getFirmwareProperties(EnumFirmwareCategory category) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IHALFirmwareTools getFirmwareTools(EnumFirmwareCategory category) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void selectFirmware(EnumFirmwareCategory category) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IHALFirmwareProperties getFirmwareProperties() {
        throw new UnsupportedOperationException();
    }

    @Override
    public IHALFirmwareTools getFirmwareTools() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isFirmwareSelected() {
        throw new UnsupportedOperationException();
    }

    @Override
    public EnumFirmwareCategory getFirmwareCategory() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void openFirmware() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isFirmwareOpened() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void closeFirmware() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void unselectFirmware() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ISettingsGenerator getSettingsGenerator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public IPlatformAcquisitionEngine getAcquisitionEngine() {
        throw new UnsupportedOperationException();
    }

    @Override
    public IAcquisitionInformation getAcquisitionInformation(EnumFirmwareCategory category, IFullSettingsData settings) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IHCMSystem getHCMSystem() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setFifoMaxFrameCount(int maxFrameCountAllowed) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void resetFifoMaxFrameCount() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void startHardwareMonitoring(File directory, int period) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isHardwareMonitoringRunning() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void stopHardwareMonitoring() {
        throw new UnsupportedOperationException();
    }

    @Override
    public IPlatformConnection getPlatformConnnection() {
        throw new UnsupportedOperationException();
    }

    @Override
    public IFrameAccess openDataFile(File dataFile) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IHAL.IMergeResult mergeDataFiles(File dataFolder, Iterable<IHAL.IMergeInput> apiFiles) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean generateNewDataFiles(File dataFolder, Set<Integer> previousIds) {
        throw new UnsupportedOperationException();
    }
}
