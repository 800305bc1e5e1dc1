// Stand-in for the outside HCM client library (fr.hcm.client), which can't be had here.
package fr.hcm.client;

/**
 * HW/SW configuration of a system.
 */
public interface IHCMSystem {

}
