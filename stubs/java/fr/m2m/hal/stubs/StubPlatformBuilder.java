// Stand-in for the platform plug-ins (the cards' own HAL modules), which drive a device that isn't here.
package fr.m2m.hal.stubs;

import fr.m2m.hal.IPlatform;
import fr.m2m.hal.IPlatformBuilder;
import fr.m2m.hal.IPlatformFrameServices;
import fr.m2m.hal.platform.EnumMuxUS;
import fr.m2m.hal.platform.EnumPlatform;
import fr.m2m.hal.platform.IPlatformUiHelper;

import java.io.File;
import java.util.Optional;

/**
 * {@link IPlatformBuilder} of the {@link StubPlatform}: there is no card here, so it builds emulated platforms only.
 */
public class StubPlatformBuilder implements IPlatformBuilder {

    @Override
    public IPlatform createPlatform(File halRoot, File tmpRootRealSystem, File tmpRootPCEmu, EnumPlatform _enumPlatform, EnumMuxUS _muxUS, Optional<IPlatformUiHelper> uiHelperOpt) {

        if (!_enumPlatform.isEmu()) {
            return null;
        }
        return new StubPlatform(halRoot, tmpRootPCEmu, _enumPlatform, _muxUS);
    }

    @Override
    public IPlatformFrameServices createPlatformForReviewOnly(EnumPlatform enumPlatform) {

        return new StubPlatform(null, null, enumPlatform, null);
    }
}
