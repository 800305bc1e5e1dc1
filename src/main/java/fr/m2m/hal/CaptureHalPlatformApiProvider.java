package fr.m2m.hal;

import fr.m2m.hal.exceptions.HALPlatformApiImplNotFoundException;
import fr.m2m.hal.platform.EnumMuxUS;
import fr.m2m.hal.platform.EnumPlatform;
import fr.m2m.hal.platform.IPlatformUiHelper;

import java.io.File;
import java.util.Iterator;
import java.util.Optional;
import java.util.ServiceLoader;

/**
 * Class which retrieve available {@link IPlatform} implementation.
 */
public class CaptureHalPlatformApiProvider {

    /**
     * Call the {@link #buildPlatform(ClassLoader, File, File, File, EnumPlatform, EnumMuxUS, Optional)} by specifying the current thread context {@link ClassLoader}
     */
    public static IPlatform buildPlatform(File halRoot, File tmpRootRealSystem, File tmpRootPCEmu, EnumPlatform _enumPlatform, EnumMuxUS _muxUS, Optional<IPlatformUiHelper> uiHelperOpt) {

        // Uses the calling thread's context class loader, so builders are found only if their
        // service files are visible to that loader.
        return buildPlatform(Thread.currentThread().getContextClassLoader(), halRoot, tmpRootRealSystem, tmpRootPCEmu, _enumPlatform, _muxUS, uiHelperOpt);
    }

    /**
     * Load the {@link IPlatform} from the {@link IPlatformBuilder} implementation available in the specified classloader based on platform.
     * <br>
     * Due to the architecture some {@link IPlatformBuilder} can provide a real {@link IPlatform} and an emulation one.<br>
     * This method will prioritize the real one excepted if not available for the specified platform.
     * <br>
     * So it expect only one {@link IPlatformBuilder} implementation per platform (which can provide both versions).
     * <br>
     * If multiple {@link IPlatformBuilder} are available (for the same platform), only the first one of the two kind will be returned.
     *
     * @param classLoader
     *            : classloader to use
     * @param halRoot
     *            : HAL root directory
     * @param _enumPlatform
     *            : platform to create
     * @param _muxUS
     *            : MUX US configuration
     * @return an implementation of {@link IPlatform}
     * @throws HALPlatformApiImplNotFoundException
     *             if no {@link IPlatformBuilder} to create the specified {@link IPlatform} is not found
     */
    public static IPlatform buildPlatform(ClassLoader classLoader, File halRoot, File tmpRootRealSystem, File tmpRootPCEmu,
                                          EnumPlatform _enumPlatform, EnumMuxUS _muxUS, Optional<IPlatformUiHelper> uiHelperOpt) {
        // Each call builds a fresh ServiceLoader, so builders are instantiated again on every call
        // rather than reused.
        final ServiceLoader<IPlatformBuilder> serviceLoader = ServiceLoader.load(IPlatformBuilder.class, classLoader);
        final Iterator<IPlatformBuilder> serviceLoaderIterator = serviceLoader.iterator();

        // Keeps the first non-null result as a fallback in case every builder offers only an
        // emulated platform.
        IPlatform platformReturn = null;
        while (serviceLoaderIterator.hasNext()) {
            final IPlatformBuilder builder = serviceLoaderIterator.next();
            // A builder returns null when it does not support this platform and mux pair, and such
            // builders are skipped.
            final IPlatform platform = builder.createPlatform(halRoot, tmpRootRealSystem, tmpRootPCEmu, _enumPlatform, _muxUS, uiHelperOpt);
            if (platform != null) {
                if (platformReturn == null) {
                    platformReturn = platform;
                }
                // The first non-emulated platform wins at once, and later builders are not asked.
                // For example, if A yields an emulated platform and B yields a real one, B's is
                // returned and A's is dropped.
                if (!platform.getPlatform().isEmu()) {
                    return platform; // Priority to use the real platform if both are available (only one builder is allowed per platform).
                }
            }
        }
        // Reached only when every non-null result was emulated. The first of them is returned.
        if (platformReturn != null) {
            return platformReturn; // return the platform only if no real card.
        } else {
            // Also thrown when no builder is registered at all.
            throw new HALPlatformApiImplNotFoundException("Platform <" + _enumPlatform + "> with mux <" + _muxUS + "> not supported !");
        }
    }

    /**
     * Call the {@link #buildPlatformForReviewOnly(ClassLoader, EnumPlatform)} by specifying the current thread context {@link ClassLoader}
     */
    public static IPlatformFrameServices buildPlatformForReviewOnly(EnumPlatform enumPlatform) {

        return buildPlatformForReviewOnly(Thread.currentThread().getContextClassLoader(), enumPlatform);
    }

    /**
     * Load the {@link IPlatformFrameServices} from the {@link IPlatformBuilder} implementation available in the specified classloader based on platform.
     * <br>
     * No fw is required to be selected to load this class and access to basic frames serveices.
     * <br>
     * So it expect only one {@link IPlatformBuilder} implementation per platform.If multiple {@link IPlatformBuilder} are available (for the same platform), only the first one will be returned.
     *
     * @param classLoader
     *            : classloader to use
     * @param enumPlatform
     *            : platform to create
     * @return an implementation of {@link IPlatformFrameServices}
     * @throws HALPlatformApiImplNotFoundException
     *             if no {@link IPlatformBuilder} to create the specified {@link IPlatformFrameServices} is not found
     */
    public static IPlatformFrameServices buildPlatformForReviewOnly(ClassLoader classLoader, EnumPlatform enumPlatform) {
        final ServiceLoader<IPlatformBuilder> serviceLoader = ServiceLoader.load(IPlatformBuilder.class, classLoader);
        final Iterator<IPlatformBuilder> serviceLoaderIterator = serviceLoader.iterator();

        // Unlike buildPlatform, there is no real or emulated preference here. The first non-null
        // result in service order is returned.
        while (serviceLoaderIterator.hasNext()) {
            final IPlatformBuilder builder = serviceLoaderIterator.next();
            final IPlatformFrameServices platform = builder.createPlatformForReviewOnly(enumPlatform);
            if (platform != null) {
                return platform;
            }
        }
        throw new HALPlatformApiImplNotFoundException("Platform <" + enumPlatform + "> for review not supported !");
    }
}
