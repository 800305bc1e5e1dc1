/*
 * Drives HwIdentification from a text EEPROM file named by the HWID_EEPROM environment variable,
 * whose lines hold a numeric key followed by values. Each case rewrites the file and releases the
 * cached identification so the next get() reads it again. Error cases run first, by @Order,
 * because the platform and MUX are kept once read.
 */
package fr.m2m.hal.identification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.m2m.hal.exceptions.HALInternalException;
import fr.m2m.hal.platform.EnumMuxUS;
import fr.m2m.hal.platform.EnumPlatform;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.function.Executable;

/** HwIdentification keeps the platform and the MUX once read: the error cases run first. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class HwIdentificationTest {

    /**
     * Path.of rejects null, so the class fails to load when HWID_EEPROM is not set.
     */
    private static final Path EEPROM = Path.of(System.getenv("HWID_EEPROM"));

    /**
     * Writes the content, then releases the current identification so that the returned instance
     * is read from the new file, not from cached data.
     */
    private static IHwIdentification eeprom(String content) throws Exception {
        Files.writeString(EEPROM, content);
        HwIdentification.get().release();
        return HwIdentification.get();
    }

    private static void assertFails(String message, Executable executable) {
        // Several failures share HALInternalException, so the exact message is what tells them
        // apart.
        assertEquals(message, assertThrows(HALInternalException.class, executable).getMessage());
    }

    @Test
    @Order(1)
    void failsOnWrongOrMissingData() throws Exception {
        final IHwIdentification unknownPlatform = eeprom("10 5\n60 1\n");
        assertFails("Fail to identify hardware.", unknownPlatform::getPlatform);

        final IHwIdentification invalidMux = eeprom("10 1\n60 8\n");
        assertFails("Invalid MUX US revision", invalidMux::getMuxUS);

        final IHwIdentification noCpu = eeprom("10 1\n60 1\n30 4\n");
        assertFails("Fail to read CPU revision", noCpu::getCPURevision);

        Files.deleteIfExists(EEPROM);
        HwIdentification.get().release();
        assertFails("Fail to read HW Id EEPROM !", HwIdentification.get()::getPlatformId);
        // No release is done before this get(). The test expects a failed read to leave nothing
        // cached, so the restored file is read.
        Files.writeString(EEPROM, "10 1\n");
        assertEquals(1, HwIdentification.get().getPlatformId());

        // A calibration line is present, yet these values must give false, unlike the full file in
        // the next test.
        assertFalse(eeprom("10 1\n1001 2000 1 1 0 0 0\n").isCalibrated());
    }

    @Test
    @Order(2)
    void identifiesEmulatedGekko() throws Exception {
        final IHwIdentification hw = eeprom("10 129\n60 5\n11 2\n20 3\n30 4\n50 6\n70 7\n1001 2024 3 15 10 30 45\n");

        assertEquals(129, hw.getPlatformId());
        assertEquals(EnumPlatform.GEKKO_EMU, hw.getPlatform());
        assertEquals(EnumMuxUS.MUX_256x256, hw.getMuxUS());
        assertEquals(2, hw.getPlatformRevision());
        assertEquals(3, hw.getCPURevision());
        assertEquals(4, hw.getTouchScreenRevision());
        assertEquals(6, hw.getOSRevision());
        assertEquals(7, hw.getTemperatureCutSensorRevision());
        assertTrue(hw.isCalibrated());
        // The date line is read as local time, hence the system default zone used to build the
        // expected Date.
        assertEquals(Date.from(LocalDateTime.of(2024, 3, 15, 10, 30, 45).atZone(ZoneId.systemDefault()).toInstant()), hw.getCalibrationDate());
    }
}
