/*
 * Three shared attribute id arrays: 2130969770 is in each, and secondary adds one id to primary's
 * two.
 */
package app.util;

// Theme attribute resource ids.
public abstract class ThemeAttrs {

  public static final int[] attrsPrimary =
      { 2130969134, 2130969770 };
  public static final int[] attrsSecondary =
      { 2130969134, 2130969570, 2130969770 };
  public static final int[] attrsTertiary =
      { 2130969770 };
}
