package fr.m2m.hal;

import fr.m2m.hal.platform.EnumMuxUS;
import fr.m2m.hal.platform.EnumPlatform;
import fr.m2m.hal.platform.IPlatformUiHelper;

import java.io.File;
import java.util.Optional;

/**
 * Interface of the {@link IPlatform} loader.<br>
 * This interface could be implemented with the service loader java mechanism<br>
 * with the property file <b>/META-INF/services/fr.m2m.hal.IPlatformBuilder</b>
 *
 * @see fr.m2m.hal.CaptureHalPlatformApiProvider to retrieve one instance implementation
 */
public interface IPlatformBuilder {

    /**
     * Create an {@link IPlatform} based on the platform id
     *
     * @param _muxUS
     *            : configuration of the multiplexer US during the platform creation
     *
     * @return the {@link IPlatform} if supported by the implementation else null !
     */
    public IPlatform createPlatform(File halRoot, File tmpRootRealSystem, File tmpRootPCEmu, EnumPlatform _enumPlatform, EnumMuxUS _muxUS, Optional<IPlatformUiHelper> uiHelperOpt);

    /**
     * Create an instance of {@link IPlatformFrameServices} {@link IPlatform} based on the platform id
     * <br>
     * This platform is lightweighted and it cannot be compared to a true HAL platform instance. For example, no lock is available and no connexion with hardware
     * <br>
     * It should be used to process basic frame services (open, generate new files, merge...) but nothing further (like generating a settings data).
     *
     * @return the {@link IPlatformFrameServices} if supported by the implementation else null
     *
     */
    public IPlatformFrameServices createPlatformForReviewOnly(EnumPlatform enumPlatform);
}
