/*
 * Checks two R classes by reflection: the generated R and the R in the resources subpackage. In
 * both, every non-styleable id must have top byte 0x7f, a fixed second byte per type, and no
 * repeats within its type, and both classes must hold the same entries. Int styleable constants
 * must also index the matching attr.
 */
package com.WELREFEN.zombie.hunter.contract.target.killer.catchers.smasher.active.shooter.range.shooting.cover.fire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import org.junit.Test;

public class RTest {
    /**
     * Expected second-highest byte for each type. A type missing here makes get return null, and
     * unboxing it throws.
     */
    private static final Map<String, Integer> TYPE_BYTES = Map.of(
            "attr", 0x01, "drawable", 0x02, "string", 0x03, "integer", 0x04,
            "color", 0x05, "style", 0x06, "id", 0x07);

    /** Every field of every inner class of the given R, keyed "type/name". */
    private static Map<String, Object> table(Class<?> r) throws IllegalAccessException {
        // TreeMap keeps the keys sorted for comparison. Every field is static, so get(null) reads
        // it.
        Map<String, Object> values = new TreeMap<>();
        for (Class<?> type : r.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                values.put(type.getSimpleName() + "/" + field.getName(), field.get(null));
            }
        }
        return values;
    }

    @Test
    public void idsCarryPackageAndTypeBytesAndAreUniquePerType() throws Exception {
        Class<?> copyClass = com.WELREFEN.zombie.hunter.contract.target.killer.catchers.smasher.active.shooter.range.shooting.cover.fire.resources.R.class;
        for (Class<?> r : new Class<?>[] {R.class, copyClass}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                // Styleable fields hold int arrays and indexes rather than typed ids, so the byte
                // checks skip them.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                int typeByte = TYPE_BYTES.get(type.getSimpleName());
                Set<Integer> seen = new HashSet<>();
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    String name = r.getName() + "." + type.getSimpleName() + "." + field.getName();
                    assertEquals(name, 0x7f, id >>> 24);
                    assertEquals(name, typeByte, (id >>> 16) & 0xff);
                    // Set.add returns false for a repeat, so two fields sharing an id within one
                    // type fail; equal ids across different types pass.
                    assertTrue(name + " shares its id", seen.add(id));
                }
            }
        }
        Map<String, Object> app = table(R.class);
        Map<String, Object> copy = table(copyClass);
        assertEquals(app.keySet(), copy.keySet());
        for (Map.Entry<String, Object> entry : app.entrySet()) {
            Object value = copy.get(entry.getKey());
            // Int arrays need element-wise comparison, because equals on int[] compares
            // references.
            if (value instanceof int[]) {
                assertArrayEquals(entry.getKey(), (int[]) entry.getValue(), (int[]) value);
            } else {
                assertEquals(entry.getKey(), entry.getValue(), value);
            }
        }
    }

    @Test
    public void styleableIndexesSelectTheAttrOfTheirName() throws Exception {
        int checked = 0;
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            // Splits at the first underscore only: the set name is before it, and the attr name,
            // underscores included, is after it.
            String[] setAndAttr = field.getName().split("_", 2);
            int[] set = (int[]) R.styleable.class.getField(setAndAttr[0]).get(null);
            int attr = R.attr.class.getField(setAndAttr[1]).getInt(null);
            assertEquals(field.getName(), attr, set[field.getInt(null)]);
            checked++;
        }
        // Stops the test from passing vacuously when styleable has no int index fields.
        assertTrue("no index constants", checked > 0);
    }
}
