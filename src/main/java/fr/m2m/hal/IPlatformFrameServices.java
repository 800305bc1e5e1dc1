package fr.m2m.hal;

import fr.m2m.hal.access.IFrameAccess;

import java.io.File;
import java.io.IOException;
import java.util.Set;

/**
 * Frames services about a platform which are lightweighted but with no lock
 */
public interface IPlatformFrameServices {

    /**
     * open a data file from the platform and get access on the raw data w/o internal links.<br>
     * If the returned {@link IFrameAccess} is an instance of {@link java.io.Closeable}, this interface must be closed.<br>
     * @throws IOException WARNING this method open file on disk...
     * @param dataFile : full path of the data file to open.
     */
    public IFrameAccess openDataFile(File dataFile) throws IOException;

    /**
     * Merge all the data files together to a new file !
     * @param dataFolder : folder of the merged file
     * @param apiFiles : set of platform/file where to extract data from
     * @throws IOException 
     */
    public IHAL.IMergeResult mergeDataFiles(File dataFolder, Iterable<IHAL.IMergeInput> apiFiles) throws IOException;
    
    
    /**
     * @param dataFolder : folder to create the new data file
     * @param previousIds : List of previous id (coded in byte, value 0-255). always incrementing
     * @throws IOException 
     */
    public boolean generateNewDataFiles(File dataFolder, Set<Integer> previousIds) throws IOException;
    
}
