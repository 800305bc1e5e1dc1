package fr.m2m.hal.identification;

import fr.m2m.hal.platform.EnumMuxUS;
import fr.m2m.hal.platform.EnumPlatform;

import java.util.Date;

/**
 * Interface of the identification of the current hardware
 */
public interface IHwIdentification {

    /* Get platform id revision. */
    public int getPlatformId();

    /* Get platform. */
    public EnumPlatform getPlatform();

    /* Get MUX US. */
    public EnumMuxUS getMuxUS();

    /* Touch screen revision. */
    public int getTouchScreenRevision();

    /* Get CPU revision. */
    public int getCPURevision();

    /* Get OS revision. */
    public int getOSRevision();

    /* Get platform revision id. */
    public int getPlatformRevision();

    /* Get Temperature cut sensor revision. */
    public int getTemperatureCutSensorRevision();

    /* Is the platform calibrated ? */
    public boolean isCalibrated();

    /* When is the platform calibrated ? */
    public Date getCalibrationDate();

    /* Release all hw ref. */
    public void release();

}
