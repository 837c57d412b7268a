/*
 * Resolves each "type/name" argument by reflection on the nested class of R named by type, and
 * prints the field's value in hex.
 */
package example;

import com.WELREFEN.zombie.hunter.contract.target.killer.catchers.smasher.active.shooter.range.shooting.cover.fire.R;
import java.util.Arrays;
import java.util.stream.Collectors;

/** Prints the id of each type/name argument from the app's R; a styleable set as the list of its ids. */
public class ResourceIds {
    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            // Limit 2 keeps any later slashes in the name; an argument with no slash throws when
            // index 1 is read.
            String[] typeAndName = arg.split("/", 2);
            Object value = Class.forName(R.class.getName() + "$" + typeAndName[0]).getField(typeAndName[1]).get(null);
            if (value instanceof int[]) {
                System.out.println(arg + " = " + Arrays.stream((int[]) value)
                        .mapToObj(id -> String.format("0x%08x", id)).collect(Collectors.joining(", ", "[", "]")));
            } else {
                System.out.println(arg + String.format(" = 0x%08x", value));
            }
        }
    }
}
