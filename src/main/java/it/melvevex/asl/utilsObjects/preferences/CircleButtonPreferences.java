package it.melvevex.asl.utilsObjects.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import it.melvevex.asl.helpers.UiUtils;
import it.melvevex.asl.utilsObjects.animation.CircleButtonAnimated;

/**
 * Utility class for the management or the preferences containing the show status of the circle
 * buttons.
 */
public class CircleButtonPreferences
{
  protected CircleButtonAnimated firstButton, secondButton;
  private SharedPreferences preferences;

  /**
   * Default constructor.
   *
   * @param activity
   *          The activity.
   * @param firstButton
   *          The first button shown in the activity.
   * @param secondButton
   *          The second button shown in the activity.
   */
  public CircleButtonPreferences(Activity activity, CircleButtonAnimated firstButton,
                                 CircleButtonAnimated secondButton)
  {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    // Activity preferences are private to this activity, so another activity does not see these
    // values.
    preferences = activity.getPreferences(Context.MODE_PRIVATE);
  }

  /**
   * Toggle the status of the buttons and save the new status in the preferences.
   */
  public void toggle()
  {
    // A missing key reads as false, so the buttons start hidden until the first toggle.
    final boolean curValue = preferences.getBoolean("circleButtonsKey", false);

    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("circleButtonsKey", !curValue);
    // apply writes to disk asynchronously but updates memory at once, so applyCircleButtons below
    // reads the new value.
    editor.apply();

    applyCircleButtons();
  }

  /**
   * Disable the show of the circle buttons and save the status in the preferences.
   */
  public void disable()
  {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("circleButtonsKey", false);
    editor.apply();

    applyCircleButtons();
  }

  /**
   * Make the buttons visible and/or invisible, based on the preferences status. If the device
   * doesn't support animations, this method only returns the status.
   *
   * @return The status saved in the preferences.
   */
  public boolean applyCircleButtons()
  {
    boolean status = this.preferences.getBoolean("circleButtonsKey", false);
    // Below API 11, visibility is left unchanged and only the stored flag is returned.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    {
      UiUtils.switchVisibility(firstButton, secondButton, status);
    }
    return status;
  }

  /**
   * Get the saved id of the item to reopen.
   *
   * @return The item id, or -1 if none is saved.
   */
  public int getSelectedItemId()
  {
    return this.preferences.getInt("circleButtonsMyKey", -1);
  }

  /**
   * Save the id of the item to reopen.
   *
   * @param itemId
   *          The item id to be saved.
   */
  public void saveSelectedItemId(int itemId)
  {
    SharedPreferences.Editor editor = this.preferences.edit();
    editor.putInt("circleButtonsMyKey", itemId);
    editor.apply();
  }
}
