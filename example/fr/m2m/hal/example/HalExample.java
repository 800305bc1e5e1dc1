/*
 * Prints the hardware identification read through HwIdentification, then builds a platform for
 * that platform and MUX on one working folder and prints its storage figures. It then builds
 * review-only frame services for the same platform. The platform is disposed and the
 * identification released before exit.
 */
package fr.m2m.hal.example;

import fr.m2m.hal.CaptureHalPlatformApiProvider;
import fr.m2m.hal.IPlatform;
import fr.m2m.hal.IPlatformFrameServices;
import fr.m2m.hal.identification.HwIdentification;
import fr.m2m.hal.identification.IHwIdentification;

import java.io.File;
import java.util.Optional;

/**
 * Example of the HAL API: identify the hardware, build its platform and its review-only frame services.
 * <p>
 * Argument: the working folder (default: the java.io.tmpdir folder).
 */
public class HalExample {

    public static void main(String[] args) {

        // The same folder serves as HAL root and as both temporary roots (real system and PC
        // emulation). With no argument it falls back to the JVM temporary directory.
        final File folder = new File(args.length > 0 ? args[0] : System.getProperty("java.io.tmpdir"));

        final IHwIdentification hwId = HwIdentification.get();
        System.out.println("Platform id: " + hwId.getPlatformId());
        System.out.println("Platform: " + hwId.getPlatform());
        System.out.println("MUX US: " + hwId.getMuxUS());
        System.out.println("Platform revision: " + hwId.getPlatformRevision());
        System.out.println("CPU revision: " + hwId.getCPURevision());
        System.out.println("Touch screen revision: " + hwId.getTouchScreenRevision());
        System.out.println("OS revision: " + hwId.getOSRevision());
        System.out.println("Temperature cut sensor revision: " + hwId.getTemperatureCutSensorRevision());
        System.out.println("Calibrated: " + hwId.isCalibrated() + " on " + hwId.getCalibrationDate());

        // Optional.empty() passes no UI helper. The tests show that this call throws
        // HALPlatformApiImplNotFoundException when no plug-in builds the platform, for example a
        // real GEKKO with only the stub plug-in.
        final IPlatform platform = CaptureHalPlatformApiProvider.buildPlatform(folder, folder, folder, hwId.getPlatform(), hwId.getMuxUS(), Optional.empty());
        System.out.println("Built platform " + platform.getPlatform() + " with mux " + platform.getMuxUS() + " on " + folder);
        // With the stub plug-in, the tests expect the free space to be the folder's free space
        // minus the reserved size.
        System.out.println("Storage total space: " + platform.getStorageTotalSpace() + " bytes");
        System.out.println("Storage free space: " + platform.getStorageFreeSpace() + " bytes");

        final IPlatformFrameServices frameServices = CaptureHalPlatformApiProvider.buildPlatformForReviewOnly(hwId.getPlatform());
        // Only the implementing class name is printed, since the review-only services are used no
        // further here.
        System.out.println("Review-only frame services: " + frameServices.getClass().getName());

        // The platform is disposed first, then the identification read at the start is released.
        // The tests rely on release making the next HwIdentification.get() read the EEPROM again.
        platform.dispose();
        hwId.release();
    }
}
