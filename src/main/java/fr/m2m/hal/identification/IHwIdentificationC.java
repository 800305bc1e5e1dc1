/*
 * Declares the JNA mapping of the native hardware-identification library: category codes for
 * revision and date lookups, platform revision codes, load options, and the native functions that
 * create, fill, query and free a data block.
 */
package fr.m2m.hal.identification;

import com.sun.jna.Function;
import com.sun.jna.Library;
import com.sun.jna.Platform;
import com.sun.jna.Pointer;
import com.sun.jna.platform.win32.WinBase;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.win32.StdCallLibrary;
import com.sun.jna.win32.W32APIFunctionMapper;
import com.sun.jna.win32.W32APITypeMapper;

import java.util.HashMap;
import java.util.Map;

/**
 * JNA definition binding for the native HWIdentification.dll
 */
interface IHwIdentificationC extends StdCallLibrary {

    /**
     * Category codes passed as dataCategory to HWId_GetRevisionOf.
     */
    final static int HWID_Platform = 10;
    final static int HWID_PlatformRevision = 11;
    final static int HWID_CPU = 20;
    final static int HWID_TouchScreen = 30;
    final static int HWID_FrontPanel = 40;
    final static int HWID_OS = 50;
    final static int HWID_MUX_US = 60;
    final static int HWID_TemperatureCutSensorRevision = 70;

    /* Platform revision. */
    final static int HWID_PlatformRev_PC = 0;
    final static int HWID_PlatformRev_Gekko = 1;
    final static int HWID_PlatformRev_Mantis = 2;
    final static int HWID_PlatformRev_Salamander = 3;
    final static int HWID_PlatformRev_Desktop = 4;

    /* Emulator platform define those value with flag 0x80. */
    final static int HWID_PlatformRev_FlagEmulation = 0x80;
    /**
     * Each emulated code is its base code with bit 0x80 set, so Gekko 1 becomes 0x81 (129) and
     * Desktop 4 becomes 0x84 (132).
     */
    final static int HWID_PlatformRev_GekkoEmu = (HWID_PlatformRev_FlagEmulation | HWID_PlatformRev_Gekko);
    final static int HWID_PlatformRev_MantisEmu = (HWID_PlatformRev_FlagEmulation | HWID_PlatformRev_Mantis);
    final static int HWID_PlatformRev_SalamanderEmu = (HWID_PlatformRev_FlagEmulation | HWID_PlatformRev_Salamander);
    final static int HWID_PlatformRev_DesktopEmu = (HWID_PlatformRev_FlagEmulation | HWID_PlatformRev_Desktop);

    /* Date category. */
    final static int HWID_DateCategory_Production = 1000;
    /**
     * Category codes passed as dataCategory to HWId_GetDateOf.
     */
    final static int HWID_DateCategory_Calibration = 1001;

    /**
     * Double-brace initialization builds an anonymous HashMap subclass; Unicode type and function
     * mappers are used, and the stdcall convention applies only on Windows, with the C convention
     * elsewhere.
     */
    final static Map<String,Object> OPTIONS =  new HashMap<String, Object>() {{
        put(Library.OPTION_TYPE_MAPPER, W32APITypeMapper.UNICODE);
        put(Library.OPTION_FUNCTION_MAPPER, W32APIFunctionMapper.UNICODE);
        put(Library.OPTION_CALLING_CONVENTION, Platform.isWindows() ? STDCALL_CONVENTION : Function.C_CONVENTION);
    }};

    // DLL Initialization/terminate.
    public boolean HWId_Initialize();

    public void HWId_Terminate();

    public Pointer HWId_CreateHWIdData();

    public void HWId_DeleteHwIdData(Pointer hwIdData);

    public boolean HWId_ReadHWIdData(Pointer hwIdData);

    /**
     * Writes the looked-up value into revision; callers treat a false return as a failed lookup
     * and throw.
     */
    public boolean HWId_GetRevisionOf(Pointer hwIdData, int dataCategory, IntByReference revision);

    public boolean HWId_GetDateOf(Pointer hwIdData, int dataCategory, WinBase.SYSTEMTIME time);

}
