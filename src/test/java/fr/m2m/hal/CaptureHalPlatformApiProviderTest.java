/*
 * Tests how CaptureHalPlatformApiProvider picks an IPlatformBuilder plug-in. The stub plug-in seen
 * by the default class loader answers only emulated platforms, so an emulated GEKKO is built with
 * its storage, review-only services are built, and a real GEKKO fails. A second plug-in is
 * published through a temporary META-INF/services file in a URLClassLoader, and the test checks
 * that its real platform wins over the emulated one. An empty class loader with no parent checks
 * the not-found exception on both build paths.
 */
package fr.m2m.hal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.m2m.hal.exceptions.HALPlatformApiImplNotFoundException;
import fr.m2m.hal.platform.EnumMuxUS;
import fr.m2m.hal.platform.EnumPlatform;
import fr.m2m.hal.platform.IPlatformUiHelper;
import fr.m2m.hal.stubs.StubPlatform;
import fr.m2m.hal.stubs.StubPlatformBuilder;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CaptureHalPlatformApiProviderTest {

    /**
     * This is 100 MB expressed in bytes. StubPlatform reserves 100 (MB) through getProperties, and
     * the free-space check expects it subtracted as 100 × 1000 × 1000 bytes, not 100 × 1024 ×
     * 1024.
     */
    private static final long RESERVED = 100L * 1000L * 1000L;

    /**
     * JUnit gives each test a fresh folder. It is the HAL root, both temporary roots, and the
     * class-path root for the service file.
     */
    @TempDir
    File dir;

    /** Test plug-in answering with a real platform */
    public static class RealPlatformBuilder extends StubPlatformBuilder {

        /**
         * Ignores the requested platform and answers a real GEKKO on the real-system root, so its
         * result can be told apart from the stub's emulated one.
         */
        @Override
        public IPlatform createPlatform(File halRoot, File tmpRootRealSystem, File tmpRootPCEmu, EnumPlatform _enumPlatform, EnumMuxUS _muxUS, Optional<IPlatformUiHelper> uiHelperOpt) {
            return new StubPlatform(halRoot, tmpRootRealSystem, EnumPlatform.GEKKO, _muxUS);
        }
    }

    @Test
    void buildsEmulatedPlatformWithItsStorage() {
        final IPlatform platform = CaptureHalPlatformApiProvider.buildPlatform(dir, dir, dir, EnumPlatform.GEKKO_EMU, EnumMuxUS.MUX_64x128, Optional.empty());

        assertEquals(EnumPlatform.GEKKO_EMU, platform.getPlatform());
        assertEquals(EnumMuxUS.MUX_64x128, platform.getMuxUS());
        assertEquals(dir.getTotalSpace(), platform.getStorageTotalSpace());
        // Free space may change between calls, so it is read before and after the platform's
        // query. The platform's figure must fall between the two readings minus the reservation:
        // 5,000,000,000 and 4,900,000,000 free bytes give a window of 4,800,000,000 to
        // 4,900,000,000.
        final long before = dir.getFreeSpace();
        final long free = platform.getStorageFreeSpace();
        final long after = dir.getFreeSpace();
        assertTrue(free >= Math.min(before, after) - RESERVED && free <= Math.max(before, after) - RESERVED, "free space " + free);
    }

    @Test
    void buildsReviewOnlyFrameServices() {
        final IPlatformFrameServices services = CaptureHalPlatformApiProvider.buildPlatformForReviewOnly(EnumPlatform.GEKKO);

        // The cast relies on the stub returning a StubPlatform built with null folders and MUX.
        assertEquals(EnumPlatform.GEKKO, ((IPlatform) services).getPlatform());
    }

    @Test
    void prefersRealPlatformFoundAfterEmulatedOne() throws Exception {
        // The URLClassLoader below puts the temporary folder on its class path, and its parent
        // still sees the stub plug-in. Both plug-ins therefore answer GEKKO_EMU.
        final Path services = dir.toPath().resolve("META-INF/services/" + IPlatformBuilder.class.getName());
        Files.createDirectories(services.getParent());
        Files.writeString(services, RealPlatformBuilder.class.getName());

        try (URLClassLoader loader = new URLClassLoader(new URL[] { dir.toURI().toURL() }, getClass().getClassLoader())) {
            final IPlatform platform = CaptureHalPlatformApiProvider.buildPlatform(loader, dir, dir, dir, EnumPlatform.GEKKO_EMU, EnumMuxUS.MUX_16x64, Optional.empty());

            // GEKKO rather than GEKKO_EMU shows that the real platform was chosen.
            assertEquals(EnumPlatform.GEKKO, platform.getPlatform());
        }
    }

    @Test
    void throwsWhenNoPlugInAnswers() throws Exception {
        final HALPlatformApiImplNotFoundException e = assertThrows(HALPlatformApiImplNotFoundException.class,
                () -> CaptureHalPlatformApiProvider.buildPlatform(dir, dir, dir, EnumPlatform.GEKKO, EnumMuxUS.MUX_64x64, Optional.empty()));
        // The provider builds this message from the platform and MUX names.
        assertEquals("Platform <GEKKO> with mux <MUX_64x64> not supported !", e.getMessage());

        // A null parent leaves only bootstrap classes, so no plug-in is found, even for an
        // emulated platform or review-only services.
        try (URLClassLoader empty = new URLClassLoader(new URL[0], null)) {
            assertThrows(HALPlatformApiImplNotFoundException.class,
                    () -> CaptureHalPlatformApiProvider.buildPlatform(empty, dir, dir, dir, EnumPlatform.GEKKO_EMU, EnumMuxUS.MUX_64x64, Optional.empty()));
            assertThrows(HALPlatformApiImplNotFoundException.class, () -> CaptureHalPlatformApiProvider.buildPlatformForReviewOnly(empty, EnumPlatform.GEKKO));
        }
    }
}
