/*
 * Two-valued enumeration that selects between MODIFY and REDUCE.
 */
package unnamed;

public enum ModifyMode
{
    MODIFY,
    REDUCE;
}
