/*
 * Runs under Robolectric to check that every generated R constant resolves to a real, loadable
 * resource, and that the application carries the expected package name, label and icon. The first
 * test reflects over each nested R class and matches each id's entry and type names against the
 * field and class names, then loads the resource according to its type. The second test reads
 * ApplicationInfo from the running application.
 */
package com.drarorix.pvztv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesAResourceOfItsTypeAndName() throws Exception {
        Resources res = app.getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // The fields are static ints, so getInt(null) reads them without an instance.
                int id = field.getInt(null);
                String where = type.getSimpleName() + "." + field.getName();
                assertEquals(where, field.getName(), res.getResourceEntryName(id));
                assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                switch (type.getSimpleName()) {
                    case "string":
                        assertFalse(where, res.getString(id).isEmpty());
                        break;
                    case "color":
                        // Passes as long as the lookup does not throw, with no theme applied.
                        res.getColor(id, null);
                        break;
                    case "xml":
                        XmlResourceParser xml = res.getXml(id);
                        // Skips parser events before the first element, so getName returns the
                        // root tag.
                        while (xml.next() != XmlResourceParser.START_TAG) { }
                        assertEquals(where, "shortcuts", xml.getName());
                        break;
                    // Every other type, mipmap included, must load as a drawable.
                    default:
                        assertNotNull(where, res.getDrawable(id, null));
                }
            }
        }
    }

    @Test
    public void appIsLoadedWithItsLabelAndIcon() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("com.drarorix.pvztv", app.getPackageName());
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        // Compares raw ids, so the manifest must point at exactly this mipmap.
        assertEquals(R.mipmap.icon, info.icon);
    }
}
