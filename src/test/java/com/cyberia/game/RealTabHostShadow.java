package com.cyberia.game;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Replaces Robolectric's ShadowTabHost / ShadowTabSpec (which only record the TabSpecs) so that the real TabHost code
 * runs and a TabActivity's LocalActivityManager starts the child activities. Use with
 * {@code @Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class,
 * RealTabHostShadow.RealTabActivityShadow.class})}.
 * The constructors are passed through explicitly: otherwise ShadowView's __constructor__ runs only View's.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {
  @RealObject private TabHost real;

  @Implementation
  protected void __constructor__(Context c) {
    Shadow.invokeConstructor(TabHost.class, real, from(Context.class, c));
  }

  @Implementation
  protected void __constructor__(Context c, AttributeSet a) {
    Shadow.invokeConstructor(TabHost.class, real, from(Context.class, c), from(AttributeSet.class, a));
  }

  @Implementation
  protected void __constructor__(Context c, AttributeSet a, int defStyleAttr) {
    Shadow.invokeConstructor(TabHost.class, real, from(Context.class, c), from(AttributeSet.class, a),
        from(int.class, defStyleAttr));
  }

  @Implementation
  protected void __constructor__(Context c, AttributeSet a, int defStyleAttr, int defStyleRes) {
    Shadow.invokeConstructor(TabHost.class, real, from(Context.class, c), from(AttributeSet.class, a),
        from(int.class, defStyleAttr), from(int.class, defStyleRes));
  }

  @Implements(TabHost.TabSpec.class)
  public static class RealTabSpecShadow {}

  /** At sdk 34+ ActivityThread.performLaunchActivity asks this with the (null, under Robolectric) system context. */
  @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false,
      minSdk = 34)
  public static class NoSdkSandboxShadow {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, android.content.Intent intent) {
      return false;
    }
  }

  /** ShadowTabActivity.getTabHost() returns a TabHost of its own, not the layout's. */
  @Implements(android.app.TabActivity.class)
  public static class RealTabActivityShadow extends org.robolectric.shadows.ShadowActivity {}
}
