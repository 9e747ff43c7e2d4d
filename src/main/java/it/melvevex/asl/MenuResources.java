/*
 * Declares six int constants numbered consecutively from 2131623936 to 2131623941 in alphabetical
 * order of name, from menu_main to standard_cab_edit_delete.
 */
package it.melvevex.asl;

public final class MenuResources
{
  public static final int menu_main = 2131623936;
  public static final int standard_abm_add_edit_cancel = 2131623937;
  public static final int standard_abm_add_help = 2131623938;
  public static final int standard_abm_search = 2131623939;
  public static final int standard_abm_shareactionprovider = 2131623940;
  public static final int standard_cab_edit_delete = 2131623941;
}
