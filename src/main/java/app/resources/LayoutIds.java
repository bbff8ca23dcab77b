/*
 * Holds one layout resource id, assigned in a static initializer.
 */
package app.resources;

public abstract class LayoutIds {
  public static final int layoutRes;

  static {
    layoutRes = 2131165280;
  }
}
