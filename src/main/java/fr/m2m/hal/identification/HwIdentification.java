/*
 * Reads hardware identity from the native HWIdentification library through one shared instance,
 * loading the library and reading its data block lazily on the first query. Each getter calls
 * getHwId, which initializes the library and creates and fills the data block, then passes that
 * block and a category code to a native lookup that writes the value into a reference holder.
 * Platform and MUX US results are cached after the first successful mapping, while the other
 * revisions are read again on every call. A false return from a native lookup becomes a
 * HALInternalException, and release frees the block so the next query reloads everything.
 */
package fr.m2m.hal.identification;

import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.platform.win32.WinBase;
import com.sun.jna.ptr.IntByReference;

import fr.m2m.hal.exceptions.HALInternalException;
import fr.m2m.hal.platform.EnumMuxUS;
import fr.m2m.hal.platform.EnumPlatform;

import java.util.Date;

/**
 * Define a identification class for the HW.
 * <p>
 * It is useful to know which kind of HW is hooked up etc..
 * <p>
 * It works with the native Hw identification DLL.
 */
public class HwIdentification implements IHwIdentification {

    /** Singleton */
    private static IHwIdentification INSTANCE = new HwIdentification();

    /**
     * Returns the same eagerly created instance each time; the native library is not touched until
     * a getter runs.
     */
    public static IHwIdentification get() {

        return INSTANCE;
    }

    private HwIdentification() {

    }

    /**
     * Assigned last in getHwId and volatile, so a thread that sees it non-null also sees the
     * hwIdData written before it; null means not yet loaded, or released.
     */
    private volatile IHwIdentificationC hwId = null;
    private Pointer hwIdData = null;
    /**
     * Cached mapping results that stay null until a lookup succeeds, so a failed lookup is tried
     * again on the next call.
     */
    private EnumPlatform enumPlatform = null;
    private EnumMuxUS enumMuxUS = null;

    /**
     * Double-checked lazy load locked on the singleton: initialization is tried twice, then the
     * data block is created and read, and only then is hwId set. If reading fails, the exception
     * leaves hwId null, so the next call loads the library again.
     */
    private IHwIdentificationC getHwId() {

        if (hwId == null) {
            synchronized (get()) {
                if (hwId == null) {
                    final IHwIdentificationC _hwId = Native.loadLibrary("HWIdentification.dll", IHwIdentificationC.class, IHwIdentificationC.OPTIONS);
                    if (!_hwId.HWId_Initialize()) {
                        // retry once if the first initialization fails
                        if (!_hwId.HWId_Initialize()) {
                            throw new HALInternalException("Fail to initialize HWIdentification");
                        }
                    }
                    hwIdData = _hwId.HWId_CreateHWIdData();
                    if (!_hwId.HWId_ReadHWIdData(hwIdData)) {
                        throw new HALInternalException("Fail to read HW Id EEPROM !");
                    }
                    hwId = _hwId;
                }
            }
        }
        return hwId;
    }

    @Override
    public void release() {

        // Frees the data block before terminating the library; clearing hwId makes the next getter
        // reload and re-read the hardware data, while the cached platform and MUX values are kept.
        if (hwId != null) {
            if (hwIdData != null) {
                hwId.HWId_DeleteHwIdData(hwIdData);
                hwIdData = null;
            }
            hwId.HWId_Terminate();
            hwId = null;
        }
    }

    @Override
    public int getPlatformId() {

        final IntByReference platformRef = new IntByReference();
        // getHwId() is evaluated before its hwIdData argument, so even on the first call the
        // pointer is already filled in. The raw code is returned without mapping or caching.
        if (!getHwId().HWId_GetRevisionOf(hwIdData, IHwIdentificationC.HWID_Platform, platformRef)) {
            throw new HALInternalException("Fail to read platform id");
        }
        return platformRef.getValue();

    }

    @Override
    public EnumPlatform getPlatform() {

        if (enumPlatform == null) {
            final IntByReference platformRef = new IntByReference();
            if (getHwId().HWId_GetRevisionOf(hwIdData, IHwIdentificationC.HWID_Platform, platformRef)) {
                final int platformId = platformRef.getValue();
                // Maps raw codes through the constants that carry the emulation flag; for example
                // 0x82 (130) is the Mantis code with the flag set and gives MANTIS_EMU. Any
                // unlisted code leaves null and ends in the exception below.
                switch (platformId) {
                case IHwIdentificationC.HWID_PlatformRev_PC:
                    enumPlatform = EnumPlatform.PC_NO_EMU;
                    break;
                case IHwIdentificationC.HWID_PlatformRev_Gekko:
                    enumPlatform = EnumPlatform.GEKKO;
                    break;
                case IHwIdentificationC.HWID_PlatformRev_Mantis:
                    enumPlatform = EnumPlatform.MANTIS;
                    break;
                case IHwIdentificationC.HWID_PlatformRev_Salamander:
                    enumPlatform = EnumPlatform.SALAMANDER;
                    break;
                case IHwIdentificationC.HWID_PlatformRev_Desktop:
                    enumPlatform = EnumPlatform.PANTHER;
                    break;
                case IHwIdentificationC.HWID_PlatformRev_GekkoEmu:
                    enumPlatform = EnumPlatform.GEKKO_EMU;
                    break;
                case IHwIdentificationC.HWID_PlatformRev_MantisEmu:
                    enumPlatform = EnumPlatform.MANTIS_EMU;
                    break;
                case IHwIdentificationC.HWID_PlatformRev_SalamanderEmu:
                    enumPlatform = EnumPlatform.SALAMANDER_EMU;
                    break;
                case IHwIdentificationC.HWID_PlatformRev_DesktopEmu:
                    enumPlatform = EnumPlatform.PANTHER_EMU;
                    break;
                default:
                    enumPlatform = null;
                    break;
                }
            } else {
                enumPlatform = null;
            }
            if (enumPlatform == null) {
                throw new HALInternalException("Fail to identify hardware.");
            }
        }
        return enumPlatform;

    }

    @Override
    public EnumMuxUS getMuxUS() {

        if (enumMuxUS == null) {
            final IntByReference muxUsRef = new IntByReference();
            if (!getHwId().HWId_GetRevisionOf(hwIdData, IHwIdentificationC.HWID_MUX_US, muxUsRef)) {
                throw new HALInternalException("Fail to read MUX US revision");
            }

            // Only revisions 0 to 7 are accepted; for example 3 gives MUX_64x128, while 8 throws
            // and leaves the cache empty.
            switch (muxUsRef.getValue()) {
            case 0:
                enumMuxUS = EnumMuxUS.MUX_16x64;
                break;
            case 1:
                enumMuxUS = EnumMuxUS.MUX_64x64;
                break;
            case 2:
                enumMuxUS = EnumMuxUS.MUX_32x128;
                break;
            case 3:
                enumMuxUS = EnumMuxUS.MUX_64x128;
                break;
            case 4:
                enumMuxUS = EnumMuxUS.MUX_128x128;
                break;
            case 5:
                enumMuxUS = EnumMuxUS.MUX_256x256;
                break;
            case 6:
                enumMuxUS = EnumMuxUS.MUX_64x256;
                break;
            case 7:
                enumMuxUS = EnumMuxUS.MUX_128x256;
                break;
            default:
                throw new HALInternalException("Invalid MUX US revision");
            }

        }

        return enumMuxUS;

    }

    @Override
    public int getTouchScreenRevision() {

        final IntByReference revisionRef = new IntByReference();
        if (!getHwId().HWId_GetRevisionOf(hwIdData, IHwIdentificationC.HWID_TouchScreen, revisionRef)) {
            throw new HALInternalException("Fail to read TouchScreen revision");
        }
        return revisionRef.getValue();
    }

    @Override
    public int getCPURevision() {

        final IntByReference revisionRef = new IntByReference();
        if (!getHwId().HWId_GetRevisionOf(hwIdData, IHwIdentificationC.HWID_CPU, revisionRef)) {
            throw new HALInternalException("Fail to read CPU revision");
        }
        return revisionRef.getValue();
    }

    @Override
    public int getOSRevision() {

        final IntByReference revisionRef = new IntByReference();
        if (!getHwId().HWId_GetRevisionOf(hwIdData, IHwIdentificationC.HWID_OS, revisionRef)) {
            throw new HALInternalException("Fail to read OS revision");
        }
        return revisionRef.getValue();
    }

    @Override
    public int getPlatformRevision() {

        final IntByReference revisionRef = new IntByReference();
        if (!getHwId().HWId_GetRevisionOf(hwIdData, IHwIdentificationC.HWID_PlatformRevision, revisionRef)) {
            throw new HALInternalException("Fail to read platform revision");
        }
        return revisionRef.getValue();
    }

    @Override
    public int getTemperatureCutSensorRevision() {

        final IntByReference revisionRef = new IntByReference();
        if (!getHwId().HWId_GetRevisionOf(hwIdData, IHwIdentificationC.HWID_TemperatureCutSensorRevision, revisionRef)) {
            throw new HALInternalException("Fail to read temperature cut sensor revision");
        }
        return revisionRef.getValue();

    }

    @Override
    public boolean isCalibrated() {

        final WinBase.SYSTEMTIME st = new WinBase.SYSTEMTIME();
        if (!getHwId().HWId_GetDateOf(hwIdData, IHwIdentificationC.HWID_DateCategory_Calibration, st)) {
            throw new HALInternalException("Fail to read platform calibration date");
        }

        // True when any part of the stored date is past year 2000, month 1 or day 1; a stored year
        // of 2000 with month 1 and day 1 gives false.
        return ((st.wYear > 2000) || (st.wMonth > 1) || (st.wDay > 1));
    }

    @Override
    public Date getCalibrationDate() {

        final WinBase.SYSTEMTIME st = new WinBase.SYSTEMTIME();
        if (!getHwId().HWId_GetDateOf(hwIdData, IHwIdentificationC.HWID_DateCategory_Calibration, st)) {
            throw new HALInternalException("Fail to read platform calibration date");
        }

        // java.util.Date counts years from 1900 and months from 0, while SYSTEMTIME months start
        // at 1, so a stored month of 3 becomes month index 2; the time fields carry over
        // unchanged.
        return new Date(st.wYear - 1900, st.wMonth - 1, st.wDay, st.wHour, st.wMinute, st.wSecond);
    }

}
