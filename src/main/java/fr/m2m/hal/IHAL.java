package fr.m2m.hal;

/**
 * Main interface of the HAL.
 */
public interface IHAL {

    /** Result of a merge of data files */
    public interface IMergeResult {

    }

    /** Platform and data file to merge */
    public interface IMergeInput {

    }
}
