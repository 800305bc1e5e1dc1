package fr.m2m.hal.exceptions;

/**
 * Exception thrown on an internal failure of the HAL.
 */
public class HALInternalException extends RuntimeException {

    /**
     * This is unchecked, so the identification getters declare no throws.
     */
    public HALInternalException(String message) {
        super(message);
    }
}
