package common;

import java.util.Arrays;
import java.util.List;

public final class Lists {

    public static List<Object> listOf(Object[] items) {
        return Arrays.asList(items);
    }
}
