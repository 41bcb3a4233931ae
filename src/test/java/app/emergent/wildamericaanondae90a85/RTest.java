/*
 * Robolectric tests that check the generated resource ids against the packaged app resources. The
 * first test walks each nested class of R by reflection, maps every id back to its type and entry
 * name, and loads it through the Resources call for that type. The second test checks the
 * manifest's label, icon and theme, the dev-server settings and the splash theme's colors. Both
 * tests share one application Context and its Resources.
 */
package app.emergent.wildamericaanondae90a85;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyIdOpensItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // R field names use underscores where style names use dots, so Theme_App_SplashScreen is
        // compared as style/Theme.App.SplashScreen.
        String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals(typeName + "/" + name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
        switch (typeName) {
          case "color": res.getColor(id, null); break;
          case "drawable": case "mipmap": assertNotNull(res.getDrawable(id, null)); break;
          case "integer": res.getInteger(id); break;
          // Closing the stream proves the raw file opens and also releases it.
          case "raw": res.openRawResource(id).close(); break;
          case "string": res.getString(id); break;
          // Any type not listed above, style included, is treated as a style and applied to a
          // fresh theme.
          default: res.newTheme().applyStyle(id, true);
        }
      }
    }
  }

  @Test
  public void manifestAndSettingsUseTheResources() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    Resources.Theme splash = res.newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    // Index 0 holds colorPrimary and index 1 holds windowBackground. The 0 default returned for an
    // unset attribute would fail the comparisons below.
    TypedArray values = splash.obtainStyledAttributes(
        new int[] {android.R.attr.colorPrimary, android.R.attr.windowBackground});
    assertEquals(res.getColor(R.color.colorPrimary, null), values.getColor(0, 0));
    assertEquals(res.getColor(R.color.splashscreen_background, null), values.getColor(1, 0));
  }
}
