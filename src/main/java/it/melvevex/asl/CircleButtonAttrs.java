/*
 * Pairs two index constants with a two-entry attribute id array, so the cb_color and
 * cb_pressedRingWidth values can be read by position.
 */
package it.melvevex.asl;

public final class CircleButtonAttrs {
	public static final int CircleButtonAnimated_cb_color = 0;
	public static final int CircleButtonAnimated_cb_pressedRingWidth = 1;
	/**
	 * Each CircleButtonAnimated_* constant indexes this array, so entry order must not change.
	 * res/values/public.xml pins attrs cb_color and cb_pressedRingWidth to these values.
	 */
	public static final int[] CircleButtonAnimated = { 2130771968, 2130771969 };
}
