/*
 * Base for platform classes that keeps two directories given at construction and reports storage
 * from the temporary one, with free space reduced by a reserved size from getProperties().
 */
package fr.m2m.hal.platform;

import fr.m2m.hal.IPlatform;

import java.io.File;

abstract public class APlatformGeneric implements IPlatform {
    
    private final File halRoot;
    private final File tmpRoot;
    
    protected APlatformGeneric(final File halRoot, final File tmpRoot){
        this.halRoot = halRoot;
        this.tmpRoot = tmpRoot;
    }

    protected final File getHalRootFile() {
        return halRoot;
    }

    protected final File getTmpRootFile() {
        return tmpRoot;
    }

    //======================================================================
    // Tmp Space
    //======================================================================

    /**
     * @inheritdoc
     */
    @Override
    public final long getStorageTotalSpace() {
        return tmpRoot.getTotalSpace();
    }

    /**
     * @inheritdoc
     */
    @Override
    public final long getStorageFreeSpace() {
        // The reserve is scaled by 1000*1000 in long arithmetic, so a reserve of 5 removes
        // 5,000,000 bytes, and the result goes negative when the reserve exceeds the free space.
        return tmpRoot.getFreeSpace() - (getProperties().getStorageReservedSize()*1000L*1000L);
    }

}
