/*
 * Walks R's nested classes by reflection and checks each static int id: top byte 0x7f, one type
 * byte per class that no other class shares, and no repeated id.
 */
package com.lorlavia.production14050;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/**
 * Checks that every resource id in R is well formed and unique.
 */
public class RTest {
    @Test
    public void idsCarryPackageAndOneTypePerClassAndNeverRepeat() throws Exception {
        Map<Integer, String> types = new HashMap<>();
        Map<Integer, String> ids = new HashMap<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                String name = kind.getSimpleName() + "." + field.getName();
                // getInt(null) reads a static field; an instance field would throw here.
                int id = field.getInt(null);
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (type == null) {
                    // The first field sets the class's type byte, e.g. 0x7f020001 gives 0x02; put
                    // returns the earlier owner, so non-null means two classes share it.
                    type = (id >> 16) & 0xff;
                    assertEquals(name + " type byte taken by", null, types.put(type, name));
                }
                assertEquals(name + " type byte", (int) type, (id >> 16) & 0xff);
                assertEquals(name + " id taken by", null, ids.put(id, name));
            }
        }
        // Stops the test from passing when R has no fields.
        assertTrue("R has no ids", !ids.isEmpty());
    }
}
