// Stand-in for the outside library fr.cea.impact.util (VersionTools), which can't be had here.
package fr.cea.impact.util;

/**
 * Version utilities.
 */
public class VersionTools {

    /** Identifier of a version */
    public static class VersionId {

    }
}
