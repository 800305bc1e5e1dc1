package fr.m2m.hal.exceptions;

/**
 * Exception thrown when no {@link fr.m2m.hal.IPlatformBuilder} implementation supports the requested platform.
 */
public class HALPlatformApiImplNotFoundException extends RuntimeException {

    /**
     * The provider's message names both, e.g. "Platform <GEKKO> with mux <MUX_64x64> not supported
     * !".
     */
    public HALPlatformApiImplNotFoundException(String message) {
        super(message);
    }
}
