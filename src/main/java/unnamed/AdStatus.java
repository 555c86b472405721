/*
 * Lists the ad lifecycle states that AdHub and AdHandler move through: IDLE, LOADING and READY.
 */
package unnamed;

public enum AdStatus 
{
	AD_READY,
  	AD_LOADING,
  	AD_CLICK,
  	AD_EXPAND,
  	AD_IDLE
}
