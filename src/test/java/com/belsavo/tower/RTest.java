/*
 * Checks, by reflection over the nested classes of R, that each static int field is an id in
 * package 0x7f, that the ids of one nested class share one type byte used by no other class, and
 * that no id repeats within its class; it then pins three known ids to fixed values.
 */
package com.belsavo.tower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachTypeHoldsOneBlockOfDistinctIds() throws IllegalAccessException {
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                    continue;
                }
                // A null receiver works here only because the filter above kept static fields.
                int id = field.getInt(null);
                String where = type.getSimpleName() + "." + field.getName();
                // Bits 16 to 23 hold the type byte, so 0x7f0b000e yields 0x0b.
                int idType = (id >> 16) & 0xff;
                assertEquals(where + " is outside package 0x7f", 0x7f, id >>> 24);
                if (typeByte == null) {
                    typeByte = idType;
                    // The first id fixes the class's type byte, and put returns an earlier owner
                    // if another class already took it.
                    assertNull(where + " shares its type byte", typeOwners.put(typeByte, type.getSimpleName()));
                }
                assertEquals(where + " mixes type bytes", (int) typeByte, idType);
                assertTrue(where + " repeats an id", ids.add(id));
            }
        }
        assertEquals(0x7f030009, R.layout.slide_menu);
        assertEquals(0x7f090000, R.string.app_name);
        assertEquals(0x7f0b000e, R.id.pager);
    }
}
