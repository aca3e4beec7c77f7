/*
 * Holds four fixed integer resource identifiers as public compile-time constants for other code to
 * read.
 */
package app.res.ids;

public final class ResourceIds {
  public static final int resourceIdOne = 2131755012;

  public static final int resourceIdTwo = 2131755168;

  public static final int resourceIdThree = 2131755327;

  public static final int resourceIdFour = 2131755339;
}
