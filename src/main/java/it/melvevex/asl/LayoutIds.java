/*
 * Gives code three fixed integer layout ids, one each for a help dialog, a help item and a help
 * layout.
 */
package it.melvevex.asl;

/**
 * Three fields take consecutive values, 2130968576 to 2130968578, in name order. res/values/public.xml
 * pins each layout to its value.
 */
public final class LayoutIds
{
  public static final int dialog_message_help = 2130968576;
  public static final int message_help_item = 2130968577;
  public static final int message_help_layout = 2130968578;
}
