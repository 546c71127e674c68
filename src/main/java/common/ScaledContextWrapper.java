/*
 * Wraps a Context so that density and font scale follow sScaleRatio. wrap copies the configuration
 * and sets densityDpi to the display density times the ratio, truncated to an int. For example,
 * 480 dpi with a ratio of 0.9 gives 432. On API 17 and lower, the existing Resources are changed
 * in place.
 */
package common;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

public class ScaledContextWrapper extends ContextWrapper {
   /**
    * 1 keeps the density and font scale as they are; a 0 ratio would set both to 0.
    */
   static float sScaleRatio = 1;

   public ScaledContextWrapper(Context base) {
      super(base);
   }

   public static ScaledContextWrapper wrap(Context context) {
      Resources resources = context.getResources();
      Configuration configuration = new Configuration(resources.getConfiguration());
      float scaledDensity = resources.getDisplayMetrics().densityDpi * sScaleRatio;
      configuration.densityDpi = (int)scaledDensity;
      // fontScale is set to the ratio itself, replacing the system font scale rather than
      // multiplying it.
      configuration.fontScale = sScaleRatio;
      Context scaledContext;
      if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
         scaledContext = context.createConfigurationContext(configuration);
      } else {
         resources.updateConfiguration(configuration, resources.getDisplayMetrics());
         scaledContext = context;
      }

      return new ScaledContextWrapper(scaledContext);
   }
}
